/*
 * Keeps eight Modifier instances for hex entry, built once in the static block, each binding a
 * fixed integer key to a content object from PaletteComposables or ComposableLambda, with false as
 * the third argument.
 */
package app.account;

import i0.Modifier;

public abstract class HexLambdas {

    public static final Modifier hexFieldLambda;

    public static final Modifier hexPrefixLambda;

    public static final Modifier hexErrorLambda;

    public static final Modifier hexHintLambda;

    public static final Modifier hexCopyLambda;

    public static final Modifier hexTrailingLambda;

    public static final Modifier hexPasteLambda;

    public static final Modifier hexClearLambda;

    static {
        // The block assigns the fields in declaration order, and no assignment reads another
        // field, so each value depends only on its own constructor call.
        hexFieldLambda = new Modifier(1600221039, PaletteComposables.hexFieldContent, false);
        hexPrefixLambda = new Modifier(170047142, PaletteComposables.hexPrefixContent, false);
        hexErrorLambda = new Modifier(-1869416345, PaletteComposables.hexErrorContent, false);
        hexHintLambda = new Modifier(-1448724930, PaletteComposables.hexHintContent, false);
        hexCopyLambda = new Modifier(1027142241, ComposableLambda.hexCopyContent, false);
        hexTrailingLambda = new Modifier(712959883, ComposableLambda.hexTrailingContent, false);
        hexPasteLambda = new Modifier(-1914140369, ComposableLambda.iconButton, false);
        hexClearLambda = new Modifier(422589986, ComposableLambda.buttonWithIcon, false);
    }
}
