package app.chat

class TextInputHandler(
    private val viewModel: SessionViewModel,
    private val mode: Int,
) : (String) -> Unit {

    /**
     * Mode 0 replaces the input. Any other mode appends after one space, so "hi" plus "there"
     * gives "hi there".
     */
    override fun invoke(input: String) {
        when (mode) {
            0 -> viewModel.text.value = input
            // Appends the picked text to the current input
            else -> viewModel.text.value = viewModel.text.value + " " + input
        }
    }
}
