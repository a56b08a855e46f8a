// Stand-in for androidx.activity.result (ActivityResultContract, ActivityResultLauncher), which isn't served:
// a launcher starts the contract's Intent from the host Activity; results are handed on by the host, if it has any.
package androidx.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}

class ActivityResultLauncher<I>(private val context: Context, private val contract: ActivityResultContract<I, *>) {
    fun launch(input: I) {
        val intent = contract.createIntent(context, input)
        if (context is Activity) context.startActivityForResult(intent, 0) else context.startActivity(intent)
    }
}
