/*
 * Hands the receiver and three callbacks to S4.q_2.b. The two EmoteInfoCallbacks (15 and 16) wrap
 * tapHandler and clickHandler, and the listener wraps callback, all three sharing layoutState.
 */
package app.chat.render

import F0.M_2
import androidx.compose.runtime.MutableState
import app.chat.composer.EmoteInfoCallback
import callbacks.TapHandler
import app.chat.composer.ColorSelectedListener

suspend fun M_2.ReactionSheetLoader(
    tapHandler: TapHandler,
    layoutState: MutableState<Any?>,
    clickHandler: MessageClickHandler,
    callback: Function1<Any?, Any?>,
) {
    S4.q_2.b(
        this,
        EmoteInfoCallback(15, tapHandler, layoutState),
        EmoteInfoCallback(16, clickHandler, layoutState),
        ColorSelectedListener(callback, layoutState, 1),
    )
}
