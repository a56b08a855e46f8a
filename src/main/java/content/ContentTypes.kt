package content

import android.view.View

/** The MIME types a view takes content of (from its receive-content listener), or null when it takes none. */
object ContentTypes {
    fun typesFor(view: View): Array<String>? = view.receiveContentMimeTypes
}
