// Joins util.ContextMessages onto the toast that app/chat/composer/AppUtilsKt.kt's showToast shows (that file is left out).
package util

import android.content.Context
import android.widget.Toast

object ContextMessages {
    /** Shows the string [textId], resolved through [context], as a toast made with [ctx] for [duration]. */
    fun show(context: Context, textId: Int, ctx: Context, duration: Int) {
        Toast.makeText(ctx, context.getString(textId), duration).show()
    }
}
