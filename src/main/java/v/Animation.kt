// Joins the shrunk v names onto Compose's animation core.
package v

typealias SpringSpec<T> = androidx.compose.animation.core.SpringSpec<T>

/** The tween spec the compiled code builds (one type for every value it animates). */
typealias H0_2 = androidx.compose.animation.core.TweenSpec<Any?>

object f_2 {
    /** tween$default(durationMillis, delayMillis, easing, mask): mask bit 2 leaves the delay at its default, 0. */
    fun j(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing, mask: Int): H0_2 =
        androidx.compose.animation.core.tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing)
}

/** The easing curves' holder. */
object C_2 {
    val a: androidx.compose.animation.core.Easing get() = androidx.compose.animation.core.FastOutSlowInEasing
}
