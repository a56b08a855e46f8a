package app.chat2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The input bar's AnimatedContent body (keyed on `showDenyMessage`) in the compiled form that the channel's compiled
 * code (app/chat2/AgeGateContent.kt) makes and invokes: app/chat2/AnimatedContentBody.kt, whose arguments these are in
 * the same order (the permission bits, the pasted-image handler, the focus flag, the wide-screen flag, the launchers).
 */
class InputFieldContent(
    viewModel: ChannelViewModel,
    channelId: String,
    scope: CoroutineScope,
    permissions: a0.i0_2,
    onCommit: Function2<*, *, *>,
    focused: MutableState<Boolean>,
    wide: State<Boolean>,
    imageLauncher: PickLauncher,
    cameraLauncher: CaptureLauncher,
    fileLauncher: PickLauncher,
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    private val body = AnimatedContentBody(
        viewModel, channelId, scope, permissions, onCommit, focused, wide, imageLauncher, cameraLauncher, fileLauncher,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, deny: Boolean, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { body(scope, deny) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
