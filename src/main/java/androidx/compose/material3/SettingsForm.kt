// Joins the shrunk material3 names the settings screens use: the shapes and typography locals, Icon, Scaffold
// in compiled form, and Y1 (ItemSwitcher's restart block, merged under a material3 name by the shrinker).
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import runtime.ComposeSupport.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** LocalShapes under its shrunk holder. */
object A4_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Shapes> = Typographies.localShapes()
}

typealias y4_2 = Shapes

/** Shapes.medium */
val Shapes.c get() = medium

/** LocalTypography under its shrunk holder. */
object P6_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = Typographies.local()
}

typealias N6_2 = Typography

/** Typography.bodyMedium */
val Typography.k get() = bodyMedium

/** Icon(ImageVector) in compiled form: as Icon in CompiledForm.kt. */
object P1_2 {
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /** Icon(Painter) in compiled form: defaults bit 2 keeps the modifier, bit 3 the tint (LocalContentColor) at their defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
          composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Icon(
                painter, contentDescription, if (defaults and 4 == 0) modifier!! else Modifier,
                if (defaults and 8 == 0) androidx.compose.ui.graphics.Color(tint.toULong()) else LocalContentColor.current,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Scaffold in compiled form; defaults bits 2–8 keep bottomBar, snackbarHost, FAB, its position, both colours and the insets. */
object f4_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Scaffold(
                modifier = if (defaults and 1 == 0) modifier!! else Modifier,
                topBar = if (defaults and 2 == 0) topBar as @Composable () -> Unit else ({}),
                content = unchecked(content),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The content as the composable function it is. A Kotlin `as` to a function type checks the arity, and a
     * ComposableLambdaImpl reports 2 (it implements Function2 to Function21), so `as` would refuse it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F> unchecked(content: Any): F = content as F
}

/** ItemSwitcher's restart block: composes it again with the arguments it was called with. */
class Y1(
    val state: animationcore.Transition, val modifier: Modifier?, val transitionSpec: animationcore.AnimationSpec?,
    val contentKey: ((Any?) -> Any?)?, val content: androidx.compose.runtime.internal.ComposableLambda?, val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        app.ui.settings.ItemSwitcher(state, modifier, transitionSpec, contentKey, content, composer, updateChangedFlags(changed or 1))
}
