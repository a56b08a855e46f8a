// LocalTypography and LocalColorScheme are internal to material3 in Kotlin; their getters are public on the JVM.
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

final class Typographies {
    private Typographies() {}

    static ProvidableCompositionLocal<Typography> local() {
        return TypographyKt.getLocalTypography();
    }

    static ProvidableCompositionLocal<Shapes> localShapes() {
        return ShapesKt.getLocalShapes();
    }

    static ProvidableCompositionLocal<ColorScheme> localColorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }
}
