/*
 * Sends a TopNavigate event for "settings/profile" on UiEvents, then runs the callback once send
 * returns.
 */
package app.ui.actions

import chat.actions.TopNavigate
import chat.actions.UiEvents

suspend fun LoadProfileSettingsAction(callback: suspend () -> Unit) {
    val launcher = UiEvents.channel
    launcher.send(TopNavigate("settings/profile"))
    callback()
}
