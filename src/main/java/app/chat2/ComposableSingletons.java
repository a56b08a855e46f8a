/*
 * Keeps two i0.l values, built once at class load, over SecondaryContentLambda variants 0 and 1.
 */
package app.chat2;

public abstract class ComposableSingletons {
    public static final i0.l firstLambda = new i0.l(477_135_236, SecondaryContentLambda.variant0, false);
    public static final i0.l secondLambda = new i0.l(-1167159023, SecondaryContentLambda.variant1, false);

}
