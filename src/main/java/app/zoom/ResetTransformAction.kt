// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.zoom

import app.gesture.TransformScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Calls [TransformScope.transformBy] with all default arguments.
 */
class ResetTransformAction(
  arity: Int,
  completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
  /**
   * The receiver stored by create and cast back in invokeSuspend.
   */
  var scope: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    // Always created with arity 2, whatever arity this instance has.
    val action = ResetTransformAction(2, completion as Continuation<Any?>)
    action.scope = value
    return action
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1 as TransformScope, p2 as Continuation<*>) as ResetTransformAction).invokeSuspend(Result.success(Unit))
  }

  /**
   * There is no suspending call and no label, so this finishes in its first invocation and returns
   * Unit.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed result is rethrown before the scope is touched.
    result.getOrThrow()
    (scope as TransformScope).transformBy()
    return Unit
  }
}
