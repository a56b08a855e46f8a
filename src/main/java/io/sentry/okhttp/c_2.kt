package io.sentry.okhttp

/** The HTTP integration's shared transform lambda: an item's text (a proxy's toString), as joinToString takes it. */
object c_2 {
    @JvmField
    val t: (Any?) -> CharSequence = { it.toString() }
}
