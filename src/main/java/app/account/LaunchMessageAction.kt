/*
 * On each invoke, launches a coroutine in coroutineScope for messageId. Kind 0 runs SearchJob and
 * any other kind runs PersistColorCoroutine, and both get onHideSheet. The call returns without
 * waiting for the job.
 */
package app.account

import kotlinx.coroutines.launch

class LaunchMessageAction(private val coroutineScope: z9.f_2, private val messageId: String, private val onHideSheet: Function1<String, Unit>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> coroutineScope.launch(block = SearchJob(messageId = messageId, onHideSheet = onHideSheet, continuation = null))
            else -> coroutineScope.launch(block = PersistColorCoroutine(messageId = messageId, onHideSheet = onHideSheet, continuation = null))
        }
    }
}
