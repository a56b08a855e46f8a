/*
 * Keeps ten Modifier instances for palette content, each built once at class load from a fixed
 * integer key and a PaletteComposables object, with false as the third argument. Eight are set in
 * their field initializers, and the last two are set in the static block.
 */
package app.account;

import i0.Modifier;

public abstract class PaletteLambdas {

    public static final Modifier paletteDragLambda;

    public static final Modifier paletteSelectLambda;

    public static final Modifier paletteSwatchLambda = new Modifier(-1387004993, PaletteComposables.paletteSwatchContent, false);

    public static final Modifier paletteRowLambda = new Modifier(-1679390818, PaletteComposables.paletteRowContent, false);

    public static final Modifier paletteCellLambda = new Modifier(1718941971, PaletteComposables.paletteCellContent, false);

    public static final Modifier paletteHeaderLambda = new Modifier(-223236494, PaletteComposables.paletteHeaderContent, false);

    public static final Modifier paletteFooterLambda = new Modifier(1146522492, PaletteComposables.paletteFooterContent, false);

    public static final Modifier paletteHoverLambda = new Modifier(-2041099961, PaletteComposables.paletteHoverContent, false);

    public static final Modifier paletteFocusLambda = new Modifier(-59937882, PaletteComposables.paletteFocusContent, false);

    public static final Modifier paletteEmptyLambda = new Modifier(-19595717, PaletteComposables.paletteEmptyContent, false);

    static {
        // Runs after the eight field initializers above, in textual order; the select content is
        // assigned before the drag content, and neither reads another field.
        paletteSelectLambda = new Modifier(-1271175909, PaletteComposables.paletteSelectContent, false);
        paletteDragLambda = new Modifier(272790108, PaletteComposables.paletteDragContent, false);
    }
}
