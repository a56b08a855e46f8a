package io.sentry

import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.internal.debugmeta.c_2
import io.sentry.util.LazyEvaluator
import io.sentry.vendor.gson.stream.JsonWriter
import java.io.StringWriter
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Two roles of the crash-report client: the JSON serializer of a JSON object writer
 * (`j0_2(maxDepth)`), and the storage of lost-event counts (`j0_2(8, 0)`), whose [s] lazily holds a
 * counter for every discard reason and data category.
 */
class j0_2 {
    @JvmField
    val kind: Int

    @JvmField
    var s: Any? = null

    private val maxDepth: Int

    constructor(maxDepth: Int) {
        this.kind = 0
        this.maxDepth = maxDepth
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        this.maxDepth = 0
        this.s = LazyEvaluator<Map<ClientReportKey, AtomicLong>> {
            val counts = ConcurrentHashMap<ClientReportKey, AtomicLong>()
            for (reason in DiscardReason.values()) {
                for (category in DataCategory.values()) {
                    counts[ClientReportKey(reason.reason, category.category)] = AtomicLong(0)
                }
            }
            Collections.unmodifiableMap(counts)
        }
    }

    /** Writes [value] as the next JSON value of [writer], serialized by the library's JSON serializer. */
    fun I(writer: c_2, logger: ILogger, value: Any?) {
        val json = StringWriter()
        JsonObjectWriter(json, maxDepth).value(logger, value)
        (writer.primary as JsonWriter).jsonValue(json.toString())
    }
}
