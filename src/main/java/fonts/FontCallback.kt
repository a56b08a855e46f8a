package fonts

import android.graphics.Typeface

/** Told when a requested font has been loaded, or why it could not be. */
interface FontCallback {
    fun onFontRetrieved(typeface: Typeface)

    fun onFontRetrievalFailed(reason: Int)
}
