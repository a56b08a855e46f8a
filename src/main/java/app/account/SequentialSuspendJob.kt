/*
 * Removes a channel recipient using the two ids, then awaits firstStep and onFinished, each
 * starting only after the previous one returns.
 */
package app.account

import app.user.removeChannelRecipient

internal class SequentialSuspendJob(
    private val firstId: String,
    private val secondId: String,
    private val firstStep: ChannelLaunchLambda,
    private val onFinished: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        removeChannelRecipient(firstId, secondId)
        firstStep()
        onFinished()
    }
}
