// Stands in for the Firebase platform-info VersionExtractor (not served): reads a library version from a Context.
package C2

import android.content.Context

fun interface k {
    fun extract(context: Context): String
}
