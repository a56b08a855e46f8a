package io.sentry.internal.debugmeta

import compat.KeepOnScreenCondition

/** The splash screen's condition until one is set: the content draws at once. */
class DefaultKeepOnScreenCondition(@JvmField val kind: Int) : KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
