/*
 * Builds a plain-text ACTION_SEND intent around the given text, wraps it in a system chooser with
 * no title, and passes it to the activity.
 */
package app.ui2

import android.content.Intent
import e.B0

class ShareTextJob(
    private val activity: e.g_2,
    private val text: String
) {
    fun run() {
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.TEXT", text)
        val chooser = Intent.createChooser(intent, null as CharSequence?)
        activity.B0(chooser)
    }
}
