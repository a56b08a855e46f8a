package app.ui.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

object ComposeHelpers {
    /** Opens [url] in the app that views it (the browser for web links). */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
