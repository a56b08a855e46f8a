// Stand-in for OkHttp's checkDuration (app/compose/MultiDispatchFunction.kt kind 4): a timeout in milliseconds.
package app.durations

import java.util.concurrent.TimeUnit

object Durations {
    fun checkedMillis(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large" }
        require(millis != 0L || duration == 0L) { "timeout too small" }
        return millis.toInt()
    }
}
