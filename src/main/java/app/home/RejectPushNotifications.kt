/*
 * Records in preferences that push notifications were declined.
 */
package app.home

suspend fun HomeViewModel.rejectPushNotifications() {
    preferences.putBoolean("pushNotificationsRejected", true)
}
