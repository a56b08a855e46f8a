package io.sentry.clientreport

import io.sentry.DataCategory
import io.sentry.SentryEnvelopeItem
import io.sentry.internal.debugmeta.c_2

/**
 * Records events that were dropped before sending, and adds the counts to an outgoing envelope
 * as a client report. Envelopes are `c_2` instances of kind 27.
 */
interface f_2 {
    fun recordLostEnvelope(reason: DiscardReason, envelope: c_2?)

    fun recordLostEnvelopeItem(reason: DiscardReason, item: SentryEnvelopeItem?)

    fun recordLostEvent(reason: DiscardReason, category: DataCategory)

    fun recordLostEvent(reason: DiscardReason, category: DataCategory, count: Long)

    fun attachReportToEnvelope(envelope: c_2): c_2
}
