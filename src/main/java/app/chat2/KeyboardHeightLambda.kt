package app.chat2

internal class KeyboardHeightLambda(private val owner: ChannelViewModel) {
    suspend operator fun invoke() {
        val owner = owner
        // Falls back to 900 when no height is stored
        owner.keyboardHeight.l(owner.preferences.getInt("keyboardHeight") ?: 900)
    }
}
