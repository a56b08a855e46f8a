// Stand-in for AndroidX core's ContextCompat (androidx.core.content), under the shrunk name the code uses.
package C1

import android.content.Context

object b_2 {
    /** getColor: the colour resource [id] in the context's theme. */
    @JvmStatic
    fun a(context: Context, id: Int): Int = context.getColor(id)
}
