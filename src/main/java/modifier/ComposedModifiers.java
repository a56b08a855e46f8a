// Joins modifier.ComposedModifiers onto Compose ui's materializeModifier (org.jetbrains.compose.ui), which Kotlin
// sees as internal (published for inlining).
package modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ComposedModifiers {
    private ComposedModifiers() {}

    /** The modifier with its composed elements resolved in the composer's current composition. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
