// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.zoom

import app.gesture.TransformScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import v.I0
import v.J0_2
import v.t0_2

/**
 * Decays the pan offset of [transform], starting from the fling [velocity].
 */
class DecayFlingAction(
  val transform: SuggestionItem,
  val velocity: Long,
  val density: g1.b_2,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * 0 before the first run and 1 once the decay has started; any other value makes invokeSuspend
   * throw.
   */
  var label = 0
  /**
   * The receiver given to create, read back as a TransformScope.
   */
  var scope: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val action = DecayFlingAction(transform, velocity, density, completion as Continuation<Any?>)
    action.scope = value
    return action
  }

  /**
   * Each call builds a fresh action through create, so label and scope start clean, and then runs
   * its first step.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1 as TransformScope, p2 as Continuation<*>) as DecayFlingAction).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        result.getOrThrow()
        val transformScope = scope as TransformScope
        val lastOffset = Ref.LongRef()
        val transform = this.transform
        // Starting from the current offset makes the first frame's step relative to where the
        // content already is.
        lastOffset.element = transform.offset
        val startOffset = lastOffset.element
        val converter: I0 = J0_2.f
        val initialValue = s0.c_2(startOffset)
        val initialVelocity = v.q_2(g1.o_2.b(velocity), g1.o_2.c(velocity))
        val animationState = v.o_2(converter, initialValue, initialVelocity, 56)
        val decaySpec = v.z_2(s7.e_2(density))
        val listener = DecayAnimationListener(transform, lastOffset, transformScope)
        // Set before the call so that a resume after suspension enters branch 1.
        label = 1
        // If t0_2.d finishes without suspending, control falls through and Unit is returned
        // directly.
        if (t0_2.d(animationState, decaySpec, listener, this) === suspended) {
          return suspended
        }
      }
      // Rethrows a failure delivered by the resume.
      1 -> result.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
