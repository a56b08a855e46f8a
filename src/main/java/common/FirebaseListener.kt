package common

import app.home.HomeViewModel
import app.home.registerFcmToken
import com.google.android.gms.tasks.OnCompleteListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The push token's listener once notifications are allowed: a token that came is registered (RegisterFcmToken) in [scope]. */
@Suppress("UNUSED_PARAMETER")
fun firebaseListener(scope: CoroutineScope, kind: Int) = OnCompleteListener<String> { task ->
    // A failed registration is dropped, as home's own listener drops it; the token stays kept.
    if (task.isSuccessful) scope.launch { runCatching { HomeViewModel().registerFcmToken(task.result) } }
}
