package app.layout

import android.os.Handler
import android.os.Looper
import app.ui.glue.RunnableAdapter

/**
 * Mode 0 runs a Function0 on the main thread; any other mode only marks the host dirty.
 */
class MainThreadDispatcher(
  val host: CaptchaErrorListener,
  val mode: Int,
) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    when (mode) {
      0 -> {
        val call = arg as Function0<*>
        if (Looper.myLooper() == Looper.getMainLooper()) {
          call() // already on main thread
        } else {
          // off main thread: post through a lazily created main-looper handler
          (host.handler ?: Handler(Looper.getMainLooper()).also { host.handler = it })
            .post(RunnableAdapter(call, 2))
        }
      }
      else -> host.dirty = true
    }
    return Unit
  }
}
