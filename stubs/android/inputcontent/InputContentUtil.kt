// Stand-in for AndroidX core's EditorInfoCompat and InputConnectionCompat (not served), as the composer's field calls
// them: the MIME types an editor takes go into the platform's EditorInfo, and content the keyboard commits goes to
// the listener.
package inputcontent

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo

object InputContentUtil {
    /** Receives content that the keyboard commits; answers whether it was taken. */
    fun interface OnCommitContentListener {
        fun onCommitContent(info: InputContentInfo, flags: Int, opts: Bundle?): Boolean
    }

    fun acceptTypes(outAttrs: EditorInfo, types: Array<String>) {
        outAttrs.contentMimeTypes = types
    }

    fun wrap(connection: InputConnection, @Suppress("UNUSED_PARAMETER") outAttrs: EditorInfo, listener: OnCommitContentListener): InputConnection =
        object : InputConnectionWrapper(connection, false) {
            override fun commitContent(info: InputContentInfo, flags: Int, opts: Bundle?) = listener.onCommitContent(info, flags, opts)
        }
}
