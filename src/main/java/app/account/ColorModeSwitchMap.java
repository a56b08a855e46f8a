/*
 * Builds, once at class load, a table from each ColorMode ordinal to a case number: Sliders 1,
 * Palette 2, Hex 3.
 */
package app.account;

public abstract class ColorModeSwitchMap {
    public static final int[] $SwitchMap$app$account$ColorMode;

    static {
        int[] iArr = new int[ColorMode.values().length];
        // Catching NoSuchFieldError keeps the table usable if a constant is absent at run time,
        // and leaves that slot at 0.
        try {
            iArr[ColorMode.Sliders.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ColorMode.Palette.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ColorMode.Hex.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$account$ColorMode = iArr;
    }
}
