/*
 * Restores the saved destination first, then loads the user's id and name and requests an FCM
 * token if none was received, and flags the early-access sheet.
 */
package app.home

import platform.LauncherShortcuts
import platform.NavigationHelper

internal suspend fun HomeViewModel.loadInitialRoute() {
    val current = preferences.get("currentDestination")
    // Unknown or missing values fall back to HomeDestination; "channel/42" becomes
    // ChannelDestination("42").
    val initialDestination = when {
        current == "home" || current == "overview" || current == null -> HomeDestination
        current == "friends" -> FriendsDestination
        current.startsWith("no_current_channel/") -> NoCurrentChannelDestination(current.removePrefix("no_current_channel/"))
        current.startsWith("channel/") -> ChannelDestination(current.removePrefix("channel/"))
        else -> HomeDestination
    }

    navigate(initialDestination)

    fcmTokenReceived = repository.isFcmTokenReceived()
    userId = repository.getUserId()
    userName = repository.getUser(userId.toLong()).name
    if (!fcmTokenReceived) {
        repository.requestFcmToken()
    }

    // Any stored value counts as dismissed.
    if (preferences.get("spark/earlyAccess/dismissed") == null) {
        showEarlyAccessSheet = true
    }

    NavigationHelper.update(LauncherShortcuts(context).manager)
}
