package com.bumptech.glide

object d_2 {
    /** Fails with IllegalStateException([message]). */
    @JvmStatic
    fun Y(message: String): Nothing = throw IllegalStateException(message)
}
