/*
 * Holds one shared Modifier that wraps ComposableLambda.thirdTextAction under a fixed key.
 */
package app.account;

import i0.Modifier;

public abstract class SingleLambdaHolder {

    public static final Modifier singleLambda = new Modifier(1984979775, ComposableLambda.thirdTextAction, false);
}
