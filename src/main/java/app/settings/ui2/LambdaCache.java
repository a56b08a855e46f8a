/*
 * Thirteen Modifier constants, each built from an int key, a composable body and false. The first
 * two take their bodies from ButtonContentLambda and the other eleven from StringComposables.
 * StringComposables kinds 1 and 3 read confirmLambda and resetLambda back from here when they are
 * invoked.
 */
package app.settings.ui2;

import lambdas.Modifier;

// Cached composable lambdas, each bound to its group key
public abstract class LambdaCache {
    public static final Modifier headerLambda = new Modifier(-984693402, ButtonContentLambda.buttonContent, false);
    public static final Modifier bodyLambda = new Modifier(-1034782923, ButtonContentLambda.textButtonContent, false);
    /**
     * In field order from here, the StringComposables kinds wrapped are 4, 5, 6, 7, 8, 9, 10, 0,
     * 1, 2 and 3.
     */
    public static final Modifier titleLambda = new Modifier(2094161018, StringComposables.warningText, false);
    public static final Modifier subtitleLambda = new Modifier(-1235243461, StringComposables.infoText, false);
    public static final Modifier hintLambda = new Modifier(183525612, StringComposables.retryLabel, false);
    public static final Modifier footerLambda = new Modifier(581131387, StringComposables.statusText, false);
    public static final Modifier iconLambda = new Modifier(-1488939785, StringComposables.iconHint, false);
    public static final Modifier toggleLambda = new Modifier(-642536668, StringComposables.bodyText, false);
    public static final Modifier dismissLambda = new Modifier(-1411074912, StringComposables.boldHeader, false);
    public static final Modifier confirmLambda = new Modifier(1805003139, StringComposables.titleText, false);
    public static final Modifier cancelLambda = new Modifier(-410868157, StringComposables.errorIcon, false);
    public static final Modifier resetLambda = new Modifier(1036464895, StringComposables.emptyIcon, false);
    public static final Modifier closeLambda = new Modifier(-1179406401, StringComposables.fallbackTitle, false);
}
