// Stands in for the push-messaging SDK's entry point (not served): no push service runs on this host, so a
// token is never issued and the listeners handed to its task are never called.
package com.google.firebase.messaging

import com.google.android.gms.tasks.OnCompleteListener

class FirebaseMessaging private constructor() {
    /** getToken(): the task of this app's push token. */
    fun e(): TokenTask = TokenTask()

    val token: TokenTask get() = e()

    companion object {
        private val instance = FirebaseMessaging()

        /** getInstance() */
        @JvmStatic
        fun c(): FirebaseMessaging = instance

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

/** The token's task: pending for ever here. */
class TokenTask {
    /** addOnCompleteListener(listener) */
    fun b(listener: Any): TokenTask = this

    fun addOnCompleteListener(listener: OnCompleteListener<String>): TokenTask = b(listener)
}
