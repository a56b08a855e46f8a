// Stand-in for androidx.activity.result.contract.ActivityResultContracts (not served): the two contracts the channel's
// attachment panel uses, with the real ones' intents and result parsing.
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultContract

class ActivityResultContracts {
    /** Picks any number of documents of a MIME type; gives their Uris (empty when cancelled). */
    open class GetMultipleContents : ActivityResultContract<String, List<Uri>>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            if (intent == null || resultCode != android.app.Activity.RESULT_OK) return emptyList()
            val uris = LinkedHashSet<Uri>()
            intent.data?.let { uris.add(it) }
            val clipData = intent.clipData
            if (clipData != null) for (i in 0 until clipData.itemCount) clipData.getItemAt(i).uri?.let { uris.add(it) }
            return uris.toList()
        }
    }

    /** Takes a small picture; gives its Bitmap, or null when cancelled. */
    open class TakePicturePreview : ActivityResultContract<Void?, Bitmap?>() {
        override fun createIntent(context: Context, input: Void?): Intent = Intent("android.media.action.IMAGE_CAPTURE")

        @Suppress("DEPRECATION")
        override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? =
            intent.takeIf { resultCode == android.app.Activity.RESULT_OK }?.getParcelableExtra("data")
    }
}
