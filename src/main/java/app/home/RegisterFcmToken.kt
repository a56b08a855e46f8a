/*
 * Stores the push token in preferences, then hands it to ChannelDetailScreen.
 */
package app.home

import screens.ChannelDetailScreen

suspend fun HomeViewModel.registerFcmToken(token: String?) {
    preferences.putString("fcmToken", token!!)
    ChannelDetailScreen.submitFcmToken(token)
}
