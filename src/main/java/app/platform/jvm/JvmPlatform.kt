package app.platform.jvm

/** The JVM platform (Android's runtime among them). */
object JvmPlatform
