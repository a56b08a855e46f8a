/*
 * Eight Modifier constants wrapping StringComposables kinds 11 to 18 in field order, with
 * itemLambda1 holding kind 11 and itemLambda8 holding kind 18.
 */
package app.settings.ui2;

import lambdas.Modifier;

public abstract class SecondLambdaCache {
    public static final Modifier itemLambda1 = new Modifier(1560748377, StringComposables.actionLabel, false);
    /**
     * Kind 12 renders exactly as kinds 6 and 20, which LambdaCache.hintLambda and
     * TailLambdaCache.tailLambda2 hold, so editing one branch leaves the others unchanged.
     */
    public static final Modifier itemLambda2 = new Modifier(238180857, StringComposables.secondaryAction, false);
    public static final Modifier itemLambda3 = new Modifier(818456637, StringComposables.noticeIcon, false);
    public static final Modifier itemLambda4 = new Modifier(-1015087381, StringComposables.rowText, false);
    public static final Modifier itemLambda5 = new Modifier(1041660909, StringComposables.descriptionText, false);
    public static final Modifier itemLambda6 = new Modifier(-1555799388, StringComposables.subtitleText, false);
    public static final Modifier itemLambda7 = new Modifier(2035771651, StringComposables.footerText, false);
    public static final Modifier itemLambda8 = new Modifier(1889017378, StringComposables.closeLabel, false);
}
