// LocalTypography is internal to material3 in Kotlin; its getter is public on the JVM.
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

final class Typographies {
    private Typographies() {}

    static ProvidableCompositionLocal<Typography> local() {
        return TypographyKt.getLocalTypography();
    }
}
