/*
 * Holds one shared Modifier that wraps ComposableLambda.inspectAstButton under a fixed key.
 */
package app.account;

import i0.Modifier;

public abstract class ModeLambdaHolder {
    public static final Modifier modeLambda = new Modifier(-824340145, ComposableLambda.inspectAstButton, false);
}
