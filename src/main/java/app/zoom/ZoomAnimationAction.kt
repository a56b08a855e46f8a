// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.zoom

import app.gesture.TransformScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import v.t0_2

/**
 * Animates the user zoom of [transform] to [targetZoom], applying each step through
 * [ZoomAnimationUpdate].
 */
class ZoomAnimationAction(
  val transform: SuggestionItem,
  val targetZoom: Float,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * 0 before the animation starts and 1 after a resume; any other value throws.
   */
  var label = 0
  /**
   * The receiver from create, cast to TransformScope on the first step.
   */
  var scope: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val action = ZoomAnimationAction(transform, targetZoom, completion as Continuation<Any?>)
    action.scope = value
    return action
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    // A fresh copy per call keeps label and scope separate for each run.
    return (create(p1 as TransformScope, p2 as Continuation<*>) as ZoomAnimationAction).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        result.getOrThrow()
        val transformScope = scope as TransformScope
        val lastZoom = Ref.FloatRef()
        val transform = this.transform
        // Seeding with the current user zoom makes the first update's ratio relative to it. For
        // example, 2.0 followed by a frame value of 2.2 gives a ratio of 1.1.
        lastZoom.element = transform.zoom.userZoom
        val animationState = v.f_2.b(lastZoom.element, 0.0f, 30)
        val target: Any = targetZoom
        val springSpec = v.f_2.i(0.0f, 0.0f, null, 7)
        val update = ZoomAnimationUpdate(transform, lastZoom, transformScope)
        // Set first, so a resume after suspension lands in branch 1.
        label = 1
        // targetZoom is passed boxed as the end value. If the call returns without suspending,
        // control skips straight to Unit.
        if (t0_2.e(animationState, target, springSpec, false, update, this, 4) === suspended) {
          return suspended
        }
      }
      // Surfaces a failure from the resumed animation.
      1 -> result.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
