// Joins the shrunk Compose ui graphics holder a_2: Modifier.graphicsLayer as the code calls it with an alpha.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.graphicsLayer(alpha = alpha); the other arguments are left at graphicsLayer's defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, scaleX: Float, scaleY: Float, translationX: Float, translationY: Float, alpha: Float, shape: Shape?, clip: Boolean, defaults: Int): Modifier =
        modifier.graphicsLayer(alpha = alpha)
}
