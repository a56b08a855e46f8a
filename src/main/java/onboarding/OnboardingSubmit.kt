/*
 * Runs as a suspend job in a coroutine scope. When invoked, it hands the username state, the
 * context, the error state, a completion callback and the navigation controller to
 * completeOnboarding and ignores the scope.
 */
package onboarding

import A3.u_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.composer.LambdaDispatcher
import app.messaging.completeOnboarding
import kotlinx.coroutines.CoroutineScope

/** Onboarding's submit: sends the chosen [username] ([completeOnboarding]); a refusal's message goes to [error]. */
class OnboardingSubmit(
    private val username: MutableState<String>,
    private val context: Context,
    private val error: MutableState<out Any?>,
    private val onComplete: LambdaDispatcher,
    private val navController: u_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The error state is held with a loose type, so it is cast unchecked to the
     * MutableState<String> that completeOnboarding takes.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // onComplete is wrapped in a lambda that calls the dispatcher.
        completeOnboarding(username, context, error as MutableState<String>, { onComplete() }, navController)
    }
}
