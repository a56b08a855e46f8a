/*
 * Keeps four Modifier instances for slider parts, built once at class load, each from a fixed
 * integer key and a PaletteComposables content object.
 */
package app.account;

import i0.Modifier;

public abstract class SliderLambdas {

    public static final Modifier sliderEndLambda;

    public static final Modifier sliderTickLambda;

    public static final Modifier sliderStartLambda = new Modifier(612631579, PaletteComposables.sliderStartContent, false);

    public static final Modifier sliderThumbLambda = new Modifier(1160515346, PaletteComposables.sliderThumbContent, false);

    static {
        // Runs after the start and thumb initializers above; each assignment stands alone.
        sliderEndLambda = new Modifier(1734910778, PaletteComposables.sliderEndContent, false);
        sliderTickLambda = new Modifier(1634034289, PaletteComposables.sliderTickContent, false);
    }
}
