// Stands in for Firebase Cloud Messaging (not served here): this app install's registration token, made once and
// kept in the app's preferences, so every later request gets the same one. No messages are delivered.
package com.google.firebase.messaging

import android.content.Context
import chat.revolt.RevoltApplication
import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    /** The install's registration token. */
    val token: Task<String>
        get() {
            val prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE)
            val token = prefs.getString("token", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
            return Task(token, null)
        }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseMessaging(RevoltApplication.instance)
    }
}
