/*
 * Fetches the channel, then the draft, only after the channel fetch returns.
 */
package app.chat2

internal class InitDraftCoroutine(private val viewModel: ChannelViewModel) {
    suspend fun run(): Unit {
        viewModel.fetchChannel()
        viewModel.fetchDraft()
    }
}
