/*
 * Two Modifier constants wrapping StringComposables kinds 19 and 20, the highest shared kinds.
 */
package app.settings.ui2;

import lambdas.Modifier;

public abstract class TailLambdaCache {
    public static final Modifier tailLambda1 = new Modifier(-221383750, StringComposables.boldTitle, false);
    public static final Modifier tailLambda2 = new Modifier(695377690, StringComposables.boldNotice, false);
}
