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
                content = if (content is androidx.compose.runtime.internal.ComposableLambda) {
                    { padding -> content.invoke(padding, androidx.compose.runtime.currentComposer, 0); Unit }
                } else content as @Composable (PaddingValues) -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** ItemSwitcher's restart block: composes it again with the arguments it was called with. */
class Y1(
    val state: animationcore.Transition, val modifier: Modifier?, val transitionSpec: animationcore.AnimationSpec?,
    val contentKey: ((Any?) -> Any?)?, val content: androidx.compose.runtime.internal.ComposableLambda?, val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        app.ui.settings.ItemSwitcher(state, modifier, transitionSpec, contentKey, content, composer, updateChangedFlags(changed or 1))
}
