// Stand-in for AndroidX core's ColorUtils (androidx.core.graphics), under the shrunk name the code uses.
package E1

import android.graphics.Color
import kotlin.math.pow

object a_2 {
    /** compositeColors: [foreground] drawn over [background], alpha included. */
    @JvmStatic
    fun f(foreground: Int, background: Int): Int {
        val bgAlpha = Color.alpha(background)
        val fgAlpha = Color.alpha(foreground)
        val a = 0xFF - (0xFF - bgAlpha) * (0xFF - fgAlpha) / 0xFF
        fun component(fg: Int, bg: Int) =
            if (a == 0) 0 else (0xFF * fg * fgAlpha + bg * bgAlpha * (0xFF - fgAlpha)) / (a * 0xFF)
        return Color.argb(
            a,
            component(Color.red(foreground), Color.red(background)),
            component(Color.green(foreground), Color.green(background)),
            component(Color.blue(foreground), Color.blue(background))
        )
    }

    /** setAlphaComponent */
    @JvmStatic
    fun h(color: Int, alpha: Int): Int {
        require(alpha in 0..255) { "alpha must be between 0 and 255." }
        return (color and 0x00ffffff) or (alpha shl 24)
    }

    /** calculateLuminance: the relative luminance of the sRGB colour, 0 (black) to 1 (white). */
    @JvmStatic
    fun d(color: Int): Double {
        fun linear(c: Int): Double {
            val s = c / 255.0
            return if (s < 0.04045) s / 12.92 else ((s + 0.055) / 1.055).pow(2.4)
        }
        return 0.2126 * linear(Color.red(color)) + 0.7152 * linear(Color.green(color)) +
            0.0722 * linear(Color.blue(color))
    }
}
