// Stands in for the push-messaging SDK's entry point (not served here): this app install's push token, made once
// and kept in the app's preferences, so every later request gets the same one. No messages are delivered.
package com.google.firebase.messaging

import android.content.Context
import chat.revolt.RevoltApplication
import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    /** getToken(): the task of the install's push token. */
    fun e(): Task<String> {
        val prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE)
        val token = prefs.getString("token", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
        return Task(token, null)
    }

    val token: Task<String> get() = e()

    companion object {
        /** getInstance() */
        @JvmStatic
        fun c(): FirebaseMessaging = FirebaseMessaging(RevoltApplication.instance)

        @JvmStatic
        fun getInstance(): FirebaseMessaging = c()
    }
}
