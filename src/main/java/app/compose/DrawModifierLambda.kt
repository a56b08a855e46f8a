/*
 * Supplies a composable modifier factory that reads SelectionColors from
 * SelectionColorsProvider.local and appends a drawing modifier built from a DrawColorLambda
 * holding that color. Default is a shared instance with arity 3.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.field.SelectionColors
import app.field.SelectionColorsProvider
import kotlin.jvm.internal.Lambda

/** Three-argument composable modifier lambda that draws with the current selection color. */
class DrawModifierLambda(arity: Int) : Lambda<Modifier>(arity), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val composerImpl = composer as ComposerImpl
        composerImpl.U(-2126899193)

        val color = (composerImpl.k(SelectionColorsProvider.local) as SelectionColors).color
        val colorChanged = composerImpl.e(color)
        // The draw lambda is remembered and rebuilt only when the color changes.
        var drawLambda = composerImpl.K()
        // A DrawColorLambda is also created when K() yields Composer.Empty, as on the first pass,
        // even if e(color) returns false.
        if (colorChanged || drawLambda === Composer.Empty) {
            drawLambda = DrawColorLambda(0, color)
            composerImpl.e0(drawLambda)
        }

        // The incoming modifier chain is kept, and the draw modifier is appended after it.
        val result = modifier.then(androidx.compose.ui.draw.a_2.b(Modifier, drawLambda as Function1<*, *>))

        composerImpl.p(false)
        return result
    }

    companion object {
        @JvmField
        val Default: DrawModifierLambda = DrawModifierLambda(3)
    }
}
