/*
 * Shows the physical keyboard notice unless the dismissed setting reads true, so both false and an
 * absent value show it.
 */
package app.chat2

suspend fun ChannelViewModel.KeyboardDismissJob() {
  when (settings.getBoolean("spark/physicalKeyboard/dismissed")) {
    true -> Unit
    else -> showPhysicalKeyboardNotice.setValue(true)
  }
}
