// The shrunk h.a_2: the activity-result contract the dismiss dialog launches. Only its caller is known
// (h.a_2(false), launched with the dialog's input): it opens the Intent it is given and hands back the result Intent.
package h

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultContract

class a_2(val flag: Boolean) : ActivityResultContract<Any?, Any?>() {
    override fun createIntent(context: Context, input: Any?): Intent = input as? Intent ?: Intent(Intent.ACTION_VIEW)
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = intent
}
