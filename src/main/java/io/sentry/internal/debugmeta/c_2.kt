/*
 * Gathers many unrelated roles into one class: Sentry client-report counting and envelopes,
 * debug-meta loading, a JSON writer front end, a MediaCodec adapter, two serializer caches,
 * text-edit change lists, bottom-sheet inset handling, splash-theme setup, transport backend
 * discovery and a few list holders. Each constructor fixes kind and puts that role's state into
 * primary and secondary. Every method casts those fields to the types its role needs, so calling a
 * method on an instance built for another role fails with a ClassCastException. Roles interact
 * only by building new instances, as when attaching a client report produces a new envelope, or
 * through the static item-type mapping.
 */
package io.sentry.internal.debugmeta

import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import availability.ApiAvailability

import callbacks.DispatchRunnable

import chat.revolt.activities.MainActivity

import checks.Preconditions

import codec.FrameRenderedListenerWrapper
import codec.MediaCodecAdapter

import collection.CompactSet

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.material.bottomsheet.BottomSheetBehavior

import common.CommonUtils

import compat.KeepOnScreenCondition
import compat.LoudnessCodecHelper

import coroutines.JobHandle

import decode.HeaderDecodedListener

import decoder.CryptoInfoHolder

import drawable.AnimatedDrawableResource
import drawable.BitmapEncoder
import drawable.BitmapResource

import emoji.EmojiProcessCallback
import emoji.EmojiRasterizer
import emoji.EmojiSpan
import emoji.ModifiableSpannable

import encoder.EncodeStrategy
import encoder.Options
import encoder.ResourceEncoder

import fontcompat.FailureRunnable
import fontcompat.TypefaceResult

import fonts.FontCallback

import foundation.ContentState

import holder.DrawableResource
import holder.InsetsHandler

import input.EventHandler

import insets.RelativePadding
import insets.ViewUtils

import io.sentry.A0_2
import io.sentry.DataCategory
import io.sentry.ILogger
import io.sentry.S1_2
import io.sentry.SentryEnvelopeHeader
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryItemType
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.t_2
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.DiscardedEvent
import io.sentry.clientreport.f_2 as IClientReportRecorder
import io.sentry.j0_2
import io.sentry.protocol.SdkVersion
import io.sentry.protocol.SentryId
import io.sentry.util.d_2
import io.sentry.vendor.gson.stream.JsonWriter

import java.io.File
import java.io.IOException
import java.io.Writer
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.KClass
import kotlin.reflect.KType

import mediautil.Assertions
import mediautil.DeviceInfo

import modifier.ModifierNode

import node.DepthComparator
import node.LayoutNode
import node.MapFactory
import node.SortedNodeSet

import parsing.ParseResult
import parsing.ParsingResult

import pool.BitmapPool

import predraw.ContentPreDrawListener

import recycler.BoundFlags
import recycler.BoundsCallback

import registry.ComponentFactory

import renderer.FrameRenderedCallback

import serial.TypeSerializer

import serialcache.CacheEntry
import serialcache.ClassValueCache
import serialcache.KTypeWrapper
import serialcache.MutableSoftReference
import serialcache.ParametrizedCacheEntry
import serialcache.ParametrizedSerializerCache
import serialcache.SerializerCache

import tasks.CallbackRegistry
import tasks.OnCompleteListener
import tasks.Task
import tasks.TaskCompletionSource

import text.TextChange

import vector.ObjectVector

import viewcompat.OnApplyInsetsListener
import viewcompat.WindowInsetsWrapper

/**
 * Shared implementation of several unrelated roles; [kind] tells which role an instance plays,
 * and [primary] / [secondary] hold that role's state.
 */
open class c_2 : IDebugMetaLoader, OnApplyInsetsListener, MediaCodecAdapter, ResourceEncoder,
    ParametrizedSerializerCache, SerializerCache, OnCompleteListener, EmojiProcessCallback, A0_2,
    IClientReportRecorder {

  /**
   * Set by each constructor and never changed. Only toString reads it: kinds 9 and 12 get their
   * own text, and every other kind gets the default Object form.
   */
  @JvmField
  val kind: Int

  /**
   * Both state fields are mutable because some roles replace them after construction. The backend
   * map and the keep-on-screen condition are stored into secondary later. handleEmoji creates its
   * spannable in primary on first use. trackChange swaps the two change buffers on every edit.
   */
  @JvmField
  var primary: Any?

  @JvmField
  var secondary: Any?

  constructor(kind: Int, primary: Any?, secondary: Any?) {
    this.kind = kind
    this.primary = primary
    this.secondary = secondary
  }

  companion object {
    /**
     * Maps an envelope item type to the category used as the client-report key. Any type not
     * listed, including null and ClientReport, falls through to Default. Each test is written as
     * SentryItemType.X == itemType, so a null argument is compared without calling a method on
     * null.
     */
    @JvmStatic
    fun categoryFromItemType(itemType: SentryItemType?): DataCategory {
      if (SentryItemType.Event == itemType) {
        return DataCategory.Error
      }
      if (SentryItemType.Session == itemType) {
        return DataCategory.Session
      }
      if (SentryItemType.Transaction == itemType) {
        return DataCategory.Transaction
      }
      if (SentryItemType.UserFeedback == itemType) {
        return DataCategory.UserReport
      }
      if (SentryItemType.Profile == itemType) {
        return DataCategory.Profile
      }
      if (SentryItemType.TraceMetric == itemType) {
        return DataCategory.TraceMetric
      }
      if (SentryItemType.Attachment == itemType) {
        return DataCategory.Attachment
      }
      if (SentryItemType.CheckIn == itemType) {
        return DataCategory.Monitor
      }
      return DataCategory.Default
    }

    /**
     * Decodes through ImageDecoder with a header listener that carries the target size and
     * options. Only an AnimatedImageDrawable is accepted; any other drawable type becomes an
     * IOException instead of a wrongly typed resource.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decodeAnimated(
      source: ImageDecoder.Source,
      width: Int,
      height: Int,
      options: Options,
    ): AnimatedDrawableResource {
      val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
      if (drawable !is AnimatedImageDrawable) {
        throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
      }
      return AnimatedDrawableResource(drawable, 2)
    }
  }

  /**
   * Always TRANSFORMED, whatever the options.
   */
  override fun getEncodeStrategy(options: Options): EncodeStrategy {
    return EncodeStrategy.TRANSFORMED
  }

  /**
   * Drains every counter with getAndSet(0), so each discarded count is reported at most once.
   * Increments that land after a key has been read stay for the next report. Only keys with a
   * positive count become DiscardedEvents; if there are none, the input envelope is returned
   * untouched. Otherwise a new envelope is built from the same header plus a copied item list with
   * the report appended, and the input envelope is not modified. If building the item fails, the
   * input envelope is returned and the drained counts are not written back.
   */
  override fun attachReportToEnvelope(envelope: c_2): c_2 {
    val options = secondary as SentryOptions
    val date = CommonUtils.currentDateTime()
    val storage = primary as j0_2
    val events = ArrayList<DiscardedEvent>()
    @Suppress("UNCHECKED_CAST")
    for (entry in ((storage.s as d_2).a() as Map<ClientReportKey, AtomicLong>).entries) {
      val count = entry.value.getAndSet(0L)
      val quantity: Long = count
      if (count > 0L) {
        events.add(DiscardedEvent(entry.key.reason, entry.key.category, quantity))
      }
    }
    val clientReport: ClientReport?
    if (events.isEmpty()) {
      clientReport = null
    } else {
      clientReport = ClientReport(date, events)
    }
    if (clientReport == null) {
      return envelope
    }
    try {
      options.logger.log(SentryLevel.DEBUG, "Attaching client report to envelope.")
      val items = ArrayList<SentryEnvelopeItem?>()
      // The envelope argument must be an envelope-kind instance, with the header in primary and
      // the item collection in secondary. Its items are copied one by one into a fresh list.
      val iterator = (envelope.secondary as Collection<*>).iterator()
      while (iterator.hasNext()) {
        items.add(iterator.next() as SentryEnvelopeItem?)
      }
      items.add(SentryEnvelopeItem.fromClientReport(options.serializer, clientReport))
      return c_2(envelope.primary as SentryEnvelopeHeader?, items)
    } catch (e: Throwable) {
      options.logger.log(SentryLevel.ERROR, e, "Unable to attach client report to envelope.")
      return envelope
    }
  }

  /**
   * Finds the per-class slot in the ClassValueCache, then reads its soft reference. If the
   * referent is absent, because it was never set or has been collected, getOrSetWithLock runs the
   * compute function from primary and stores its result wrapped in a CacheEntry. The returned
   * serializer is null whenever the function returned null.
   */
  override fun get(key: KClass<*>): TypeSerializer? {
    val value = (secondary as ClassValueCache).get(key.java)
    val reference = value as MutableSoftReference
    val cached = reference.reference.get()
    @Suppress("UNCHECKED_CAST")
    val entry = cached ?: reference.getOrSetWithLock {
      CacheEntry((primary as Function1<KClass<*>, TypeSerializer?>).invoke(key))
    }
    return (entry as CacheEntry).serializer
  }

  /**
   * A node is checked for attachment before it enters the depth-sorted set, and remove runs the
   * same check. The set orders nodes with the DepthComparator given by the kind-9 constructor.
   */
  fun add(node: LayoutNode) {
    if (!node.isAttached()) {
      com.bumptech.glide.d_2.Y("DepthSortedSet.add called on an unattached node")
    }
    (secondary as SortedNodeSet).add(node)
  }

  /**
   * Appends one change to the output buffer in secondary. offset is the net length shift of the
   * last change already pushed (newEnd minus oldEnd), that is, how far positions after it have
   * moved. So start minus offset gives the position in the original text. Example: with
   * (2,5)->(2,3) already pushed, offset is -2. Inserting 4 characters at 10 gives lengthDelta 4
   * and a new change (12,12)->(10,14).
   */
  fun pushChange(existing: TextChange?, start: Int, end: Int, lengthDelta: Int) {
    var change = existing
    val offset: Int
    if ((secondary as ObjectVector).isEmpty()) {
      offset = 0
    } else {
      val changes = secondary as ObjectVector
      if (changes.isEmpty()) {
        throw NoSuchElementException("MutableVector is empty.")
      }
      val lastIndex = changes.size - 1
      val last = changes.content[lastIndex] as TextChange
      offset = last.newEnd - last.oldEnd
    }
    // For a fresh change, the new range is start..end+lengthDelta. The old range has the same
    // width as start..end but is shifted back by offset. Example: with no earlier changes, start
    // 2, end 5 and lengthDelta -2 give (2,5)->(2,3).
    if (change == null) {
      val oldStart = start - offset
      change = TextChange(start, end + lengthDelta, oldStart, end - start + oldStart)
    } else {
      if (change.newStart > start) {
        change.newStart = start
        change.oldStart = start
      }
      val newEnd = change.newEnd
      if (end > newEnd) {
        val endOffset = newEnd - change.oldEnd
        change.newEnd = end
        change.oldEnd = end - endOffset
      }
      change.newEnd += lengthDelta
    }
    (secondary as ObjectVector).add(change)
  }

  /**
   * Writes any pending name and whatever separator beforeValue requires. It then pushes the
   * empty-object marker onto the nesting stack, doubling the array when it is full (32 slots
   * become 64), and writes the opening character. It returns this for chaining, like the other
   * writer methods.
   */
  @Throws(IOException::class)
  fun beginObject(): c_2 {
    val writer = primary as JsonWriter
    writer.writeDeferredName()
    writer.beforeValue()
    val stackSize = writer.stackSize
    val stack = writer.stack
    if (stackSize == stack.size) {
      writer.stack = Arrays.copyOf(stack, stackSize * 2)
    }
    // 3 marks an empty object on the writer's stack.
    writer.stack[writer.stackSize++] = 3
    writer.out.write(123)
    return this
  }

  /**
   * Only instances whose primary is an ObjectVector, such as kind 11 and the change-list
   * constructor, can call this.
   */
  fun clear() {
    (primary as ObjectVector).clear()
  }

  /**
   * Counterpart of beginObject; the 3 passed here is the same empty-object marker that beginObject
   * pushes.
   */
  @Throws(IOException::class)
  fun endObject(): c_2 {
    (primary as JsonWriter).b('}', 3, 5)
    return this
  }

  /**
   * Walks children from fromIndex toward toIndex, in whichever direction toIndex lies, excluding
   * toIndex itself; equal indices search nothing and return null. The parent's and child's edges
   * are loaded into the shared BoundFlags. A child matching preferredFlags is returned at once.
   * Otherwise the last visited child matching acceptableFlags is kept as the fallback. A flag
   * value of 0 disables that test. Example: from 0 to 5, with acceptable matches only at 1 and 3,
   * the child at 3 is returned.
   */
  fun findOneViewWithinBoundFlags(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
    val callback = primary as BoundsCallback
    val parentStart = callback.parentStart()
    val parentEnd = callback.parentEnd()
    val step = if (toIndex > fromIndex) 1 else -1
    var acceptable: View? = null
    var index = fromIndex
    while (index != toIndex) {
      val child = when (callback.mode) {
        0 -> callback.layoutManager.getChildAt(index)
        else -> callback.layoutManager.getChildAt(index)
      }
      val childStart = callback.childStart(child)
      val childEnd = callback.childEnd(child)
      // The same BoundFlags object is rewritten for every child and for isViewWithinBoundFlags.
      val flags = secondary as BoundFlags
      flags.parentStart = parentStart
      flags.parentEnd = parentEnd
      flags.childStart = childStart
      flags.childEnd = childEnd
      if (preferredFlags != 0) {
        flags.flags = preferredFlags
        if (flags.boundsMatch()) {
          return child
        }
      }
      if (acceptableFlags != 0) {
        flags.flags = acceptableFlags
        if (flags.boundsMatch()) {
          acceptable = child
        }
      }
      index += step
    }
    return acceptable
  }

  /**
   * Builds the name-to-class map on the first call and caches it in secondary. An empty map is
   * cached too, so missing metadata is not looked up again. Each meta-data key starting with
   * "backend:" supplies its suffix as the class name for every comma-separated, trimmed, non-empty
   * name in its string value. Example: key "backend:x.Y" with value "cct, flg" maps both "cct" and
   * "flg" to "x.Y". If two keys list the same name, the key the bundle iterates last wins.
   */
  fun getBackendFactory(name: String?): CctBackendFactory? {
    if (secondary == null) {
      val context = primary as Context
      var bundle: BaseBundle?
      try {
        val packageManager = context.packageManager
        if (packageManager == null) {
          t_2.u("BackendRegistry", "Context has no PackageManager.")
          bundle = null
        } else {
          // 128 asks for the service's meta-data.
          val serviceInfo = packageManager.getServiceInfo(
            ComponentName(context, TransportBackendDiscovery::class.java), 128)
          if (serviceInfo != null) {
            bundle = serviceInfo.metaData
          } else {
            t_2.u("BackendRegistry", "TransportBackendDiscovery has no service info.")
            bundle = null
          }
        }
      } catch (e: PackageManager.NameNotFoundException) {
        t_2.u("BackendRegistry", "Application info not found.")
        bundle = null
      }
      val backends: Map<String, String>
      if (bundle == null) {
        t_2.u("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
        backends = Collections.emptyMap()
      } else {
        val found = HashMap<String, String>()
        for (key in bundle.keySet()) {
          val value = bundle.get(key)
          if (value is String && key.startsWith("backend:")) {
            val names = value.split(",")
            for (part in names) {
              val trimmed = part.trim { it <= ' ' }
              if (!trimmed.isEmpty()) {
                found[trimmed] = key.substring(8)
              }
            }
          }
        }
        backends = found
      }
      secondary = backends
    }
    // An unknown name returns null without any reflection. A known class is loaded and must
    // subclass CctBackendFactory and have a no-argument constructor. Each listed reflective
    // failure is logged and results in null.
    val className = (secondary as Map<*, *>)[name] as String?
    if (className == null) {
      return null
    }
    try {
      return Class.forName(className).asSubclass(CctBackendFactory::class.java)
        .getDeclaredConstructor().newInstance()
    } catch (e: ClassNotFoundException) {
      t_2.w("BackendRegistry", "Class $className is not found.", e)
    } catch (e: IllegalAccessException) {
      t_2.w("BackendRegistry", "Could not instantiate $className.", e)
    } catch (e: InstantiationException) {
      t_2.w("BackendRegistry", "Could not instantiate $className.", e)
    } catch (e: NoSuchMethodException) {
      t_2.w("BackendRegistry", "Could not instantiate " + className, e)
    } catch (e: InvocationTargetException) {
      t_2.w("BackendRegistry", "Could not instantiate " + className, e)
    }
    return null
  }

  /**
   * Resolves theme attributes from the activity's current theme into one reused TypedValue. The
   * resource found by the second lookup is applied through CommonUtils only when that attribute
   * resolves. applyPostSplashTheme then switches the activity to the theme it finds.
   */
  fun install() {
    val typedValue = TypedValue()
    val activity: Context = primary as MainActivity
    val currentTheme = activity.theme
    currentTheme.resolveAttribute(2130969935, typedValue, true)
    if (currentTheme.resolveAttribute(2130969933, typedValue, true)) {
      CommonUtils.applyThemeResource(activity, typedValue.resourceId)
    }
    currentTheme.resolveAttribute(2130969656, typedValue, true)
    applyPostSplashTheme(currentTheme, typedValue)
  }

  /**
   * Runs the same bound test as findOneViewWithinBoundFlags on a single view, but with a fixed
   * flag set instead of caller-given flags.
   */
  fun isViewWithinBoundFlags(view: View): Boolean {
    val callback = primary as BoundsCallback
    val parentStart = callback.parentStart()
    val parentEnd = callback.parentEnd()
    val childStart = callback.childStart(view)
    val childEnd = callback.childEnd(view)
    val flags = secondary as BoundFlags
    flags.parentStart = parentStart
    flags.parentEnd = parentEnd
    flags.childStart = childStart
    flags.childEnd = childEnd
    flags.flags = 24579
    return flags.boundsMatch()
  }

  /**
   * Only records the name; writeDeferredName emits it during the next value or beginObject call.
   * Rejects a null name, a second name before any value, and a closed writer, meaning one with an
   * empty stack.
   */
  fun name(name: String?): c_2 {
    val writer = primary as JsonWriter
    if (name == null) {
      throw NullPointerException("name == null")
    }
    if (writer.deferredName != null) {
      throw IllegalStateException()
    }
    if (writer.stackSize == 0) {
      throw IllegalStateException("JsonWriter is closed.")
    }
    writer.deferredName = name
    return this
  }

  /**
   * Result code 0 posts the typeface to the callback; any other code posts a failure carrying that
   * code. Both are posted through the handler, so the callback runs on the handler's thread rather
   * than the caller's.
   */
  fun onTypefaceResult(result: TypefaceResult) {
    val resultCode = result.resultCode
    val handler = secondary as Handler
    val callback = primary as FontCallback
    if (resultCode == 0) {
      handler.post(DispatchRunnable(3, callback, result.typeface))
    } else {
      handler.post(FailureRunnable(resultCode, 0, callback))
    }
  }

  /**
   * Returns the top of the stack without removing it, or null when the stack is empty. The
   * logger-and-root constructor pushes the root item, so a fresh instance returns that root.
   */
  @Suppress("UNCHECKED_CAST")
  fun peek(): S1_2? {
    return (secondary as LinkedBlockingDeque<S1_2?>).peek()
  }

  /**
   * Adds to the counter for the (reason, category) pair only if the map already holds that key; an
   * unknown pair is ignored without notice. A null countToAdd throws through !!, but only when a
   * counter exists. The increment is an atomic add, which pairs with the getAndSet drain in
   * attachReportToEnvelope.
   */
  fun recordCount(reason: String?, category: String?, countToAdd: Long?) {
    val key = ClientReportKey(reason, category)
    val counter = (((primary as j0_2).s as d_2).a() as Map<*, *>)[key] as AtomicLong?
    if (counter != null) {
      counter.addAndGet(countToAdd!!)
    }
  }

  /**
   * Returns whether the node was present in the set.
   */
  fun remove(node: LayoutNode): Boolean {
    if (!node.isAttached()) {
      com.bumptech.glide.d_2.Y("DepthSortedSet.remove called on an unattached node")
    }
    return (secondary as SortedNodeSet).remove(node)
  }

  /**
   * Adds each discarded event of a report back into the counters, so the counts from a client
   * report that was itself lost show up again in a later report. A null report does nothing.
   */
  fun restoreCounts(clientReport: ClientReport?) {
    if (clientReport == null) {
      return
    }
    @Suppress("UNCHECKED_CAST")
    for (event in clientReport.discardedEvents as ArrayList<DiscardedEvent>) {
      val reason = event.reason
      val quantity = event.quantity
      recordCount(reason, event.category, quantity)
    }
  }

  /**
   * Replaces the default condition stored by the activity constructor. It then registers a
   * pre-draw listener on the content view and passes this instance, so the listener can reach the
   * new condition.
   */
  fun setKeepOnScreenCondition(keepOnScreenCondition: KeepOnScreenCondition) {
    secondary = keepOnScreenCondition
    val contentView = (primary as MainActivity).findViewById<View>(android.R.id.content)
    contentView.viewTreeObserver.addOnPreDrawListener(ContentPreDrawListener(this, contentView, 0))
  }

  /**
   * Switches the activity theme only when the attribute resolves to a non-zero resource id;
   * otherwise the current theme stays.
   */
  fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
    if (currentTheme.resolveAttribute(2130969536, typedValue, true)) {
      val resourceId = typedValue.resourceId
      if (resourceId != 0) {
        (primary as MainActivity).setTheme(resourceId)
      }
    }
  }

  /**
   * Records that the range start..end (given in either order) of the current text was replaced by
   * newLength characters, and rebuilds the sorted change list. A no-op, meaning an empty range
   * with nothing inserted, returns at once. Existing changes that touch the range merge into one,
   * which pushChange extends. Changes before the range are copied unchanged, and changes after it
   * are shifted by lengthDelta. The new or merged change is inserted just before the first shifted
   * one. Example: an edit 4..1 with newLength 5 gives rangeStart 1, rangeEnd 4 and lengthDelta 2.
   */
  fun trackChange(start: Int, end: Int, newLength: Int) {
    if (start == end && newLength == 0) {
      return
    }
    val rangeStart = Math.min(start, end)
    val rangeEnd = Math.max(start, end)
    val lengthDelta = newLength - (rangeEnd - rangeStart)
    var index = 0
    var merged: TextChange? = null
    var pushed = false
    while (true) {
      val changes = primary as ObjectVector
      if (index >= changes.size) {
        break
      }
      val change = changes.content[index] as TextChange
      val changeStart = change.newStart
      // A change stays separate only when neither its newStart nor its newEnd falls inside
      // rangeStart..rangeEnd, bounds included. Touching either bound counts as overlap and merges
      // the change.
      if ((rangeStart > changeStart || changeStart > rangeEnd) &&
          (rangeStart > change.newEnd || change.newEnd > rangeEnd)) {
        // The change lies outside the edited range: keep it, shifted once past the range.
        if (changeStart > rangeEnd && !pushed) {
          pushChange(merged, rangeStart, rangeEnd, lengthDelta)
          pushed = true
        }
        if (pushed) {
          change.newStart += lengthDelta
          change.newEnd += lengthDelta
        }
        (secondary as ObjectVector).add(change)
      } else {
        // The first overlapping change becomes the merge target. Later overlapping changes only
        // extend its ends, so they drop out of the new list.
        if (merged == null) {
          merged = change
        } else {
          merged.newEnd = change.newEnd
          merged.oldEnd = change.oldEnd
        }
      }
      index++
    }
    // No change lay after the range, so the new or merged change goes at the end.
    if (!pushed) {
      pushChange(merged, rangeStart, rangeEnd, lengthDelta)
    }
    // Swaps the buffers: the rebuilt list becomes primary, and the old list is cleared and becomes
    // the scratch buffer for the next call, so no new vectors are allocated for each edit.
    val previous = primary as ObjectVector
    primary = secondary as ObjectVector
    secondary = previous
    previous.clear()
  }

  /**
   * Non-lenient writers reject NaN and both infinities. Lenient writers print them with
   * Double.toString.
   */
  @Throws(IOException::class)
  fun value(value: Double): c_2 {
    val writer = primary as JsonWriter
    writer.writeDeferredName()
    if (!writer.lenient && (value.isNaN() || value.isInfinite())) {
      throw IllegalArgumentException("Numeric values must be finite, but was $value")
    }
    writer.beforeValue()
    writer.out.append(value.toString())
    return this
  }

  /**
   * Needs no finiteness check, because every long has a plain decimal form.
   */
  @Throws(IOException::class)
  fun value(value: Long): c_2 {
    val writer = primary as JsonWriter
    writer.writeDeferredName()
    writer.beforeValue()
    writer.out.write(value.toString())
    return this
  }

  /**
   * On API 30 to 32 the codec is stopped before it is released. If stop throws, the codec is still
   * unregistered (on API 35 and up) and released before the exception is rethrown. Unregistering
   * from the loudness helper mirrors the registration done in the codec constructor.
   */
  override fun release() {
    val loudnessHelper = secondary as LoudnessCodecHelper?
    val codec = primary as MediaCodec
    val sdkInt: Int
    try {
      sdkInt = DeviceInfo.SDK_INT
      if (sdkInt >= 30 && sdkInt < 33) {
        codec.stop()
      }
    } catch (e: Throwable) {
      if (DeviceInfo.SDK_INT >= 35 && loudnessHelper != null) {
        loudnessHelper.unregister(codec)
      }
      codec.release()
      throw e
    }
    if (sdkInt >= 35 && loudnessHelper != null) {
      loudnessHelper.unregister(codec)
    }
    codec.release()
  }

  /**
   * Hands an arbitrary object to the helper created from maxDepth in the Writer constructor,
   * passing along this writer and the logger.
   */
  @Throws(IOException::class)
  fun value(logger: ILogger, value: Any?): c_2 {
    (secondary as j0_2).I(this, logger, value)
    return this
  }

  /**
   * Always queues from offset 0. The adapter's arguments are reordered to match MediaCodec, which
   * takes flags last.
   */
  override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
    (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
  }

  /**
   * A null value is written as JSON null through nullValue; otherwise true or false is written, as
   * in the non-null overload.
   */
  @Throws(IOException::class)
  fun value(value: Boolean?): c_2 {
    val writer = primary as JsonWriter
    if (value == null) {
      writer.nullValue()
    } else {
      writer.writeDeferredName()
      writer.beforeValue()
      val text = if (value) "true" else "false"
      writer.out.write(text)
    }
    return this
  }

  /**
   * Works like queueInputBuffer but passes the framework CryptoInfo held by the holder, for
   * encrypted input.
   */
  override fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfoHolder, presentationTimeUs: Long, flags: Int) {
    val frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo
    (primary as MediaCodec).queueSecureInputBuffer(index, 0, frameworkCryptoInfo, presentationTimeUs, flags)
  }

  /**
   * Finiteness is checked on the toString text. Any Number whose text is NaN, Infinity or
   * -Infinity is rejected unless the writer is lenient. The text is then written verbatim, so a
   * BigDecimal, for example, appears in its own toString form.
   */
  @Throws(IOException::class)
  fun value(value: Number?): c_2 {
    val writer = primary as JsonWriter
    if (value == null) {
      writer.nullValue()
    } else {
      writer.writeDeferredName()
      val text = value.toString()
      if (!writer.lenient && (text == "-Infinity" || text == "Infinity" || text == "NaN")) {
        throw IllegalArgumentException("Numeric values must be finite, but was $value")
      }
      writer.beforeValue()
      writer.out.append(text)
    }
    return this
  }

  override fun setParameters(bundle: Bundle) {
    (primary as MediaCodec).setParameters(bundle)
  }

  /**
   * Non-null strings go through the writer's string method rather than being written raw.
   */
  @Throws(IOException::class)
  fun value(value: String?): c_2 {
    val writer = primary as JsonWriter
    if (value == null) {
      writer.nullValue()
    } else {
      writer.writeDeferredName()
      writer.beforeValue()
      writer.string(value)
    }
    return this
  }

  /**
   * Polls with a zero timeout, so it never waits. Other negative results, such as try-again-later,
   * go back to the caller.
   */
  override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
    var index: Int
    // -3 signals that the output buffers changed; ask again.
    do {
      index = (primary as MediaCodec).dequeueOutputBuffer(bufferInfo, 0L)
    } while (index == -3)
    return index
  }

  @Throws(IOException::class)
  fun value(value: Boolean): c_2 {
    val writer = primary as JsonWriter
    writer.writeDeferredName()
    writer.beforeValue()
    val text = if (value) "true" else "false"
    writer.out.write(text)
    return this
  }

  /**
   * Unwraps the drawable resource to its bitmap and wraps it, with the pool from primary, in a
   * BitmapResource. The BitmapEncoder in secondary then writes the file, and its result is
   * returned as is. The data must hold a BitmapDrawable, or the cast fails.
   */
  override fun encode(data: Any, file: File, options: Options): Boolean {
    val bitmap = ((data as DrawableResource).get() as BitmapDrawable).bitmap
    val pool = primary as BitmapPool
    val resource = BitmapResource(pool, bitmap)
    return (secondary as BitmapEncoder).encode(resource, file, options)
  }

  /**
   * Adds the whole list as a single element of secondary, not its items; addParsingResult uses
   * addAll instead.
   */
  @Suppress("UNCHECKED_CAST")
  fun addRanges(ranges: ArrayList<*>) {
    (secondary as ArrayList<Any?>).add(ranges)
  }

  override fun flush() {
    (primary as MediaCodec).flush()
  }

  /**
   * Stays null until handleEmoji adds a span, because the spannable is created there on first use.
   */
  override fun getResult(): Any? {
    return primary as ModifiableSpannable?
  }

  @Suppress("UNCHECKED_CAST")
  fun addResult(result: ParseResult) {
    (primary as ArrayList<Any?>).add(result)
  }

  /**
   * Releases the buffer with render set to false, so the frame is dropped. releaseOutputBuffer
   * instead renders it at the given time.
   */
  override fun discardOutputBuffer(index: Int) {
    (primary as MediaCodec).releaseOutputBuffer(index, false)
  }

  /**
   * Appends results to primary and ranges to secondary, so the two lists are filled in step.
   */
  @Suppress("UNCHECKED_CAST")
  fun addParsingResult(parsingResult: ParsingResult) {
    (primary as ArrayList<Any?>).addAll(parsingResult.results)
    (secondary as ArrayList<Any?>).addAll(parsingResult.ranges)
  }

  /**
   * Counts every item of the envelope under the given reason. Any throwable is logged: items
   * before the failure stay counted and the rest are not counted.
   */
  override fun recordLostEnvelope(reason: DiscardReason, envelope: c_2?) {
    if (envelope == null) {
      return
    }
    try {
      val iterator = (envelope.secondary as Collection<*>).iterator()
      while (iterator.hasNext()) {
        recordLostEnvelopeItem(reason, iterator.next() as SentryEnvelopeItem?)
      }
    } catch (e: Throwable) {
      (secondary as SentryOptions).logger.log(SentryLevel.ERROR, e, "Unable to record lost envelope.")
    }
  }

  /**
   * Shorthand for a count of one.
   */
  override fun recordLostEvent(reason: DiscardReason, category: DataCategory) {
    recordLostEvent(reason, category, 1L)
  }

  /**
   * When bit 4 of cacheFlags is set, the emoji gets no span, but true is still returned as on the
   * normal path, so processing continues. On first use the text is wrapped: an existing Spannable
   * is wrapped directly, and other text is first copied into a SpannableString. Later calls add
   * spans to that same wrapper.
   */
  override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
    if ((rasterizer.cacheFlags and 4) > 0) {
      return true
    }
    if (primary == null) {
      primary = ModifiableSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
    }
    val span = EmojiSpan(rasterizer)
    // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    (primary as ModifiableSpannable).setSpan(span, start, end, 33)
    return true
  }

  override fun setVideoScalingMode(scalingMode: Int) {
    (primary as MediaCodec).setVideoScalingMode(scalingMode)
  }

  /**
   * Applies system-bar insets to a bottom sheet view. The top inset is always stored on the
   * behavior. Bottom, left and right padding, and left, right and top margins, change only when
   * the matching behavior flag is set. Side padding is the initial relative padding plus the
   * inset, with start and end swapped for RTL. Example: start 8, end 16 and left inset 24 give a
   * left padding of 32 in LTR and 40 in RTL. Top padding is kept as it is.
   */
  override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
    val initialPadding = secondary as RelativePadding
    val start = initialPadding.start
    val handler = primary as InsetsHandler
    val impl = insets.impl
    // 7 = system bars, 32 = mandatory system gestures
    val systemBars = impl.getInsets(7)
    val gestureInsets = impl.getInsets(32)
    val top = systemBars.top
    val behavior = handler.behavior as BottomSheetBehavior<*>
    behavior.insetTop = top
    val isRtl = ViewUtils.isLayoutRtl(view)
    var paddingBottom = view.paddingBottom
    var paddingLeft = view.paddingLeft
    var paddingRight = view.paddingRight
    val paddingBottomSystemWindowInsets = behavior.paddingBottomSystemWindowInsets
    if (paddingBottomSystemWindowInsets) {
      val insetBottom = insets.systemWindowInsetBottom()
      behavior.insetBottom = insetBottom
      paddingBottom = insetBottom + initialPadding.bottom
    }
    val end = initialPadding.end
    val paddingLeftSystemWindowInsets = behavior.paddingLeftSystemWindowInsets
    val left = systemBars.left
    if (paddingLeftSystemWindowInsets) {
      paddingLeft = (if (isRtl) end else start) + left
    }
    val paddingRightSystemWindowInsets = behavior.paddingRightSystemWindowInsets
    val right = systemBars.right
    if (paddingRightSystemWindowInsets) {
      paddingRight = (if (!isRtl) end else start) + right
    }
    // Margins are compared first, and layoutParams are reassigned only when one of them changed.
    // This avoids a layout request when nothing moved.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    val marginLeftSystemWindowInsets = behavior.marginLeftSystemWindowInsets
    var changed: Boolean
    if (marginLeftSystemWindowInsets && layoutParams.leftMargin != left) {
      layoutParams.leftMargin = left
      changed = true
    } else {
      changed = false
    }
    if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != right) {
      layoutParams.rightMargin = right
      changed = true
    }
    if (behavior.marginTopSystemWindowInsets) {
      val topMargin = layoutParams.topMargin
      val systemTop = systemBars.top
      if (topMargin != systemTop) {
        layoutParams.topMargin = systemTop
        changed = true
      }
    }
    if (changed) {
      view.layoutParams = layoutParams
    }
    view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
    val handleGestureInsets = handler.handleGestureInsets
    // The gesture inset is stored only when the handler asks for it. The behavior's S is then
    // called whenever the bottom inset or the gesture inset may have changed.
    if (handleGestureInsets) {
      behavior.gestureInsetBottom = gestureInsets.bottom
    }
    if (paddingBottomSystemWindowInsets || handleGestureInsets) {
      behavior.S()
    }
    // Returned unconsumed, so other listeners see the same insets.
    return insets
  }

  /**
   * Any throwable from counting is logged and swallowed instead of reaching the caller.
   */
  override fun recordLostEvent(reason: DiscardReason, category: DataCategory, count: Long) {
    try {
      recordCount(reason.reason, category.category, count)
    } catch (e: Throwable) {
      (secondary as SentryOptions).logger.log(SentryLevel.ERROR, e, "Unable to record lost event.")
    }
  }

  /**
   * Reads every resource named sentry-debug-meta.properties visible to the class loader, producing
   * one Properties object per file in the loader's order. A file whose load throws a
   * RuntimeException is logged and skipped. An IOException, whether from the lookup or a read,
   * ends the search but keeps the files already loaded. Returns null, not an empty list, when
   * nothing was loaded.
   */
  override fun loadDebugMeta(): List<Properties>? {
    val logger = primary as ILogger
    val debugMetaProperties = ArrayList<Properties>()
    try {
      val resources = (secondary as ClassLoader).getResources("sentry-debug-meta.properties")
      while (resources.hasMoreElements()) {
        val url = resources.nextElement()
        try {
          // use closes each stream even when load throws.
          url.openStream().use { stream ->
            val properties = Properties()
            properties.load(stream)
            debugMetaProperties.add(properties)
            logger.log(SentryLevel.INFO, "Debug Meta Data Properties loaded from %s", url)
          }
        } catch (e: RuntimeException) {
          logger.log(SentryLevel.ERROR, e, "%s file is malformed.", url)
        }
      }
    } catch (e: IOException) {
      logger.log(SentryLevel.ERROR, e, "Failed to load %s", "sentry-debug-meta.properties")
    }
    if (debugMetaProperties.isEmpty()) {
      logger.log(SentryLevel.INFO, "No %s file was found.", "sentry-debug-meta.properties")
      return null
    }
    return debugMetaProperties
  }

  /**
   * Caches on two levels: one ParametrizedCacheEntry per class, then one result per list of type
   * arguments, with each argument wrapped in KTypeWrapper to form the map key. runCatching inside
   * getOrPut also stores failures, so a failed lookup is cached and returned again rather than
   * recomputed. On a concurrent map, getOrPut may run the computation in two racing threads, but
   * only the first stored value is kept and returned.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(key: KClass<*>, types: ArrayList<KType>): Result<TypeSerializer?> {
    val cache = secondary as ConcurrentHashMap<Class<*>, ParametrizedCacheEntry>
    val entry = cache.getOrPut(key.java) { ParametrizedCacheEntry() }
    val wrappedTypes = types.map { KTypeWrapper(it) }
    val serializers = entry.serializers as ConcurrentHashMap<List<KTypeWrapper>, Result<TypeSerializer?>>
    return serializers.getOrPut(wrappedTypes) {
      runCatching { (primary as Function2<KClass<*>, List<KType>, TypeSerializer?>).invoke(key, types) }
    }
  }

  /**
   * A lost client report is not itself counted as lost. Instead its counts are put back through
   * restoreCounts so they appear in a later report; if parsing it fails, that is logged without
   * the exception. Every other item counts once in its category. A transaction item also adds its
   * spans under the Span category, and the transaction itself counts as one: 4 child spans record
   * 5. A null item is ignored.
   */
  override fun recordLostEnvelopeItem(reason: DiscardReason, item: SentryEnvelopeItem?) {
    val options = secondary as SentryOptions
    if (item == null) {
      return
    }
    try {
      val itemType = item.header.type
      if (SentryItemType.ClientReport == itemType) {
        try {
          restoreCounts(item.getClientReport(options.serializer))
        } catch (e: Exception) {
          options.logger.log(SentryLevel.ERROR, "Unable to restore counts from previous client report.")
        }
      } else {
        val category = categoryFromItemType(itemType)
        if (category == DataCategory.Transaction) {
          val transaction = item.getTransaction(options.serializer)
          if (transaction != null) {
            val spans = transaction.spans
            // The transaction itself counts as a span too.
            recordCount(reason.reason, DataCategory.Span.category, spans.size + 1L)
          }
        }
        recordCount(reason.reason, category.category, 1L)
      }
    } catch (e: Throwable) {
      options.logger.log(SentryLevel.ERROR, e, "Unable to record lost envelope item.")
    }
  }

  override fun getOutputFormat(): MediaFormat {
    return (primary as MediaCodec).outputFormat
  }

  /**
   * When the task finishes, removes this instance's completion source from the registry's
   * callbacks map.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onComplete(task: Task) {
    ((secondary as CallbackRegistry).callbacks as MutableMap<Any?, Any?>).remove(primary as TaskCompletionSource)
  }

  override fun detachOutputSurface() {
    (primary as MediaCodec).detachOutputSurface()
  }

  /**
   * Kind 12 prints each change as (oldStart,oldEnd)->(newStart,newEnd), separated by commas.
   * Example: ChangeList(changes=[(2,5)->(2,3)]). An empty list prints ChangeList(changes=[]).
   */
  override fun toString(): String {
    when (kind) {
      9 -> return (secondary as SortedNodeSet).toString()
      12 -> {
        val builder = StringBuilder("ChangeList(changes=[")
        val changes = primary as ObjectVector
        val size = changes.size
        if (size > 0) {
          val content = changes.content
          var i = 0
          do {
            val change = content[i] as TextChange
            builder.append("(" + change.oldStart + "," + change.oldEnd + ")->(" + change.newStart + "," + change.newEnd + ")")
            if (i < (primary as ObjectVector).size - 1) {
              builder.append(", ")
            }
          } while (++i < size)
        }
        return builder.append("])").toString()
      }
      else -> return super.toString()
    }
  }

  override fun getInputBuffer(index: Int): ByteBuffer? {
    return (primary as MediaCodec).getInputBuffer(index)
  }

  override fun setOutputSurface(surface: Surface) {
    (primary as MediaCodec).setOutputSurface(surface)
  }

  override fun getOutputBuffer(index: Int): ByteBuffer? {
    return (primary as MediaCodec).getOutputBuffer(index)
  }

  /**
   * Wraps the adapter's own FrameRenderedCallback in a framework listener, with this adapter
   * passed in, and registers it on the given handler.
   */
  override fun setOnFrameRenderedListener(listener: FrameRenderedCallback, handler: Handler) {
    val wrapper = FrameRenderedListenerWrapper(this, listener, 1)
    (primary as MediaCodec).setOnFrameRenderedListener(wrapper, handler)
  }

  override fun releaseOutputBuffer(index: Int, renderTimeNs: Long) {
    (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
  }

  /**
   * Uses a zero timeout, so it returns at once, with a negative index when no input buffer is
   * free.
   */
  override fun dequeueInputBufferIndex(): Int {
    return (primary as MediaCodec).dequeueInputBuffer(0L)
  }

  /**
   * Takes secondary before primary.
   */
  constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
    this.kind = kind
    this.secondary = secondary
    this.primary = primary
  }

  /**
   * Leaves secondary null. When primary is a Context, getBackendFactory reads that null as "map
   * not built yet".
   */
  constructor(primary: Any?, kind: Int) {
    this.kind = kind
    this.secondary = null
    this.primary = primary
  }

  /**
   * Kind 26, the JSON writer: primary wraps the output, and secondary holds the helper used by
   * value(logger, value).
   */
  constructor(writer: Writer, maxDepth: Int) {
    this.kind = 26
    this.primary = JsonWriter(writer)
    this.secondary = j0_2(maxDepth)
  }

  /**
   * Kinds without a case of their own get two empty ArrayLists, the layout used by addResult,
   * addRanges and addParsingResult. For kind 9, the lazy map uses NONE mode, which does no locking
   * on first access.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      9 -> {
        primary = lazy(LazyThreadSafetyMode.NONE, MapFactory.INSTANCE)
        val comparator = DepthComparator(1)
        secondary = SortedNodeSet(comparator)
      }
      11 -> {
        primary = ObjectVector(arrayOfNulls<Reference<*>>(16))
        secondary = ReferenceQueue<Any>()
      }
      20 -> {
        val availability = ApiAvailability.instance
        primary = SparseIntArray()
        secondary = availability
      }
      21 -> {
        primary = AtomicReference<Any?>()
        secondary = CompactSet(0)
      }
      else -> {
        primary = ArrayList<Any?>()
        secondary = ArrayList<Any?>()
      }
    }
  }

  constructor(factory: ComponentFactory) {
    this.kind = 19
    this.primary = HashMap<Any?, Any?>()
    this.secondary = factory
  }

  /**
   * Kind 29, the client-report recorder. secondary holds the options used for logging and
   * serialization; primary holds the counter storage that recordCount and attachReportToEnvelope
   * read.
   */
  constructor(options: SentryOptions) {
    this.kind = 29
    this.secondary = options
    this.primary = j0_2(8, 0.toByte())
  }

  /**
   * getClassLoader returns null for classes loaded by the bootstrap loader, so loadDebugMeta falls
   * back to the system loader in that case.
   */
  constructor(logger: ILogger) {
    this.kind = 0
    val classLoader = c_2::class.java.classLoader
    this.primary = logger
    this.secondary = classLoader ?: ClassLoader.getSystemClassLoader()
  }

  /**
   * Kind 27, an envelope: the header sits in primary and the item collection in secondary. Both
   * are passed through requireNonNull before being stored.
   */
  constructor(header: SentryEnvelopeHeader?, items: Collection<*>?) {
    this.kind = 27
    Preconditions.requireNonNull(header, "SentryEnvelopeHeader is required.")
    this.primary = header
    Preconditions.requireNonNull(items, "SentryEnvelope items are required.")
    this.secondary = items
  }

  /**
   * Starts an empty change list or deep-copies the changes of previous, so later trackChange calls
   * on either list leave the other unchanged. A null previous, or one whose primary is null, gives
   * an empty list.
   */
  constructor(previous: c_2?) {
    this.kind = 12
    this.primary = ObjectVector(arrayOfNulls<TextChange>(16))
    this.secondary = ObjectVector(arrayOfNulls<TextChange>(16))
    if (previous != null) {
      val changes = previous.primary as ObjectVector?
      if (changes != null) {
        val size = changes.size
        if (size > 0) {
          val content = changes.content
          var i = 0
          do {
            val change = content[i] as TextChange
            (primary as ObjectVector).add(TextChange(change.newStart, change.newEnd, change.oldStart, change.oldEnd))
          } while (++i < size)
        }
      }
    }
  }

  /**
   * Kind 14, used by the single-argument get.
   */
  constructor(compute: Function1<KClass<*>, TypeSerializer?>) {
    this.kind = 14
    this.primary = compute
    this.secondary = ClassValueCache()
  }

  /**
   * Builds a single-item envelope whose header is made from the event id and SDK version, with
   * null as the third header argument.
   */
  constructor(eventId: SentryId?, sdkVersion: SdkVersion?, item: SentryEnvelopeItem?) {
    this.kind = 27
    this.primary = SentryEnvelopeHeader(eventId, sdkVersion, null)
    val items = ArrayList<SentryEnvelopeItem?>(1)
    items.add(item)
    this.secondary = items
  }

  /**
   * The root item is pushed after the logger check, so peek on a new instance returns it.
   * LinkedBlockingDeque rejects null elements, so a null root makes push throw.
   */
  constructor(logger: ILogger?, rootStackItem: S1_2?) {
    this.kind = 28
    val deque = LinkedBlockingDeque<S1_2?>()
    this.secondary = deque
    Preconditions.requireNonNull(logger, "logger is required")
    this.primary = logger
    deque.push(rootStackItem)
  }

  /**
   * On API 35 and up with a helper, the codec is added to the helper's controller, if there is
   * one, and then to the helper's registered set. checkState requires that the set did not already
   * contain this codec. If the controller refuses the codec, it is left out of the set. release
   * undoes this registration.
   */
  @Suppress("UNCHECKED_CAST")
  constructor(codec: MediaCodec, loudnessHelper: LoudnessCodecHelper?) {
    this.kind = 3
    this.primary = codec
    this.secondary = loudnessHelper
    if (DeviceInfo.SDK_INT >= 35 && loudnessHelper != null) {
      val controller = loudnessHelper.controller as LoudnessCodecController?
      if (controller == null || controller.addMediaCodec(codec)) {
        Assertions.checkState((loudnessHelper.registeredCodecs as HashSet<MediaCodec>).add(codec))
      }
    }
  }

  constructor(channel: io.ktor.utils.io.e_2, job: JobHandle) {
    this.kind = 25
    this.primary = channel
    this.secondary = job
  }

  /**
   * flags starts at 0; each query sets its own flags before testing.
   */
  constructor(callback: BoundsCallback) {
    this.kind = 4
    this.primary = callback
    val flags = BoundFlags()
    flags.flags = 0
    this.secondary = flags
  }

  /**
   * Kind 15, used by the two-argument get.
   */
  constructor(compute: Function2<KClass<*>, List<KType>, TypeSerializer?>) {
    this.kind = 15
    this.primary = compute
    this.secondary = ConcurrentHashMap<Class<*>, ParametrizedCacheEntry>()
  }

  constructor(animator: Animator?) {
    this.kind = 24
    this.primary = null
    this.secondary = animator
  }

  /**
   * Starts with a default keep-on-screen condition until setKeepOnScreenCondition replaces it.
   */
  constructor(activity: MainActivity) {
    this.kind = 8
    this.primary = activity
    this.secondary = DefaultKeepOnScreenCondition(8)
  }

  constructor(
    modifierNode: ModifierNode?,
    start: Long,
    end: Long,
    weight: Float,
    state: ContentState?,
    eventHandler: EventHandler?,
  ) {
    // Kind 22: primary holds the content state and secondary the event handler.
    this.kind = 22
    this.primary = state
    this.secondary = eventHandler
  }
}
