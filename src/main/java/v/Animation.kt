// Joins the shrunk v names onto Compose's animation core.
package v

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.generateDecayAnimationSpec
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias SpringSpec<T> = androidx.compose.animation.core.SpringSpec<T>

/** The tween spec the compiled code builds (one type for every value it animates). */
typealias H0_2 = androidx.compose.animation.core.TweenSpec<Any?>

object f_2 {
    /** AnimationState(initialValue) of a float, its velocity, times and running flag at their defaults ([mask]). */
    @Suppress("UNUSED_PARAMETER")
    fun b(initialValue: Float, initialVelocity: Float, mask: Int) = androidx.compose.animation.core.AnimationState(initialValue)

    /** spring() with its defaults ([mask]). */
    @Suppress("UNUSED_PARAMETER")
    fun i(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Float> =
        androidx.compose.animation.core.spring()

    /** tween$default(durationMillis, delayMillis, easing, mask): mask bit 2 leaves the delay at its default, 0. */
    fun j(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing, mask: Int): H0_2 =
        androidx.compose.animation.core.tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing)
}

/** The easing curves' holder. */
object C_2 {
    val a: androidx.compose.animation.core.Easing get() = androidx.compose.animation.core.FastOutSlowInEasing
}

/** A scope of a running animation. */
typealias m_2 = androidx.compose.animation.core.AnimationScope<*, *>

/** The animation's current value, as a state the compiled code reads. */
val androidx.compose.animation.core.AnimationScope<*, *>.e: androidx.compose.runtime.State<Any?>
    get() = androidx.compose.runtime.mutableStateOf(value)

/** The converter of offsets to two-dimensional vectors. */
typealias I0 = androidx.compose.animation.core.TwoWayConverter<androidx.compose.ui.geometry.Offset, androidx.compose.animation.core.AnimationVector2D>

object J0_2 {
    val f: I0 get() = androidx.compose.ui.geometry.Offset.VectorConverter
}

typealias q_2 = androidx.compose.animation.core.AnimationVector2D

/** AnimationState(converter, initialValue, initialVelocityVector) with its times and running flag at their defaults ([mask]). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun o_2(converter: I0, initialValue: Any?, initialVelocity: q_2, mask: Int) =
    androidx.compose.animation.core.AnimationState(converter, initialValue as androidx.compose.ui.geometry.Offset, initialVelocity)

/** The decay of offsets that a float decay gives. */
fun z_2(spec: androidx.compose.animation.core.FloatDecayAnimationSpec): androidx.compose.animation.core.DecayAnimationSpec<androidx.compose.ui.geometry.Offset> =
    spec.generateDecayAnimationSpec()

/** SuspendAnimationKt: animateDecay and animateTo, called with the continuation as the compiled code passes it. */
object t0_2 {
    @Suppress("UNCHECKED_CAST")
    fun d(
        state: androidx.compose.animation.core.AnimationState<androidx.compose.ui.geometry.Offset, androidx.compose.animation.core.AnimationVector2D>,
        spec: androidx.compose.animation.core.DecayAnimationSpec<androidx.compose.ui.geometry.Offset>,
        block: (m_2) -> Unit, continuation: kotlin.coroutines.Continuation<*>,
    ): Any? {
        val run: suspend () -> Unit = { state.animateDecay(spec, false) { block(this) } }
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    /** animateTo$default: bit 2 of [mask] leaves sequentialAnimation at false. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun e(
        state: androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>,
        target: Any, spec: androidx.compose.animation.core.AnimationSpec<Float>, sequential: Boolean,
        block: (m_2) -> Unit, continuation: kotlin.coroutines.Continuation<*>, mask: Int,
    ): Any? {
        val run: suspend () -> Unit = { state.animateTo(target as Float, spec, sequential) { block(this) } }
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
