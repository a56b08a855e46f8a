/*
 * Runs one of 29 numbered actions (kinds 0 to 28) or a fallback, all behind a single zero-argument
 * function object; `kind` picks the action and `target` and `argument` are cast to the types that
 * action expects. Most kinds are fire-and-forget side effects returning Unit; others compute a
 * value such as a visible-range object, a transformed text, a handle position, a file or a colour.
 * The class keeps no state of its own, but several kinds write back into their target: a load job,
 * a cached rich text, stored scroll values or a state holder. Kind 15 depends on the scroll values
 * a previous call of the same object stored, so its calls build on each other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import accessibility.AccessibilityBridge
import accessibility.NodeWithBounds
import accessibility.ScrollObservation
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.material3.H6_2
import androidx.compose.material3.i1_2
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.AndroidComposeView
import animation.Easings
import app.support.CoroutineLauncher
import app.ui.helpers.Color2
import app.ui3.AccessibilityWatcher
import app.ui3.AnchoredDraggableState
import app.ui3.Api33Helper
import buffers.TextSnapshot
import casts.ListenerCasts
import checks.Assertions
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.l
import editing.SelectionController
import entries.EntryNavigator
import factories.Factory
import factories.FactoryProvider
import fields.CodepointTransform
import fields.InputNode
import fields.OffsetMap
import fields.RangeMapper
import fields.TransformedState
import fields.TransformedText
import flows.SignalImpl
import focus.FocusActions
import geometry.Bounds
import geometry.Point
import grid.GridContent
import grid.GridState
import grid.GridVisibleRange
import app.ui.helpers.ComposeHelpers
import images.ImageHolder
import images.ImageLoadBlock
import injection.Dependencies
import instances.NamedInstance
import interop.HostedView
import java.io.File
import keys.KeyIndexMap
import kotlin.jvm.internal.Lambda
import layout.Piece
import layout.PlacingScope
import list.ListContent
import list.ListState
import list.SwitchVisibleRange
import nodes.Coordinator
import nodes.Delegate
import nodes.DelegateScope
import nodes.MeasurePass
import nodes.NodeWrapper
import nodes.Owners
import nodes.PlacementRequest
import pointer.PointerEvent
import points.PointFactory
import runtime.ChangeSinkImpl
import runtime.MutableValue
import runtime.ReadableState
import scopes.ContextTaskScope
import scopes.MainDispatcherHolder
import selection.FieldSelectionHost
import selection.SelectionHost
import selection.SelectionPositions
import sets.MutableHashSet
import shapes.BoundsFactory
import targets.ImageTarget
import text.RichText
import text.RichTextBuilder
import text.Span
import textfield.BuilderScope
import textfield.FieldState
import textfield.Handle
import textfield.KeyboardSettings
import textfield.StyledTextSource
import textinput.ActionCode
import textinput.ActionEvent
import textinput.FieldValue
import textinput.KeyboardKind
import units.Offsets
import units.PixelSize

// Packed value of a point with both coordinates unspecified.
private const val UNSPECIFIED_POINT = 9205357640488583168L

/**
 * Any pairing of `kind` with a target or argument of another type fails with a ClassCastException
 * when invoked, not when constructed; a kind outside 0 to 28 falls through to the colour
 * computation in the `else` branch.
 */
class SwitchLambda(val kind: Int, val target: Any?, val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The boolean is ignored, and this form always builds kind 0, which removes `entry` from
     * `host` on invocation.
     */
    constructor(host: EntryStack, entry: Entry, flag: Boolean) : this(0, host, entry)

    /**
     * The result type depends on the branch: Unit for side-effect kinds, `true` for the two action
     * handlers (10 and 17), and a computed object, or null, for the rest.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val value = argument as Entry
            (target as EntryStack).remove(value)
            Unit
        }
        1 -> {
            (target as EntryNavigator).pop(argument as Entry, false)
            Unit
        }
        2 -> {
            val t = target as ImageHolder
            val glideType = t.requestBuilder
            val requested = argument as RequestBuilder<*>
            // A load starts only if the holder's current request builder still equals the one
            // captured here, so a request replaced in the meantime is silently dropped.
            if (glideType == requested) {
                // The holder must not already have a running load job when a new one is launched.
                Assertions.check("", t.loadJob == null)
                // The job runs in the holder's own coroutine scope with the immediate main
                // dispatcher added, so work can start without waiting to be re-dispatched when
                // already on the main thread.
                val scope = t.coroutineScope()
                t.loadJob = CoroutineLauncher.launch(
                    ContextTaskScope(scope.coroutineContext.plus(MainDispatcherHolder.dispatcher.immediate)),
                    null,
                    null,
                    ImageLoadBlock(t, requested, null),
                    3
                )
            }
            Unit
        }
        3 -> {
            (target as l).b(argument as ImageTarget)
            Unit
        }
        4 -> {
            val current = (target as ReadableState).value as ListContent
            val listState = argument as ListState
            // The key-to-index map covers only the range of items near the current scroll
            // position, taken at the moment of invocation, together with the current list content.
            val keyIndexMap = KeyIndexMap(listState.scrollPosition.nearestRange.value as IntRange, current)
            SwitchVisibleRange(listState, current, keyIndexMap)
        }
        5 -> {
            val state = target as MutableValue
            // Flips the stored Boolean and marks the pointer event handled, so the click both
            // toggles and is consumed.
            state.value = !(state.value as Boolean)
            (argument as PointerEvent).handled = true
            Unit
        }
        6 -> {
            val current = (target as ReadableState).value as GridContent
            val gridState = argument as GridState
            // Grid counterpart of kind 4, built from the grid's nearest range and current content.
            val keyIndexMap = KeyIndexMap(gridState.scrollPosition.nearestRange.value as IntRange, current)
            GridVisibleRange(gridState, current, keyIndexMap)
        }
        7 -> {
            // A non-null bounds is returned unchanged; when it is null, bounds starting at offset
            // zero with the coordinator's size are produced, but only while the coordinator's tail
            // is attached, otherwise null.
            val value = target as Bounds?
            if (value == null) {
                (argument as Coordinator).takeIf { it.tail().isAttached }?.let { coordinator ->
                    BoundsFactory.fromOffsetAndSize(0L, ComposeHelpers.toSize(coordinator.size))
                }
            } else {
                value
            }
        }
        8 -> {
            val name = target as FieldValue
            val state = argument as MutableValue
            val selection = (state.value as FieldValue).selection
            // The state is overwritten when the selections differ, or when they match but the
            // compositions differ; if both match, nothing is written.
            if (Span.same(name.selection, selection)) {
                val composition = (state.value as FieldValue).composition
                if (name.composition != composition) {
                    state.value = name
                }
            } else {
                state.value = name
            }
            Unit
        }
        9 -> {
            val builder = target as StyledTextSource?
            var merged: RichText? = null
            if (builder != null) {
                val transforms = builder.transforms
                // With no transforms the cached text is reused; otherwise the text is rebuilt on
                // every call by applying each transform in order to a fresh builder, and the
                // result replaces the cache.
                val built = if (transforms.isEmpty()) {
                    builder.cached
                } else {
                    val textBuilder = RichTextBuilder()
                    textBuilder.append(builder.text)
                    val scope = BuilderScope(textBuilder)
                    for (i in 0 until transforms.size) {
                        transforms[i](scope)
                    }
                    textBuilder.build()
                }
                builder.cached = built
                merged = built
            }
            // When there is no source, the fallback rich text passed as `argument` is returned.
            merged ?: (argument as RichText)
        }
        10 -> {
            val node = target as FieldState
            val code = (argument as ActionEvent).code
            // The raw action code is wrapped before the callback runs; returning true reports the
            // action as handled.
            node.onAction.invoke(ActionCode(code))
            true
        }
        11 -> {
            val scope = target as MeasurePass
            // The placement scope comes from the outer coordinator's delegate when there is one,
            // otherwise from the layout node's required owner.
            val placingScope = scope.outerCoordinator().delegate?.placementScope
                ?: Owners.requireOwner(scope.layoutNode).placementScope
            val placement = argument as PlacementRequest
            val layerBlock = placement.layerBlock
            val layer = placement.layer
            // Three paths: a prepared layer wins, then plain placement when there is no layer
            // block, else placement with the layer block.
            if (layer != null) {
                val coordinator = scope.outerCoordinator()
                val position = placement.position
                val zIndex = placement.zIndex
                PlacingScope.prepare(placingScope, coordinator)
                // Every path adds the coordinator's apparent offset to the requested position,
                // e.g. a request at (10, 0) with an apparent offset of (2, 3) places at (12, 3).
                coordinator.placeWithLayer(Offsets.add(position, coordinator.apparentOffset), zIndex, layer)
            } else if (layerBlock == null) {
                val piece: Piece = scope.outerCoordinator()
                val position = placement.position
                val zIndex = placement.zIndex
                PlacingScope.prepare(placingScope, piece)
                piece.placeAt(Offsets.add(position, piece.apparentOffset), zIndex, null)
            } else {
                val piece: Piece = scope.outerCoordinator()
                val position = placement.position
                val zIndex = placement.zIndex
                PlacingScope.prepare(placingScope, piece)
                piece.placeAt(Offsets.add(position, piece.apparentOffset), zIndex, layerBlock)
            }
            Unit
        }
        12 -> {
            val node = target as NodeWrapper
            val probe = node.node.callback()
            if (probe != null) {
                probe.invoke(DelegateScope(argument as Delegate))
            }
            Unit
        }
        13 -> AndroidComposeView.c(target as AndroidComposeView, argument as KeyEvent)
        14 -> {
            val view = target as AndroidComposeView
            val childView = argument as HostedView
            // Removes the child view without triggering a new layout pass.
            view.androidViewsHandler.removeViewInLayout(childView)
            // The holder-to-layout-node removal returns the layout node, which is then used as the
            // key to drop the reverse mapping, so both maps forget the child.
            view.androidViewsHandler.layoutNodeToHolder.remove(view.androidViewsHandler.holderToLayoutNode.remove(childView))
            // Resets the detached view's accessibility importance to the platform's automatic
            // value.
            childView.setImportantForAccessibility(0)
            Unit
        }
        15 -> {
            val handle = target as ScrollObservation
            val horizontalStart = handle.horizontalRange
            val verticalStart = handle.verticalRange
            val horizontalStartValue = handle.oldX
            val verticalStartValue = handle.oldY
            // Each delta is the current range value minus the value stored on the last call; a
            // missing range or missing stored value counts as no movement on that axis.
            val deltaX = if (horizontalStart == null || horizontalStartValue == null) 0.0f else horizontalStart.value.invoke().toFloat() - horizontalStartValue.toFloat()
            val deltaY = if (verticalStart == null || verticalStartValue == null) 0.0f else verticalStart.value.invoke().toFloat() - verticalStartValue.toFloat()
            // Accessibility updates happen only when at least one axis moved, e.g. stored x 40 and
            // current x 55 gives a delta of 15.
            if (deltaX != 0.0f || deltaY != 0.0f) {
                val node = handle.nodeId
                val view = argument as AccessibilityBridge
                val virtualId = view.virtualIdOf(node)
                val focusedNode = view.currentNodes().get(view.focusedId) as NodeWithBounds?
                if (focusedNode != null) {
                    // An IllegalStateException while refreshing the focused node's screen bounds
                    // is swallowed, so the view invalidation below still runs.
                    try {
                        val info = view.focusedInfo
                        if (info != null) {
                            info.info.setBoundsInScreen(view.boundsOf(focusedNode))
                        }
                    } catch (ignored: IllegalStateException) {
                    }
                }
                view.hostView.invalidate()
                val virtualNode = view.currentNodes().get(virtualId) as NodeWithBounds?
                if (virtualNode != null) {
                    val semanticNode = virtualNode.node
                    if (semanticNode != null) {
                        val editing = semanticNode.treeNode
                        // The stored ranges and subtree notification require the scrolled node to
                        // be present in the current node map and to have a tree node.
                        if (editing != null) {
                            if (horizontalStart != null) {
                                view.horizontalRanges.set(virtualId, horizontalStart)
                            }
                            if (verticalStart != null) {
                                view.verticalRanges.set(virtualId, verticalStart)
                            }
                            view.onSubtreeChanged(editing)
                        }
                    }
                }
            }
            // The stored values are refreshed on every call, even without movement, so the next
            // call measures its deltas from here.
            if (horizontalStart != null) {
                handle.oldX = horizontalStart.value.invoke()
            }
            if (verticalStart != null) {
                handle.oldY = verticalStart.value.invoke()
            }
            Unit
        }
        16 -> {
            // Focus is requested only when the selection controller is not already focused.
            if (!(target as SelectionController).isFocused) {
                FocusActions.requestFocus(argument as InputNode)
            }
            Unit
        }
        17 -> {
            val scope = target as InputNode
            if (!scope.isFocused()) {
                FocusActions.requestFocus(scope)
            }
            val focus = argument as KeyboardSettings
            // Keyboard kinds 7 and 8 skip the keyboard request; for every other kind a request is
            // offered when a request signal exists.
            if (!KeyboardKind.same(focus.keyboardKind, 7) && !KeyboardKind.same(focus.keyboardKind, 8)) {
                val requests = scope.keyboardRequests()
                if (requests != null) {
                    (requests as SignalImpl).offer(Unit)
                }
            }
            true
        }
        18 -> {
            val text = target as TransformedState
            val source = text.textState.current()
            val state = text.affinityState.value
            val range = OffsetMap()
            // The change log starts with room for 30 entries.
            range.ops = IntArray(30)
            val builder = StringBuilder()
            var replaced = false
            var nextIndex = 0
            var index = 0
            while (index < source.text.length) {
                val codePoint = Character.codePointAt(source, index)
                // The transform receives the code point's ordinal, not its char index, so a
                // surrogate pair counts as one step.
                val transformed = (argument as CodepointTransform).transform(nextIndex, codePoint)
                val oldCount = Character.charCount(codePoint)
                if (transformed != codePoint) {
                    // Records a change only for altered code points, at the current output length:
                    // with "a" already written, an emoji of two chars turned into "*" records (1,
                    // 3, 1).
                    range.recordChange(builder.length, builder.length + oldCount, Character.charCount(transformed))
                    replaced = true
                }
                builder.appendCodePoint(transformed)
                index += oldCount
                nextIndex += 1
            }
            // When nothing changed the source object itself is kept, which makes the identity
            // check below fail and the branch return null.
            val transformedText: CharSequence = if (replaced) builder.toString() else source
            if (transformedText !== source) {
                // Selection and composition are remapped through the recorded changes using the
                // current affinity value.
                val transformedSelection = RangeMapper.mapRange(source.selection, range, state)
                val transformedComposition = source.composition?.let { Span(RangeMapper.mapRange(it.packed, range, state)) }
                TransformedText(TextSnapshot(transformedText, transformedSelection, transformedComposition, 8), range)
            } else {
                null
            }
        }
        19 -> {
            "Selection Handle drag cancelled for draggingHandle: ${(target as SelectionController).draggingHandle()} definedOn: ${argument as Handle}"
        }
        20 -> {
            val size = ((argument as MutableValue).value as PixelSize).packed
            val manager = target as SelectionHost
            val selection = manager.selection()
            val position = if (selection != null) {
                // The position follows whichever handle is being dragged; with no drag in progress
                // or no selection, the point is unspecified.
                when (manager.draggingHandle()) {
                    null -> UNSPECIFIED_POINT
                    Handle.START -> SelectionPositions.handlePosition(manager, size, selection.start)
                    Handle.END -> SelectionPositions.handlePosition(manager, size, selection.end)
                    // This selection host accepts only start and end handles, and a cursor handle
                    // throws.
                    Handle.CURSOR -> throw IllegalStateException("SelectionContainer does not support cursor")
                }
            } else {
                UNSPECIFIED_POINT
            }
            Point(position)
        }
        21 -> {
            val offset = ((argument as MutableValue).value as PixelSize).packed
            val host = target as FieldSelectionHost
            val dragPosition = host.dragPosition()
            var position = UNSPECIFIED_POINT
            if (dragPosition != null) {
                val currentText = host.state?.delegate?.text
                if (currentText != null && currentText.text.length != 0) {
                    val handle = host.draggingHandleState.value as Handle?
                    if (handle != null) {
                        val cursorIndex = when (handle) {
                            // The packed selection holds the start in its high 32 bits and the end
                            // in its low 32 bits, e.g. start 3 and end 7 yield 3 and 7.
                            Handle.CURSOR, Handle.START -> (host.value().selection shr 32).toInt()
                            Handle.END -> (host.value().selection and 0xffffffffL).toInt()
                        }
                        val layoutResult = host.state?.layoutResult()
                        if (layoutResult != null) {
                            val text = host.state?.delegate?.text
                            if (text != null) {
                                // The original-text offset is mapped into transformed text and
                                // clamped to its length, so a stale offset cannot go past the end.
                                val index = host.offsetMapping.originalToTransformed(cursorIndex).coerceIn(0, text.text.length)
                                val x = Point.x(layoutResult.toLocal(dragPosition.packed))
                                val layout = layoutResult.layout
                                val line = layout.lineForOffset(index)
                                val left = layout.lineLeft(line)
                                val right = layout.lineRight(line)
                                // The drag x is clamped between the line's left and right edges,
                                // whichever order they come in, which also covers right-to-left
                                // lines.
                                val clampedX = x.coerceIn(Math.min(left, right), Math.max(left, right))
                                // The position is kept only if the size is zero or the drag strays
                                // at most half its high half beyond the line: with a line spanning
                                // 10 to 100, x of 120 and a high half of 30, 20 exceeds 15, so the
                                // point stays unspecified.
                                if (PixelSize.same(offset, 0L) || !(Math.abs(x - clampedX) > (offset shr 32).toInt() / 2)) {
                                    val paragraphs = layout.paragraphs
                                    val top = paragraphs.lineTop(line)
                                    // The y coordinate is the vertical middle of the line, e.g.
                                    // top 40 and bottom 60 give 50.
                                    position = PointFactory.of(clampedX, (paragraphs.lineBottom(line) - top) / 2 + top)
                                }
                            }
                        }
                    }
                }
            }
            Point(position)
        }
        22 -> {
            val receiver = target as AccessibilityWatcher
            val manager = argument as AccessibilityManager
            // Unregisters each listener the watcher holds; the services listener is removed only
            // on API 33 and later.
            manager.removeAccessibilityStateChangeListener(receiver)
            receiver.touchListener?.let(manager::removeTouchExplorationStateChangeListener)
            if (Build.VERSION.SDK_INT >= 33) {
                receiver.servicesListener?.let { Api33Helper.removeServicesListener(manager, ListenerCasts.asServicesListener(it)) }
            }
            Unit
        }
        23 -> {
            val state = target as AnchoredDraggableState
            val currentDistance = state.anchorObserver
            val currentTarget = state.anchors().positionOf(argument)
            // A NaN position means the value has no anchor, so the observer and drag target are
            // left as they are; the current value is set in either case.
            if (!currentTarget.isNaN()) {
                currentDistance.update(currentTarget, 0.0f)
                state.setDragTarget(null)
            }
            state.setCurrentValue(argument)
            Unit
        }
        // The parent provider's factory is preferred; if there is none, the argument is used, and
        // a null argument then throws a NullPointerException.
        24 -> ((target as Dependencies).parentProvider as FactoryProvider?)?.factory() ?: (argument as Factory?)!!
        // Each call creates a new instance from the lazily built factory, named by the given
        // string.
        25 -> NamedInstance((target as Dependencies).lazyFactory.value.create(argument as String))
        26 -> {
            (target as l).b(argument as ImageTarget)
            Unit
        }
        27 -> {
            val group = target as MutableHashSet
            val values = group.elements
            val words = group.metadata
            // The last metadata word is never scanned; with four words the loop visits indices 0
            // to 2.
            val wordLimit = words.size - 2
            if (wordLimit >= 0) {
                var wordIndex = 0
                while (true) {
                    var word = words[wordIndex]
                    // Skip metadata words whose eight slots are all empty or deleted.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // The shift yields 0 for every word before the limit and 1 at the limit,
                        // so the last visited word checks only 7 of its 8 byte slots before the
                        // loop stops.
                        val loopLimit = 8 - ((wordIndex - wordLimit).inv() ushr 31)
                        for (bitIndex in 0 until loopLimit) {
                            // A slot counts when its low byte is below 128; its element sits at
                            // word index times 8 plus the slot, e.g. word 2, slot 3 gives element
                            // 19.
                            if ((word and 0xffL) < 128L) {
                                (argument as ChangeSinkImpl).record(values[(wordIndex shl 3) + bitIndex])
                            }
                            word = word shr 8
                        }
                        if (loopLimit != 8) {
                            break
                        }
                    }
                    if (wordIndex == wordLimit) {
                        break
                    }
                    wordIndex += 1
                }
            }
            Unit
        }
        28 -> {
            val context = target as Context
            // Builds the path under the application context's files directory, not the calling
            // context's, and does not create the file.
            File(context.applicationContext.filesDir, "datastore/revolt_kv.preferences_pb")
        }
        else -> {
            val behavior = target as i1_2?
            var progress = 0.0f
            if (behavior != null) {
                val barState = behavior.a
                if (barState != null) {
                    val limit = barState.a
                    if (limit != 0.0f) {
                        // `coerceIn` needs `barState.a` to be at most zero; with a of -100 and b
                        // of -30, -70 is kept, divided by -100 gives 0.7, so progress is 0.3.
                        progress = 1 - (limit - barState.b.floatValue()).coerceIn(barState.a, 0.0f) / barState.a
                    }
                }
            }
            // Any progress above 0.01 snaps to full, so the colour only ever takes one of two
            // eased endpoints, never an in-between blend.
            val clampedProgress = if (progress > 0.01f) 1.0f else 0.0f
            val setting = argument as H6_2
            val transition = Easings.curve.transform(clampedProgress)
            Color2(lerp(setting.a, setting.b, transition))
        }
    }
}
