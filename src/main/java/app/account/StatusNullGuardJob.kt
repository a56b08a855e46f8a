/*
 * Runs the suspend block only while status is null, and otherwise does nothing.
 */
package app.account

import app.channel.Channel

internal class StatusNullGuardJob(
    private val status: Channel?,
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        if (status == null) {
            block()
        }
    }
}
