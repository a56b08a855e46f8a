package holder

import android.graphics.drawable.Drawable

/** A loaded drawable. */
fun interface DrawableResource {
    fun get(): Drawable
}
