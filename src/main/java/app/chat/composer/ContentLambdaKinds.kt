package app.chat.composer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The compiled form of this file's AnimatedVisibility contents, chosen by kind. Kind 8 (the only one
 * constructed, in app/chat2/AgeGateContent.kt) is the round button over the message list shown while the
 * list is away from its newest message: [sendButtonContent] whose click scrolls the list back to the newest
 * message; `inputField` holds whether the alternate icon is used.
 */
class ContentLambda(
    private val inputField: State<*>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(visibility: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val content = sendButtonContent(inputField.value == true) {
            scope.launch { listState.animateScrollToItem(0) }
        }
        invokeComposable(content, visibility, composer, changed)
    }
}

/** Runs a source-form composable lambda of one parameter with the caller's composer and changed bits. */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(content: Any, arg: Any?, composer: Composer, changed: Int) {
    if (content is ComposableLambda) content.invoke(arg, composer, changed)
    else (content as Function3<Any?, Composer, Int, Any?>).invoke(arg, composer, changed)
}
