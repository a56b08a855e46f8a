/*
 * Runs a suspend block only when selfUser or status is null, and skips it once both are present.
 */
package app.account

import app.channel.Channel
import app.channel.ChannelEntry

internal class PairNullGuardJob(
    private val selfUser: ChannelEntry?,
    private val status: Channel?,
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        if (selfUser == null || status == null) block()
    }
}
