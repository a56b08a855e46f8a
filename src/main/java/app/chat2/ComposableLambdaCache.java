/*
 * Holds fifteen static i0.l values. Each is built once at class load from an integer key, one
 * shared ComposableContentLambda or SecondaryContentLambda instance, and false. Together they
 * cover all eleven ComposableContentLambda variants and SecondaryContentLambda variants 2 to 5.
 */
package app.chat2;

public abstract class ComposableLambdaCache {
    /**
     * SwitchableContentLambda kind 0 passes this field to material3 T.h when checked, so each such
     * call reuses the same object.
     */
    public static final i0.l lambda1 = new i0.l(218_875_851, ComposableContentLambda.variant0, false);
    public static final i0.l lambda2 = new i0.l(671_758_339, SecondaryContentLambda.variant2, false);
    public static final i0.l lambda3 = new i0.l(-711015524, ComposableContentLambda.variant7, false);
    public static final i0.l lambda4 = new i0.l(395_225_469, SecondaryContentLambda.variant3, false);
    public static final i0.l lambda5 = new i0.l(-1359495712, SecondaryContentLambda.variant4, false);
    public static final i0.l lambda6 = new i0.l(-1_974_586_381, SecondaryContentLambda.variant5, false);
    public static final i0.l lambda7 = new i0.l(-323426964, ComposableContentLambda.variant8, false);
    public static final i0.l lambda8 = new i0.l(-1273008401, ComposableContentLambda.variant9, false);
    public static final i0.l lambda9 = new i0.l(1273775984, ComposableContentLambda.variant10, false);
    public static final i0.l lambda10 = new i0.l(1919125994, ComposableContentLambda.variant1, false);
    public static final i0.l lambda11 = new i0.l(-1972968889, ComposableContentLambda.variant2, false);
    public static final i0.l lambda12 = new i0.l(1708349971, ComposableContentLambda.variant3, false);
    public static final i0.l lambda13 = new i0.l(-1973285072, ComposableContentLambda.variant4, false);
    public static final i0.l lambda14 = new i0.l(-202636430, ComposableContentLambda.variant5, false);
    public static final i0.l lambda15 = new i0.l(410695823, ComposableContentLambda.variant6, false);

}
