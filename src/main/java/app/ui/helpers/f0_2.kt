// Joins the shrunk app.ui.helpers.f0_2 (Compose's MathHelpers) by the role the zoom code calls.
package app.ui.helpers

object f0_2 {
    /** lerp(start, stop, fraction) of floats. */
    @JvmStatic
    fun Q(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
