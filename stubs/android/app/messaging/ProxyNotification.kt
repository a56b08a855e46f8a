// Stands in for the push-messaging library's proxy-notification pieces (not served): its preferences and the
// work that hands the app's notifications to the push service as delegate (API 29+).
package app.messaging

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences

private const val DELEGATE = "com.google.android.gms"

/** ProxyNotificationPreferences */
object w_2 {
    fun g(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

/** Marks proxy notifications initialised and sets or clears the notification delegate, then completes [completion]. */
class t_2(private val context: Context, private val enabled: Boolean, private val completion: k7.h_2) : Runnable {
    override fun run() {
        try {
            w_2.g(context).edit().putBoolean("proxy_notification_initialized", true).apply()
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            if (enabled) {
                notificationManager.notificationDelegate = DELEGATE
            } else if (notificationManager.notificationDelegate == DELEGATE) {
                notificationManager.notificationDelegate = null
            }
        } finally {
            completion.b(null)
        }
    }
}
