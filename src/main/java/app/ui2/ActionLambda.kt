/*
 * Packs one of several click actions into a single no-argument function object, choosing the
 * action by an integer mode stored at construction. The secondary constructors fix the argument
 * types for each action and route them into the same untyped slots, so invoke casts each slot back
 * to the type its mode expects. Modes 0 and 2 first set a Boolean state to false. Every branch
 * then starts its work as a coroutine in the supplied scope, so invoke returns before that work
 * ends.
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.chat.composer.LambdaDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onboarding.OnboardingSubmit
import resources.ResourceDownload
import resources.ShareSubmenu
import v4.AppSettings

class ActionLambda private constructor(
    private val mode: Int,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val text: Any?,
    private val state: Any?,
    private val target: Any?,
    private val callback: Any?
) : () -> Unit {

    /**
     * This is the only constructor that takes the mode from the caller. Modes 0 and 2 cast state
     * back to the Boolean state passed here.
     */
    constructor(
        state: MutableState<Boolean>,
        coroutineScope: CoroutineScope,
        context: Context,
        text: String,
        target: Any?,
        callback: Any?,
        mode: Int
    ) : this(mode, coroutineScope, context, text, state, target, callback)

    /**
     * Fixes the mode at 3, which invoke handles in its else branch.
     */
    constructor(
        coroutineScope: CoroutineScope,
        state: MutableState<String>,
        context: Context,
        text: MutableState<out Any?>,
        target: LambdaDispatcher,
        callback: A3.u_2
    ) : this(3, coroutineScope, context, text, state, target, callback)

    constructor(
        coroutineScope: CoroutineScope,
        context: Context,
        state: AppSettings,
        text: String,
        target: SnackbarHostState,
        callback: e.g_2
    ) : this(1, coroutineScope, context, text, state, target, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                (state as MutableState<Boolean>).value = false
                coroutineScope.launch {
                    // The slots map by position: text becomes the file name, target the MIME type
                    // and callback the download URL.
                    AudioSaver(context, text as String, target as String, callback as String).save()
                }
            }
            1 -> {
                coroutineScope.launch(
                    block = ResourceDownload(
                        context,
                        state as AppSettings,
                        text as String,
                        target as SnackbarHostState,
                        callback as e.g_2
                    )
                )
            }
            2 -> {
                (state as MutableState<Boolean>).value = false
                coroutineScope.launch(
                    block = ShareSubmenu(
                        context,
                        text as String,
                        target as AppSettings,
                        callback as e.g_2
                    )
                )
            }
            else -> {
                // Any mode other than 0, 1 or 2 lands here, including the 3 set by the second
                // constructor.
                coroutineScope.launch(
                    block = OnboardingSubmit(
                        state as MutableState<String>,
                        context,
                        text as MutableState<out Any?>,
                        target as LambdaDispatcher,
                        callback as A3.u_2
                    )
                )
            }
        }
    }
}
