/*
 * Turns the padding it receives into the age-gated channel body. It reads the view model's unlock
 * state and passes it, with every captured value, to AgeGateContent.
 */
package app.chat2

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat.composer.LambdaDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the same values as AgeGateContent and forwards them unchanged, adding only the padding
 * supplied when invoked.
 */
class AgeGateScreen(
    val viewModel: ChannelViewModel,
    val dispatcher: LambdaDispatcher,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val titleState: State<Boolean>,
    val monthState: MutableState<*>,
    val dayState: MutableState<*>,
    val yearState: MutableState<*>,
    val selectedDateState: MutableState<*>,
    val inputField: State<*>,
    val context: Context,
    val denyMessage: String,
    val keyboardController: a0.i0_2,
    val onConfirm: Function2<*, *, *>,
    val isSubmitting: MutableState<Boolean>,
    val showError: State<Boolean>,
    val pageState: PickLauncher,
    val navController: CaptureLauncher,
    val fileLauncher: PickLauncher,
    val panelHeight: State<Int>,
    val spacing: Int,
    val heightState: MutableState<Boolean>,
    val paddingDp: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(pv: PaddingValues, composer: Composer, changed: Int) {
        // Recomposes unless the padding is stable and unchanged per the caller's flags and the
        // composer is skipping.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(pv)) 4 else 2) else changed) and 0x5b) == 18
            && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // Reading ageGateUnlocked here recomposes this scope when it changes. Its value
            // becomes the animation target labelled "ageGateUnlocked", and pv becomes the content
            // padding.
            val showInput = viewModel.ageGateUnlocked.value
            // Cross-fades between the age gate states
            o4.n_2.a(
                showInput, null, null, "ageGateUnlocked",
                i0.m_2.b(
                    -1774090346,
                    AgeGateContent(
                        dispatcher, pv, scope, viewModel, listState, titleState, monthState, dayState,
                        yearState, selectedDateState, inputField, context, denyMessage, keyboardController,
                        onConfirm, isSubmitting, showError, pageState, navController, fileLauncher,
                        panelHeight, spacing, heightState, paddingDp
                    ),
                    composer
                ),
                composer, 27648, 6
            )
        }
    }
}
