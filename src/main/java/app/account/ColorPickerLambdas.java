/*
 * Keeps eight Modifier instances created once at class load, each wrapping a content object from
 * ComposableLambda or PaletteComposables under a fixed integer key, with false as the third
 * argument.
 */
package app.account;

import i0.Modifier;

public abstract class ColorPickerLambdas {

    public static final Modifier paletteLabelLambda;

    public static final Modifier sliderTrackLambda;

    public static final Modifier slidersLabelLambda = new Modifier(-1371606207, ComposableLambda.sheetTitle, false);

    public static final Modifier paletteTrackLambda = new Modifier(892114297, PaletteComposables.paletteTrackContent, false);

    public static final Modifier slidersValueLambda = new Modifier(116776717, PaletteComposables.slidersValueContent, false);

    public static final Modifier hexLabelLambda = new Modifier(-1536013851, PaletteComposables.hexLabelContent, false);

    public static final Modifier hexValueLambda = new Modifier(-1222541774, ComposableLambda.secondTextButton, false);

    public static final Modifier paletteValueLambda = new Modifier(-1817429682, PaletteComposables.paletteValueContent, false);

    static {
        // Field initializers and this block run in textual order, so these two fields are set
        // after the six above; none of them reads another field, so the order does not change any
        // value.
        paletteLabelLambda = new Modifier(-1458023580, PaletteComposables.paletteLabelContent, false);
        sliderTrackLambda = new Modifier(1039031476, ComposableLambda.sliderTrackContent, false);
    }
}
