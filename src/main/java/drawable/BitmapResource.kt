package drawable

import android.graphics.Bitmap
import pool.BitmapPool

/** A loaded bitmap and the pool it goes back to. */
class BitmapResource(@JvmField val pool: BitmapPool, @JvmField val bitmap: Bitmap) {
    fun get(): Bitmap = bitmap
}
