// Joins the animationcore.* spellings onto Compose animation-core: the crossfade's spec, tween and the transition.
package animationcore

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** The spec a crossfade animates its alpha with. */
typealias AnimationSpec = FiniteAnimationSpec<Float>

object AnimationSpecs {
    /** tween(durationMillis, delayMillis, easing); defaults mask bits 0–2 keep 300 ms, 0 ms and FastOutSlowInEasing. */
    fun tween(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing?, defaults: Int): AnimationSpec =
        androidx.compose.animation.core.tween(
            if (defaults and 1 != 0) 300 else durationMillis,
            if (defaults and 2 != 0) 0 else delayMillis,
            if (defaults and 4 != 0) FastOutSlowInEasing else easing!!,
        )
}

/**
 * A Transition as the compiled code reads it: the current value through transitionState and the target
 * as a State. Two wrappers of one transition are equal.
 */
class Transition(val transition: androidx.compose.animation.core.Transition<Any?>) {
    class CurrentState(private val transition: androidx.compose.animation.core.Transition<Any?>) {
        fun currentValue(): Any? = transition.currentState
    }

    val transitionState: CurrentState get() = CurrentState(transition)

    val targetState: State<Any?> get() = object : State<Any?> {
        override val value: Any? get() = transition.targetState
    }

    override fun equals(other: Any?): Boolean = other is Transition && other.transition == transition
    override fun hashCode(): Int = transition.hashCode()
}

object Transitions {
    /** updateTransition(targetState, label) in compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun updateTransition(targetState: Any?, label: String?, composer: Composer, changed: Int, defaults: Int): Transition {
        val content: @Composable () -> androidx.compose.animation.core.Transition<Any?> = {
            androidx.compose.animation.core.updateTransition(targetState, label)
        }
        return Transition((content as (Composer, Int) -> androidx.compose.animation.core.Transition<Any?>)(composer, 0))
    }
}
