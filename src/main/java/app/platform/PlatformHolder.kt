package app.platform

import app.platform.jvm.JvmPlatform

/** The platform the app runs on. */
object PlatformHolder {
    fun current(): Any = JvmPlatform
}
