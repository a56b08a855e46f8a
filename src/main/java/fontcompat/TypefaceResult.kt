package fontcompat

import android.graphics.Typeface

/** A font request's outcome: result code 0 and a typeface, or the failure's code. */
class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val resultCode: Int)
