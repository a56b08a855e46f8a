package common

import app.home.HomePreferences
import chat.revolt.RevoltApplication
import com.google.android.gms.tasks.OnCompleteListener
import kotlinx.coroutines.CoroutineScope

/** The push token's listener once notifications are allowed: a token that came is kept in the home preferences. */
@Suppress("UNUSED_PARAMETER")
fun firebaseListener(scope: CoroutineScope, kind: Int) = OnCompleteListener<String> { task ->
    if (task.isSuccessful) task.result?.let { HomePreferences(RevoltApplication.instance).putString("fcmToken", it) }
}
