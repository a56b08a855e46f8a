package app.logging

/** Where the app's log lines go: the wrapped target. */
class LogSink(val target: Any)

/** A log target that writes through Android's log class. */
class LogcatSink(val logClass: Class<*>, val fallback: Any)
