/*
 * Holds two shared Modifier instances, built once at class load, each pairing a fixed integer key
 * with a PaletteComposables content object.
 */
package app.account;

import i0.Modifier;

public abstract class ActionLambdas {

    public static final Modifier actionCancelLambda;

    public static final Modifier actionConfirmLambda = new Modifier(-1215754819, PaletteComposables.actionConfirmContent, false);

    static {
        actionCancelLambda = new Modifier(-1156534082, PaletteComposables.actionCancelContent, false);
    }
}
