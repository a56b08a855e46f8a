package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import chat.revolt.RevoltApplication
import state.AppState
import v4.User

/** The home screen's state: the destination shown, saved so that the next launch restores it. */
class HomeViewModel(val context: Context = RevoltApplication.instance) : ViewModel() {
    /** Whether the push prompt shows (also read as [promptVisible]); its confirm sets [actionTriggered]. */
    @JvmField val dialogShown = mutableStateOf(false)
    @JvmField val actionTriggered = mutableStateOf(false)
    val promptVisible get() = dialogShown

    val preferences = HomePreferences(context)
    val repository = AccountRepository(preferences, dialogShown)

    /** Whether a push token was registered; the signed-in account's number and name, read at launch. */
    var fcmTokenReceived = false
    var userId = 0
    var userName: String? = null

    /** Whether the early-access sheet shows (shown at launch until dismissed). */
    val sheetVisible = mutableStateOf(false)
    var showEarlyAccessSheet by sheetVisible

    var currentDestination: Destination by mutableStateOf(HomeDestination)
        private set

    /** Shows [destination] and saves it; a server's channel is also saved as that server's last channel. */
    fun navigate(destination: Destination) {
        currentDestination = destination
        preferences.putString("currentDestination", destination.route)
        if (destination is ChannelDestination) {
            val serverId = AppState.channels[destination.channelId]?.serverId ?: return
            preferences.putString("lastChannel/$serverId", destination.channelId)
        }
    }

    /** Shows [destination], as the home screen's actions call it. */
    fun openDestination(destination: Destination) = navigate(destination)
}

/** The signed-in account as the home screen reads it at launch: its number (one account: 0), its user, its push token. */
class AccountRepository(private val preferences: HomePreferences, private val pushPrompt: MutableState<Boolean>) {
    fun isFcmTokenReceived(): Boolean = preferences.get("fcmToken") != null

    fun getUserId(): Int = 0

    /** The user of the account numbered [id]. */
    fun getUser(id: Long): User = AppState.selfId?.let { AppState.users[it] } ?: User.placeholder(AppState.selfId ?: "")

    /** Asks whether to turn push notifications on (home's push prompt), unless the user refused before. */
    fun requestFcmToken() {
        if (preferences.get("pushNotificationsRejected") == null) pushPrompt.value = true
    }
}

/** The home screen's saved settings; a key never stored reads as null, any stored value as its text. */
class HomePreferences(context: Context) {
    private val prefs = context.getSharedPreferences("home", Context.MODE_PRIVATE)

    fun get(key: String): String? = prefs.all[key]?.toString()

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
