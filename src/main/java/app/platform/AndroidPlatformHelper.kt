/*
 * Supplies one object that satisfies many callback and provider interfaces, most of them with
 * empty bodies, along with static helpers. The instance methods that do work delegate to other
 * code: the clock reads SystemClock, the factory methods wrap a config in ConfiguredProduct,
 * typeface requests go through createTypeface, register starts a callback at once, and track
 * opening returns a writer that discards. The companion helpers are independent of one another.
 * They perform piecewise-linear interpolation over lookup tables, create a curve table lazily,
 * binary-search a sorted newline-separated byte list of rules, parse paths, and append an entry to
 * a constraints object's parallel arrays.
 */
package app.platform

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.SystemClock
import app.extras.CompletionListener
import bitmaps.BitmapListener
import blocks.BlockConstraints
import clocks.MonotonicClock
import curves.CurveCache
import extraction.DiscardingTrackWriter
import extraction.SeekInfo
import extraction.TrackSink
import extraction.TrackWriter
import factories.ConfiguredProduct
import factories.FactoryConfig
import factories.FactoryOptions
import factories.ProductFactory
import fonts.GenericFamily
import fonts.StyleFlags
import fonts.TextFieldDefaultsLambda
import fonts.TypefaceProvider
import images.BitmapSource
import io.sentry.clientreport.d_2
import io.sentry.clientreport.f_2
import io.sentry.f1_2
import io.sentry.h_2
import io.sentry.internal.debugmeta.c_2
import java.io.File
import java.util.Arrays
import lifecycle.CallbackLifecycle
import lifecycle.LifecycleCallback
import listeners.ValueListener
import pathparsing.PathParser
import paths.FilePath
import paths.TextBuffer
import products.Product
import styling.StyledText

open class AndroidPlatformHelper : ProductFactory, ValueListener, MonotonicClock, TrackSink, CallbackLifecycle, TypefaceProvider,
    CompletionListener, BitmapListener, f_2 {

    /**
     * Only StyledText instances give true; any other CharSequence, including String, gives false.
     */
    fun isCustomCharSequence(text: CharSequence): Boolean = text is StyledText

    override fun onValue(value: Any?) {}

    override fun unregister(callback: LifecycleCallback) {}

    override fun onBitmapReady(type: BitmapSource, location: Bitmap) {}

    /**
     * Unlike unregister, this calls onStarted synchronously on the caller's thread before
     * returning.
     */
    override fun register(connection: LifecycleCallback) { connection.onStarted() }

    override fun i(
        type: d_2,
        exception: c_2?
    ) {}

    override fun q(type: d_2, event: f1_2) {}

    /**
     * Returns the argument itself, so callers get back the same instance.
     */
    override fun C(dataSource: c_2): c_2 = dataSource

    override fun j(type: d_2, exception: h_2?) {}

    override fun n(
        type: d_2,
        exception: h_2?, energyNs: Long
    ) {}

    /**
     * Gives milliseconds since boot, including time spent in deep sleep.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /**
     * Behaves like create with FactoryConfig.DEFAULT and null options.
     */
    override fun createDefault(): Product = ConfiguredProduct(FactoryConfig.DEFAULT, null)

    override fun setSeekInfo(view: SeekInfo) {}

    override fun create(
        bitmap: FactoryConfig,
        level: FactoryOptions?
    ): Product = ConfiguredProduct(bitmap, level)

    /**
     * A null family lets createTypeface return Typeface.DEFAULT when the style is 0 and the weight
     * is normal.
     */
    override fun defaultTypeface(
        typefaceStyle: TextFieldDefaultsLambda,
        fontName: Int
    ): Typeface = createTypeface(null, typefaceStyle, fontName)

    /**
     * The family name is always sans-serif, so the Typeface.DEFAULT shortcut in createTypeface is
     * never taken from here.
     */
    override fun namedTypeface(
        bitmap: GenericFamily,
        fontName: TextFieldDefaultsLambda,
        typefaceStyle: Int
    ): Typeface = createTypeface("sans-serif", fontName, typefaceStyle)

    override fun onComplete() {}

    override fun finishTracks() {}

    /**
     * Each call returns a new DiscardingTrackWriter.
     */
    override fun openTrack(
        id: Int,
        textTransformType: Int
    ): TrackWriter =
        DiscardingTrackWriter()
    
    companion object {
        // Interpolates on the absolute value of v and then restores the sign. With xRef [1,2,4],
        // yRef [10,20,40] and v = -3, the insertion point 2 selects the segment (2,20) to (4,40).
        // The fraction is 0.5, which gives 30 and a result of -30.
        @JvmStatic
        fun interpolate(
            v: Float,
            xRef: FloatArray,
            yRef: FloatArray
        ): Float {
            val absx = Math.abs(v)
            val o = Math.signum(v)

            // xRef must be sorted ascending for binarySearch, and yRef must be at least as long.
            // An exact hit returns the table value with v's sign.
            var index = Arrays.binarySearch(xRef, absx)
            if (index >= 0) {
                return yRef[index] * o
            }

            // This converts binarySearch's negative result into the insertion point.
            index = -index - 1

            // Past the last point, the result extrapolates along the line from the origin through
            // that point. With the table above, v = 5 gives 40 / 4 * 5 = 50. Because v is used
            // directly here, its sign carries through.
            if (index - 1 >= xRef.size - 1) {
                val max = xRef[xRef.size - 1]
                val may = yRef[xRef.size - 1]
                return if (max != 0f) may / max * v else 0f
            }

            var startX = 0f
            var startY = 0f
            val endX: Float
            val endY: Float

            // Below the first point, the segment starts at (0,0). With the table above, v = 0.5
            // gives 5.
            if (index - 1 == -1) {
                endX = xRef[0]
                endY = yRef[0]
            } else {
                startX = xRef[index - 1]
                endX = xRef[index]
                startY = yRef[index - 1]
                endY = yRef[index]
            }

            val range = endX - startX
            var clampedX: Float

            // Equal endpoints would otherwise divide by zero.
            if (startX == endX) {
                clampedX = 0f
            } else {
                clampedX = (absx - startX) / range
            }
            // Clamping keeps the fraction within the chosen segment.
            clampedX = Math.max(0f, Math.min(1f, clampedX))
            val interpolatedY = startY + (endY - startY) * clampedX
            return interpolatedY * o
        }

        // The first call stores 91 zeros in CurveCache.table, and later calls return that same
        // array.
        @JvmStatic
        fun cachedCurveTable(): FloatArray = CurveCache.table
            ?: FloatArray(91).also { CurveCache.table = it }

        // Returns Typeface.DEFAULT only when style flag 0 matches, the weight is normal and the
        // family is null or empty.
        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: TextFieldDefaultsLambda,
            style: Int
        ): Typeface =
            if (StyleFlags.matches(style, 0) && weight == TextFieldDefaultsLambda.normal && (familyName == null || familyName.isEmpty())) {
                Typeface.DEFAULT
            } else {
                // The inner create gives a normal-style base for the named family. The outer
                // create, an Android call that takes a weight and an italic flag, applies
                // weight.value and uses style flag 1 as italic.
                Typeface.create(
                    familyName?.let { Typeface.create(it, 0) } ?: Typeface.DEFAULT,
                    weight.value, StyleFlags.matches(style, 1)
                )
            }

        // Binary search over newline-separated rules, comparing the dot-joined labels byte by byte.
        @JvmStatic
        fun findSuffixMatch(
            domainBytes: ByteArray,
            parts: Array<ByteArray>,
            index: Int
        ): String? {
            // domainBytes must hold rules sorted by unsigned bytes, with every line, including the
            // last, ending in a newline. parts are labels, and matching starts at parts[index].
            var lo = 0
            var hi = domainBytes.size
            while (lo < hi) {
                val mid = (lo + hi) / 2
                var lineEnd = mid

                // Walks back from mid to the preceding newline, or to -1 at the buffer start, so
                // that lineStart is the first byte of the line containing mid.
                while (lineEnd > -1 && domainBytes[lineEnd] != 10.toByte()) {
                    lineEnd--
                }
                val lineStart = lineEnd + 1
                var lineLength = 1
                // The forward scan depends on the trailing newline and assumes lines of at least
                // one byte.
                while (domainBytes[lineStart + lineLength] != 10.toByte()) {
                    lineLength++
                }
                val lineBreak = lineStart + lineLength
                val ruleLength = lineBreak - lineStart
                var partOff = index
                var isExact = false
                var byteOff = 0
                var lineOff = 0
                var diff = 0
                while (true) {
                    val wildcardStart: Int
                    // A dot is compared each time matching moves to the next label. byteOff is set
                    // to -1 so that it becomes 0 after this dot.
                    if (isExact) {
                        wildcardStart = 46
                        isExact = false
                    } else {
                        // Bytes are compared unsigned, matching the sort order of the list.
                        wildcardStart = parts[partOff][byteOff].toInt() and 0xff
                    }
                    val dataByte = domainBytes[lineStart + lineOff].toInt() and 0xff
                    diff = wildcardStart - dataByte
                    if (diff != 0) {
                        break
                    }
                    lineOff++
                    byteOff++
                    if (lineOff == ruleLength) {
                        // The whole rule has been consumed.
                        break
                    }
                    if (parts[partOff].size != byteOff) {
                        continue
                    }
                    if (partOff == parts.size - 1) {
                        // Every label has been consumed while rule bytes remain.
                        break
                    }
                    partOff++
                    isExact = true
                    byteOff = -1
                }

                // A positive diff means the domain sorts after this rule, so the search continues
                // right. A negative diff skips to hi = lineEnd and continues left.
                if (diff >= 0) {
                    if (diff > 0) {
                        lo = lineBreak + 1
                        continue
                    }
                    // On a full prefix match, the remaining label bytes, counted without
                    // separators, are compared with the remaining rule bytes. For parts
                    // ["co","uk"] against the line "co.uk", both counts are 0, so "co.uk" is
                    // returned. More domain bytes send the search right, and fewer send it left.
                    var maxLen = 0
                    val rem = ruleLength - lineOff
                    val secondHasRemainder = parts[partOff].size - byteOff
                    val totalParts = parts.size

                    for (k in partOff + 1 until totalParts) {
                        maxLen += parts[k].size
                    }
                    val totalLength = secondHasRemainder + maxLen

                    if (totalLength >= rem) {
                        if (totalLength <= rem) {
                            return String(domainBytes, lineStart, ruleLength, Charsets.UTF_8)
                        }
                        lo = lineBreak + 1
                        continue
                    }
                }
                // Cutting at the line's preceding newline excludes the current line from the
                // search.
                hi = lineEnd
            }
            return null
        }

        // Writes the text into a fresh TextBuffer and lets PathParser parse it, with validation
        // controlled by the caller.
        @JvmStatic
        fun fromString(
            content: String,
            validate: Boolean
        ): FilePath {
            val buffer = TextBuffer()
            buffer.writeText(content)
            return PathParser.parse(buffer, validate)
        }

        // Parses the file's string form without validation.
        @JvmStatic
        fun fromFile(file: File): FilePath =
            fromString(file.toString(), false)

        @JvmStatic
        fun appendEntry(
            base: BlockConstraints,
            offset: Int,
            type: Char,
            dynamic: Boolean,
            index: Int
        ): BlockConstraints {
            // All three copies take their size from offsets, so markers and flags are expected to
            // be the same length as offsets.
            val newOffsets = base.offsets.copyOf(base.offsets.size + 1)
            val newValues = base.markers.copyOf(base.offsets.size + 1)
            val newIsIndirect = base.flags.copyOf(base.offsets.size + 1)
            // The stored offset is absolute: the base offset plus the given relative offset.
            newOffsets[newOffsets.size - 1] = base.baseOffset() + offset
            newValues[newValues.size - 1] = type
            newIsIndirect[newIsIndirect.size - 1] = dynamic
            return base.withEntries(newOffsets, newValues, newIsIndirect, index)
        }
    }
}
