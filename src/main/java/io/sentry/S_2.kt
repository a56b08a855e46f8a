// Joins the shrunk io.sentry.S_2 onto the crash-report client's span (io.sentry.ISpan).
package io.sentry

/** A span of the crash-report client's tracing. */
typealias S_2 = ISpan
