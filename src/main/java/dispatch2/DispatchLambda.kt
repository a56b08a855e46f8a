/*
 * Runs one of many small zero-argument actions, picking it by an integer kind and feeding it a
 * single captured object that each branch casts to the type it needs. A call to invoke dispatches
 * on kind, so the captured value must match that branch's cast or the call throws
 * ClassCastException; any kind not listed, including negatives and values above 28, goes to the
 * last branch. Branches range from one-line reads and callbacks to a multimap build, frame-clock
 * resumption, an observer notification loop and a zip central-directory reader that lists
 * classpath roots. Branches share no state: each reads or changes only its captured object and
 * returns its result boxed as Any?.
 */
package dispatch2

import actions.ActionHolder
import actions.ToggleHolder
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.drawing.CacheRecord
import app.drawing.CachedDrawModifier
import app.lambdas.SwitchLambda
import app.platform.AndroidPlatformHelper
import archive.EndOfDirectory
import async.CoroutineLauncher
import async.CoroutineScopeHolder
import async.ResumableWaiter
import connection.PooledConnection
import fileio.Buffering
import fileio.ByteReader
import fileio.FilePath
import fileio.FileStore
import fileio.ZipFileStore
import frames.FrameHolder
import frames.FrameWaiter
import geometry.Offset
import geometry.Size
import handles.Handle
import io.sentry.m1_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import javax.net.ssl.SSLPeerUnverifiedException
import kinds.NodeKind
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import layoutnodes.LayoutNodes
import nodetree.NodeLookup
import nodeupdates.NodeUpdates
import observation.ScopeObserver
import observation.SnapshotObserverState
import painting.DrawState
import popup.PopupLayout
import resourcefs.ArchiveEntry
import resourcefs.ClasspathFileStore
import resourcefs.EntryPredicate
import resourcefs.ZipEntries
import restore.RestorableEntry
import runtime.CompositeKey
import runtime.CoordinatorState
import runtime.EntryIndex
import runtime.FrameCoordinator
import runtime.KeyedEntries
import runtime.ObservedValue
import scatter.ScatterMultiMap
import scrollstate.GridScroller
import scrollstate.ScrollAnimator
import scrollui.ScrollDefaults
import textinput.InputConnectionHost
import textinput.ViewReference
import tree.ChildNode
import tree.TreeNode
import treeimpl.RootNode
import units.ScaleInfo

/**
 * Pairs a captured object with a branch selector, so one class can serve as many different
 * Function0 values; kind is fixed at construction and the same captured object is reused on every
 * call.
 */
class DispatchLambda(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each branch returns its own result, so callers must know which kind they built to cast the
     * Any? back correctly.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val outer = captured as CaptchaResultListener
                // Starts from a fixed packed value, which is returned unchanged unless the branch
                // below computes a real offset.
                var result: Long = 9205357640488583168L
                // The offset is computed only when alwaysActive is set or the selection mode is
                // Touch; in every other mode the preset packed value is wrapped and returned.
                if (
                    outer.alwaysActive ||
                        (outer.selection.mode.value as ColorPickerHelper) == ColorPickerHelper.Touch
                ) {
                    val scaleInfo = outer.layoutSize.value as ScaleInfo
                    result = OffsetCalculator.computeOffset(
                        outer.anchor,
                        outer.selection,
                        outer.handle,
                        scaleInfo.packedValue
                    )
                }
                return Offset(result) as Any?
            }
            1 -> {
                val outer = captured as FrameHolder
                // The pending job is cleared before the invalidations run, so the same work is not
                // left queued as pending afterwards; the branch always reports true.
                outer.pendingJob = null
                com.bumptech.glide.c_2.B(outer)
                LayoutNodes.invalidate(outer)
                NodeUpdates.invalidate(outer)
                return true as Any?
            }
            2 -> {
                val outer = captured as FrameWaiter
                // Same order as kind 1, but the cleared field is pendingCallback on a FrameWaiter.
                outer.pendingCallback = null
                com.bumptech.glide.c_2.B(outer)
                LayoutNodes.invalidate(outer)
                NodeUpdates.invalidate(outer)
                return true as Any?
            }
            3 -> {
                val spec = ScrollDefaults.spec
                val outer = captured as ObservedValue
                // Copies the packed value into a fresh Offset rather than returning the observed
                // object, so the caller gets a value read at call time.
                return Offset((outer.value as Offset).packedValue) as Any?
            }
            4 -> {
                NodeUpdates.invalidate(captured as Handle)
                return Unit as Any?
            }
            5 -> {
                // Returns the captured list itself, not a copy, so later changes to that list stay
                // visible to the caller.
                return captured as List<*> as Any?
            }
            6 -> {
                // The secondary constructor uses kind 6, so wrapping any Function0 gives a
                // certificate-list supplier that treats an unverified peer as having no
                // certificates.
                try {
                    val block = captured as Function0<*>
                    return block.invoke() as List<*> as Any?
                } catch (ex: SSLPeerUnverifiedException) {
                    // An SSLPeerUnverifiedException from the block yields an empty list instead of
                    // an error; other exceptions still propagate.
                    return emptyList<X509Certificate>() as Any?
                }
            }
            7 -> {
                val group = captured as KeyedEntries
                // Groups entries by key: an entry whose data is non-null is keyed by the key and
                // data together, so entries with equal keys but different data land in separate
                // groups.
                val map = ScatterMultiMap(group.entries.size)
                for (modifier in group.entries) {
                    var scope: Any = modifier
                    val data = modifier.data
                    val key = if (data != null) {
                        CompositeKey(modifier.key, data)
                    } else {
                        modifier.key
                    }
                    // A negative index means the key is absent, and its bitwise inverse gives the
                    // free slot; for example, -4 inverts to slot 3.
                    val index = map.findKeyIndex(key)
                    val found = index >= 0
                    val current = if (found) map.values[index] else null
                    // The first entry for a key is stored bare; the second turns the slot into a
                    // two-element list; a third is appended to that list. With entries a, b, c on
                    // one key the slot holds a, then [a, b], then [a, b, c].
                    scope = when {
                        current == null -> scope
                        current is MutableList<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            (current as MutableList<Any>).apply { add(scope) }
                        }
                        else -> mutableListOf<Any>(current, scope)
                    }
                    if (!found) {
                        val newIndex = index.inv()
                        map.keys[newIndex] = key
                        map.values[newIndex] = scope
                    } else {
                        map.values[index] = scope
                    }
                }
                return EntryIndex(map) as Any?
            }
            8 -> {
                val signal = captured as FrameCoordinator
                // The waiter is taken and the shutdown check made under stateLock, so the state
                // cannot change between the two reads.
                val toResume = synchronized(signal.stateLock) {
                    val waiter = signal.awaitingContinuation()
                    val state = signal.stateFlow.value as CoordinatorState
                    // Any state at or below ShuttingDown throws a cancellation carrying closeCause
                    // instead of handing back the waiter.
                    if (state <= CoordinatorState.ShuttingDown) {
                        throw CoroutineLauncher.createCancellation(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            signal.closeCause
                        )
                    }
                    waiter
                }
                // Resumption happens after the synchronized block ends, so code run by the resumed
                // continuation does not execute while stateLock is held; with no waiter nothing is
                // resumed.
                if (toResume != null) {
                    @Suppress("UNCHECKED_CAST")
                    (toResume as ResumableWaiter<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit as Any?
            }
            9 -> {
                val provider = captured as ViewReference
                // Looks up the input-method service through the context of the referenced view and
                // casts it to InputMethodManager.
                val service = (provider.view as View).context
                    .getSystemService("input_method")
                return service as InputMethodManager as Any?
            }
            10 -> {
                val handler = captured as InputConnectionHost
                // Passing false makes the connection a non-full editor in the platform's
                // BaseInputConnection sense.
                return BaseInputConnection(handler.view, false) as Any?
            }
            11 -> {
                val viewModel = captured as androidx.lifecycle.X_2
                return androidx.lifecycle.K_2.i(viewModel) as Any?
            }
            12 -> {
                val factory = captured as SwitchLambda
                // The file comes from invoking the captured factory, so a new File is produced on
                // each call.
                val file = factory.invoke() as File
                // Only the exact extension preferences_pb is accepted; a file named data.pb or
                // with no extension throws IllegalStateException before any path is built.
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                val separator = FilePath.SEPARATOR
                val absoluteFile = file.absoluteFile
                // Converts the absolute form, so a relative file resolves against the process
                // working directory first.
                return AndroidPlatformHelper.toPath(absoluteFile) as Any?
            }
            13 -> {
                val handshake = captured as PooledConnection
                // The !! throws NullPointerException when the pooled connection has no TLS
                // handshake; each peer certificate is cast to X509Certificate, and a certificate
                // of another type throws.
                return handshake.tlsHandshake!!.peerCertificates().map {
                    it as Certificate as X509Certificate
                } as Any?
            }
            14 -> {
                val drawState = captured as DrawState
                // A size is measured only when the stored packed size is not the fixed packed
                // value and not empty; otherwise the branch returns null and the delegate is not
                // called.
                val size = if (
                    (drawState.sizeState.value as Size).packedValue != 9205357640488583168L &&
                        !Size.isEmpty((drawState.sizeState.value as Size).packedValue)
                ) {
                    drawState.delegate.measure((drawState.sizeState.value as Size).packedValue)
                } else {
                    null
                }
                return size as Any?
            }
            15 -> {
                val d = captured as io.sentry.android.replay.capture.d_2
                return d.h as Any?
            }
            16 -> {
                val executor = captured as ScheduledExecutorService?
                return (executor ?: Executors.newSingleThreadScheduledExecutor(
                    io.sentry.y_2(4)
                )) as Any?
            }
            17 -> {
                val d = captured as io.sentry.android.replay.video.d_2
                val bitRate = d.b.e
                var adjustedBitRate = bitRate
                try {
                    val encoder = d.e.codecInfo
                    val type = d.b.f
                    val capabilities = encoder.getCapabilitiesForType(type)
                    val videoCaps = capabilities.videoCapabilities
                    // When the requested bit rate lies outside the encoder's supported range, it
                    // is logged and clamped to the nearest bound; a value inside the range is
                    // kept.
                    if (!videoCaps.bitrateRange.contains(adjustedBitRate)) {
                        d.a.logger.j(
                            m1_2.DEBUG,
                            "Encoder doesn't support the provided bitRate: $adjustedBitRate, " +
                                "the value will be clamped to the closest one"
                        )
                        adjustedBitRate = videoCaps.bitrateRange.clamp(adjustedBitRate) as Int
                    }
                } catch (t: Throwable) {
                    d.a.logger.q(
                        m1_2.DEBUG,
                        "Could not retrieve MediaCodec info",
                        t
                    )
                }
                val format = MediaFormat.createVideoFormat(
                    d.b.f,
                    d.b.b,
                    d.b.c
                ).apply {
                    // The color format declares surface input, and the i-frame interval of 6 is in
                    // seconds as MediaFormat defines that key.
                    setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                    setInteger("bitrate", adjustedBitRate)
                    setFloat("frame-rate", d.b.d)
                    setInteger("i-frame-interval", 6)
                }
                return format as Any?
            }
            18 -> {
                val counter = captured as io.sentry.android.sqlite.b_2
                return counter.c.count as Any?
            }
            19 -> {
                val v = captured as io.sentry.android.sqlite.f_2
                return v.c.q() as Any?
            }
            20 -> {
                val delegate = captured as RestorableEntry
                val thisObj = delegate.converter
                val thisObject = delegate.value
                // The converter runs only when the entry already holds a value; an unset value
                // throws IllegalArgumentException instead of producing a result.
                if (thisObject != null) {
                    return thisObj.resolve(delegate, thisObject) as Any?
                }
                throw IllegalArgumentException("Value should be initialized")
            }
            21 -> {
                // The outer loop repeats as long as drainChanges reports more changes, so
                // notifications caused while sending are delivered on a later pass.
                do {
                    val state = captured as SnapshotObserverState
                    val scopes = state.observedScopes
                    val callbacks = state.observedScopes
                    // scopes and callbacks are the same object, and it also serves as the lock;
                    // sendingNotifications makes a re-entrant call on the same thread skip sending
                    // rather than recurse.
                    synchronized(scopes) {
                        if (!state.sendingNotifications) {
                            state.sendingNotifications = true
                            try {
                                val count = callbacks.size
                                if (count > 0) {
                                    val callbackValues = callbacks.content
                                    var i = 0
                                    do {
                                        val callback = callbackValues[i] as ScopeObserver
                                        // Each observer's invalidated set is walked slot by slot,
                                        // onChanged is called for every used slot, and the set is
                                        // cleared afterwards.
                                        val ordered = callback.invalidated
                                        val scopesMap = ordered.elements
                                        val metadata = ordered.metadata
                                        val last = metadata.size - 2
                                        if (last >= 0) {
                                            var index = 0
                                            // each metadata word covers 8 slots; a byte below 0x80 marks a used slot
                                            while (true) {
                                                var slot = metadata[index]
                                                val eliminated = slot.inv() shl 7
                                                // Only words that pass this mask test are scanned
                                                // byte by byte; other words are skipped whole.
                                                if (((eliminated and slot) and -9187201950435737472L) !=
                                                    -9187201950435737472L
                                                ) {
                                                    // bound is 0 while index is below last and 1 when
                                                    // index equals last, so the final word scans 7
                                                    // slots, not 8. With last = 2, words 0 and 1 scan 8
                                                    // slots each, word 2 scans 7 and then the loop
                                                    // breaks.
                                                    val bound = (index - last).inv().ushr(31)
                                                    val loop = minOf(8 - bound, 8)
                                                    for (slotOffset in 0 until loop) {
                                                        if ((slot and 255L) < 128L) {
                                                            val scope = scopesMap[(index shl 3) + slotOffset]
                                                            callback.onChanged.invoke(scope)
                                                        }
                                                        slot = slot shr 8
                                                    }
                                                    if (loop != 8) {
                                                        break
                                                    }
                                                }
                                                if (index == last) {
                                                    break
                                                }
                                                index += 1
                                            }
                                        }
                                        // Clearing after the walk means scopes invalidated again
                                        // during onChanged are added to a set that has not yet
                                        // been cleared, and are dropped by this call.
                                        ordered.clear()
                                        i += 1
                                    } while (i < count)
                                }
                            } finally {
                                // The flag is reset in finally, so a throwing callback does not
                                // leave notifications blocked for later calls.
                                state.sendingNotifications = false
                            }
                        }
                    }
                } while (SnapshotObserverState.drainChanges(captured as SnapshotObserverState))
                return Unit as Any?
            }
            22 -> {
                val controls = captured as PopupLayout
                val coordinates = PopupLayout.parentCoordinates(controls)
                // true only when parent coordinates exist, are attached, and the popup content
                // size is known.
                val attached = (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null
                return (attached && controls.popupContentSize != null) as Any?
            }
            23 -> {
                val scanner = captured as ClasspathFileStore
                val loader = scanner.classLoader
                // The first pass keeps only file-protocol roots of the class loader; resources
                // with any other protocol are dropped.
                val resources = Collections.list(loader.getResources(""))
                val fileRoots = ArrayList<Pair<FileStore, FilePath>>()
                // systemStore is updated on each pass of the loop below and is used again
                // afterwards to open jar files.
                var systemStore = scanner.systemStore
                for (resource in resources) {
                    systemStore = scanner.systemStore
                    val pair = if (resource.protocol == "file") {
                        val separator = FilePath.SEPARATOR
                        systemStore to AndroidPlatformHelper.toPath(File(resource.toURI()))
                    } else {
                        null
                    }
                    if (pair != null) fileRoots.add(pair)
                }
                // The second pass finds jars through their manifest resources; only jar:file: URLs
                // containing a bang are kept, and the part between the jar: prefix and the bang is
                // taken as the jar's file URI.
                val manifestResources = Collections.list(
                    loader.getResources("META-INF/MANIFEST.MF")
                )
                val jarRoots = ArrayList<Pair<ZipFileStore, FilePath>>()
                for (resource in manifestResources) {
                    val urlString = resource.toString()
                    var pair: Pair<ZipFileStore, FilePath>? = null
                    if (urlString.startsWith("jar:file:")) {
                        val bang = urlString.indexOf("!")
                        if (bang != -1) {
                            val separator = FilePath.SEPARATOR
                            val jarUrl = urlString.substring("jar:".length, bang)
                            val jarPath = AndroidPlatformHelper.toPath(File(URI.create(jarUrl)))
                            val predicate = EntryPredicate.INSTANCE
                            val zipStore = systemStore.openReadOnly(jarPath).use { handle ->
                                // locate the end of central directory record, scanning back over a trailing comment
                                var scanOffset = handle.size() - 22
                                // A file shorter than 22 bytes cannot hold the record, so it fails
                                // at once.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var source: ByteReader
                                var diskNumber = 0
                                var directoryDisk = 0
                                var diskEntryCount = 0L
                                var totalEntryCount = 0L
                                while (true) {
                                    // A fresh buffered source is opened at each candidate offset;
                                    // on a match it is left open for the reads that follow the
                                    // loop.
                                    source = Buffering.buffer(handle.source(scanOffset))
                                    try {
                                        if (source.readIntLe() == 101010256) {
                                            // Each 16-bit field is masked with 0xffff to read it
                                            // as unsigned, so a stored -1 becomes 65535.
                                            diskNumber = source.readShortLe().toInt() and 0xffff
                                            directoryDisk = source.readShortLe().toInt() and 0xffff
                                            diskEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            break
                                        }
                                    } catch (e: Throwable) {
                                        source.close()
                                        throw e
                                    }
                                    source.close()
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                lateinit var record: EndOfDirectory
                                var commentLength = 0
                                try {
                                    // Archives split across disks, shown by differing entry counts
                                    // or non-zero disk numbers, are rejected.
                                    if (diskEntryCount != totalEntryCount || diskNumber != 0 || directoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // The four bytes between the entry counts and the directory
                                    // offset are not used here.
                                    source.skip(4L)
                                    val directoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentLength = source.readShortLe().toInt() and 0xffff
                                    record = EndOfDirectory(diskEntryCount, directoryOffset, commentLength)
                                    // The comment is read only to move past it; its text is
                                    // discarded.
                                    source.readUtf8(commentLength.toLong())
                                } catch (e: Throwable) {
                                    source.close()
                                    throw e
                                }
                                source.close()
                                // a zip64 locator, if present, sits just before the end record
                                val locatorOffset = scanOffset - 20
                                // If the locator's signature matches, the values from its target
                                // record replace the record read above, keeping the same comment
                                // length.
                                if (locatorOffset > 0L) {
                                    Buffering.buffer(handle.source(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val locatorDisk = locator.readIntLe()
                                            val zip64Offset = locator.readLongLe()
                                            // The locator must name disk 0 and a total of one
                                            // disk, or the archive counts as spanned.
                                            if (locator.readIntLe() != 1 || locatorDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            Buffering.buffer(handle.source(zip64Offset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " +
                                                            ZipEntries.hex(101075792) + " but was " +
                                                            ZipEntries.hex(signature)
                                                    )
                                                }
                                                zip64.skip(12L)
                                                val zip64DiskNumber = zip64.readIntLe()
                                                val zip64DirectoryDisk = zip64.readIntLe()
                                                val zip64EntryCount = zip64.readLongLe()
                                                // The 64-bit entry counts must agree and both disk
                                                // numbers be zero, repeating the spanned check for
                                                // this record.
                                                if (zip64EntryCount != zip64.readLongLe() ||
                                                    zip64DiskNumber != 0 || zip64DirectoryDisk != 0
                                                ) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64.skip(8L)
                                                val zip64DirectoryOffset = zip64.readLongLe()
                                                record = EndOfDirectory(zip64EntryCount, zip64DirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }
                                val directoryOffset = record.directoryOffset
                                val entries = ArrayList<ArchiveEntry>()
                                Buffering.buffer(handle.source(directoryOffset)).use { directory ->
                                    val entryCount = record.entryCount
                                    var entryIndex = 0L
                                    while (entryIndex < entryCount) {
                                        val entry = ZipEntries.readEntry(directory)
                                        // Every local header must sit before the central
                                        // directory; an entry pointing at or past it makes the
                                        // whole archive fail.
                                        if (entry.offset >= directoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries that fail the predicate are dropped; the index
                                        // is built only from those kept.
                                        if (predicate.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                        entryIndex += 1L
                                    }
                                }
                                ZipFileStore(jarPath, systemStore, ZipEntries.buildIndex(entries))
                            }
                            // Each jar becomes a zip-backed store rooted at
                            // ClasspathFileStore.ROOT.
                            pair = zipStore to ClasspathFileStore.ROOT
                        }
                    }
                    if (pair != null) jarRoots.add(pair)
                }
                // Directory roots come before jar roots in the returned list, each group in
                // class-loader order.
                return (fileRoots + jarRoots) as Any?
            }
            24 -> {
                val modifier = captured as CachedDrawModifier
                var cachedRecord = modifier.cacheRecord
                // The cache record is created lazily and then kept on the modifier, so later calls
                // reuse it.
                if (cachedRecord == null) {
                    cachedRecord = CacheRecord()
                    modifier.cacheRecord = cachedRecord
                }
                // A record that has lost its graphics context is reset before the owner's current
                // context is attached; a record that still has one is returned untouched.
                if (cachedRecord.graphicsContext == null) {
                    val graphicsContext = NodeLookup.requireOwner(modifier).graphicsContext
                    cachedRecord.reset()
                    cachedRecord.graphicsContext = graphicsContext
                }
                return cachedRecord as Any?
            }
            25 -> {
                val node: TreeNode = captured as RootNode
                // The check runs on the root first, then only on children of kind TARGET; children
                // of other kinds are never checked.
                if (io.sentry.hints.i_2.x(node)) {
                    return true as Any?
                }
                for (item in node.children) {
                    val child = item as ChildNode
                    if (child.kind == NodeKind.TARGET && io.sentry.hints.i_2.x(child)) {
                        return true as Any?
                    }
                }
                return false as Any?
            }
            26 -> {
                val holder = captured as CoroutineScopeHolder
                // Builds the animator from the holder's coroutine context.
                return ScrollAnimator.fromContext(holder.coroutineContext) as Any?
            }
            27 -> {
                val animator = captured as GridScroller
                val target = animator.activeTarget
                // With no active target the cached value becomes 0; otherwise the target's current
                // value is truncated to a Long.
                animator.cachedValue = if (target != null) {
                    (target.valueState.value as Number).toLong()
                } else {
                    0L
                }
                return Unit as Any?
            }
            28 -> {
                val forwarder = captured as ActionHolder
                val keyboardInput = forwarder.action
                // The action is required and always run; the branch reports true afterwards.
                keyboardInput.invoke()
                return true as Any?
            }
            else -> {
                val forwarder = captured as ToggleHolder
                val block = forwarder.callback
                // A null callback is skipped, yet the branch still reports true.
                block?.invoke()
                return true as Any?
            }
        }
    }

    /**
     * Fixes kind to 6, the branch that invokes a captured function and maps an unverified peer to
     * an empty list.
     */
    constructor(function: Function0<*>) : this(function, 6)
}
