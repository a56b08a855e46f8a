package e

import android.app.Activity
import android.content.Intent

/** The Activity that the attachment and share actions start other apps from. */
typealias g_2 = Activity

/** startActivity */
fun Activity.B0(intent: Intent) = startActivity(intent)
