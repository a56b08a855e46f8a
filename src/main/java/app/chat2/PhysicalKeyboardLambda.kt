/*
 * Records in preferences that the physical-keyboard prompt was dismissed, then hides the prompt.
 */
package app.chat2

internal class PhysicalKeyboardLambda(private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        val viewModel = viewModel
        viewModel.preferences.putBoolean("spark/physicalKeyboard/dismissed", true)
        viewModel.physicalKeyboardPrompt.value = false
    }
}
