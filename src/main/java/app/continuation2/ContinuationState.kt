// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.continuation2

import app.util2.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation whose resumption calls AppUtils.fetchHealthStatus again with itself, carrying the
 * step label and the resumed result.
 */
class ContinuationState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  var label: Int = 0
  var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit marks the label as resumed, the usual way suspend state machines tell
    // re-entry apart from a first call.
    this.label = this.label or Int.MIN_VALUE
    return AppUtils.fetchHealthStatus(this)
  }
}
