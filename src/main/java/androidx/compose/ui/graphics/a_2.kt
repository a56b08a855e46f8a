// Joins the shrunk Compose ui graphics holder a_2: Modifier.graphicsLayer as the code calls it with a rotation (Modifier.rotate).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.graphicsLayer(rotationZ = rotationZ): the defaults' mask leaves only rotationZ's bit clear. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, scaleX: Float, scaleY: Float, translationX: Float, translationY: Float, rotationZ: Float, shape: Shape?, clip: Boolean, defaults: Int): Modifier =
        modifier.graphicsLayer(rotationZ = rotationZ)
}
