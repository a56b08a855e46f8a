/*
 * Loads stored draft text by id into the view model.
 */
package app.chat2

internal class LoadDraftCoroutine(
    private val viewModel: ChannelViewModel,
    private val draftId: String,
) {
    suspend fun run(): Unit {
        val text: String? = viewModel.draftRepository.load("draftContent/$draftId")
        // Missing text becomes an empty string, never null.
        viewModel.draftText.value = text ?: ""
    }
}
