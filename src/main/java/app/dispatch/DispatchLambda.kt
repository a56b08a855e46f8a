/*
 * Runs one of many single-argument callback bodies, chosen by the integer kind fixed at
 * construction, over the three captured slots first, second and third. Each kind casts those slots
 * to its own types, so constructing with a kind that does not match the slot contents fails with
 * ClassCastException only when invoke runs. The bodies cover scroll consumption checks, placement
 * of drawn content, text and selection handling, registry and lifecycle registrations that return
 * handles, masking of view regions onto a canvas, a focus-search step and graphics-layer values.
 * No state is kept between calls beyond the captured objects, and most kinds return Unit.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.material3.H2
import androidx.compose.material3.H_2
import androidx.compose.material3.I4_2
import androidx.compose.material3.J2_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.e1_2
import androidx.compose.material3.f1_2
import androidx.compose.ui.focus.b_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.n_2
import androidx.lifecycle.v_2
import app.alignment.Arranger
import app.animation.Animatable2
import app.canvas.Canvas3
import app.channels.SearchJob
import app.collections.Canvas2
import app.contracts.ActivityResultContract
import app.contracts.ActivityResultContractB
import app.controllers.Controller
import app.controllers.ErrorReporter
import app.coroutines.Continuation
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineStarter
import app.drawing.DrawScope
import app.fields.FieldEvent
import app.geometry.Bounds
import app.geometry.Offset4
import app.geometry.Size2
import app.graphics.Canvas4
import app.graphics.Color2
import app.graphics.Color3
import app.graphics.Scale
import app.handles.Pair2
import app.images.ImageHost
import app.images.Painter
import app.labs.CardGraphicsLoader
import app.input.Filter
import app.input.TextChange
import app.lambdas.NavBackStackEntry
import app.lambdas.SwitchAction
import app.lambdas.SwitchLambda
import app.layout.DrawTarget
import app.layout.LayoutDensity
import app.layout.PlacementScope
import app.layout.ScaleFactor
import app.measure.Size3
import app.modifiers.LayoutNode2
import app.modifiers.LayoutNode3
import app.modifiers.LayoutNode4
import app.modifiers.LayoutNode5
import app.modifiers.PaddingValues
import app.nodes.LayoutNode6
import app.nodes.Measure
import app.registry.Entry2
import app.registry.Registry
import app.render.TextMeasure
import app.render.TextPaint
import app.render.TextRenderer
import app.results.ActivityResultRegistry
import app.results.ObserverAdapter
import app.runtime.MutableState
import app.scopes.CoroutineScope
import app.scopes.EventHelpers
import app.search.SearchMode
import app.search.SearchState
import app.selection.DrawStateHolder
import app.selection.HostState
import app.selection.LayoutHelper
import app.selection.PointerScope
import app.semantics.SemanticsAction
import app.semantics.SemanticsHelpers
import app.semantics.SemanticsKeys
import app.semantics.SemanticsPropertyReceiver
import app.semantics.ThrowableCallback
import app.user.UserScreensKt
import app.slider.Slider2
import app.slider.Slider3
import app.snapshots.MutableItemList
import app.tasks.Disposable
import app.tasks.ScrollGridState
import app.tasks.ScrollTask
import app.text.Offset3
import app.text.PointerHolder
import app.text.StyleProvider
import app.transitions.Direction
import app.transitions.Holder1
import app.transitions.Holder2
import app.transitions.Lifecycle3
import app.units.Offset2
import app.views.ViewHolderState
import focus.FocusTargetNode
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Several one-argument lambdas merged into one class; [kind] selects the body that runs.
 */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?>
{

    /**
     * Kinds 1, 11, 18, 19, 21, 23 and 25 ignore p1 and act only on the captured slots; every other
     * kind casts p1 to the type it expects.
     */
    override fun invoke(p1: Any?): Any?
    {
        // Kinds 0 to 27 each have a branch; any other value, negative ones included, goes to the
        // final else branch.
        when (kind) {
            0 -> {
                val delta = (p1 as Number).toFloat()
                val state = first as ScrollState
                // dir turns the incoming delta into the sign the state expects: -1 normally, +1
                // when reverse is set, and it is applied again to the result so both sides of the
                // later comparison share a sign.
                val dir = if (state.reverse) 1f else -1f
                val scaled = (delta * dir)
                val density = state.density
                val dp = density.toOffset(scaled)
                val px = density.reverseIfNeeded(dp)
                val anchorState = (third as PagerValue).state
                // The amount offsetBy reports is converted back to a float and multiplied by dir,
                // restoring the caller's sign convention for the comparison below.
                val signedRemaining = density.toFloat(density.reverseIfNeeded(Anchors.offsetBy(anchorState, anchorState.height, px, 1))) * dir
                // Absolute values are compared, so direction does not matter: with delta 10,
                // reverse false and an offsetBy result of -4, signedRemaining is 4, and since 4 <
                // 10 the continuation is cancelled.
                if (abs(signedRemaining) < abs(delta)) {
                    // The cancellation is handed to the continuation instead of being thrown, so
                    // this invoke still returns Unit normally.
                    val cancellation = CoroutineLauncher.createCancellation(
                        ("Scroll animation cancelled because scroll was not consumed ($signedRemaining < $delta)"),
                        null
                    )
                    (second as Continuation).emit(cancellation)
                }
            }

            1 -> {
                val dispatcher = second as NavBackStackEntry
                val backStack = first as MutableItemList
                // The entry is added to the list immediately when invoke runs, before the returned
                // task exists; the task only receives the already-updated list.
                backStack.add(dispatcher)
                val bundle = third as ScrollGridState
                // Returns a handle holding the bundle, the entry and the list, with mode 0 passed
                // as the last argument.
                return ScrollTask(bundle, dispatcher, backStack, 0)
            }

            2 -> {
                val scope = p1 as PlacementScope
                val spec = first as LayoutNode2
                // The spec's isReversed flag alone picks between fill and stroke; both calls
                // receive the same target and the same start and end converted to pixels through
                // the captured density.
                val reversed = spec.isReversed
                val density = third as LayoutDensity
                val brush = second as DrawTarget
                if (reversed) {
                    PlacementScope.fill(
                        scope,
                        brush,
                        density.toPx(
                            spec.start
                        ),
                        density.toPx(spec.end)
                    )
                } else {
                    PlacementScope.stroke(
                        scope,
                        brush,
                        density.toPx(
                            spec.start
                        ),
                        density.toPx(spec.end)
                    )
                }
            }

            3 -> {
                val scope = p1 as PlacementScope
                val source = first as LayoutNode3
                // The position function is evaluated with the captured density each time invoke
                // runs, so a changed density yields a new offset.
                val packed = (source.position.invoke(second as LayoutDensity) as Offset2).packed
                // x is stored in the high 32 bits, y in the low 32 bits
                if (source.flag) {
                    // Worked example: packed = (5L shl 32) or 7 gives x 5 and y 7; masking the low
                    // half then calling toInt restores a negative y, so 0xFFFFFFFF becomes -1.
                    PlacementScope.fillRect(
                        scope,
                        (third as DrawTarget),
                        (packed shr 32).toInt(),
                        (packed and 0xFFFFFFFFL).toInt()
                    )
                } else {
                    // The fixed null and 12 are passed unchanged every time; only the flag on the
                    // source decides between this call and fillRect.
                    PlacementScope.strokeRect(
                        scope,
                        (third as DrawTarget),
                        (packed shr 32).toInt(),
                        (packed and 0xFFFFFFFFL).toInt(),
                        null,
                        12
                    )
                }
            }

            4 -> {
                val scope = p1 as PlacementScope
                val source = first as LayoutNode4
                // Same shape as kind 2 but reading the source's inverted flag: true selects fill,
                // false selects stroke.
                val reversed = source.inverted
                val density = third as LayoutDensity
                val brush = second as DrawTarget
                if (reversed) {
                    PlacementScope.fill(
                        scope,
                        brush,
                        density.toPx(
                            source.start
                        ),
                        density.toPx(source.end)
                    )
                } else {
                    PlacementScope.stroke(
                        scope,
                        brush,
                        density.toPx(
                            source.start
                        ),
                        density.toPx(source.end)
                    )
                }
            }

            5 -> {
                val scope = p1 as PlacementScope
                val source = third as LayoutNode5
                val refNode = second as LayoutDensity
                // start is resolved against layoutDirection, so it flips in right-to-left layouts.
                // top takes no direction.
                val pxStart = refNode.toPx(
                    source.start.start(
                        refNode.layoutDirection
                    )
                )
                val pxEnd = refNode.toPx(source.start.top())
                val tool = first as DrawTarget
                // Unlike kinds 2 and 4, no flag is consulted here, so this kind always uses
                // stroke.
                PlacementScope.stroke(scope, tool, pxStart, pxEnd)
            }

            6 -> {
                val state = p1 as TextChange
                val assistChip = second as MutableState<Any?>
                (assistChip).value = state
                val assistChip2 = third as MutableState<Any?>
                // The comparison must run before the next line overwrites the stored string; a
                // null stored value never equals the new text, so the first change always reaches
                // the callback.
                val eq = (assistChip2.value as String?) == state.text.text
                val newVal = state.text
                (assistChip2).value = newVal.text
                // The callback only fires for real text edits: a change that moves the selection
                // over the same string "ab" updates both states but does not invoke it.
                if (!eq) {
                    val textView = first as Function1<Any, Unit>
                    textView.invoke(newVal.text)
                }
            }

            7 -> {
                val scope = p1 as DrawScope
                val source = first as HostState
                val origin = source.layoutRecord()
                // Without a layout record nothing is drawn at all and the trailing R call is
                // skipped too.
                if (origin != null) {
                    val renderer = scope.drawContext.canvas
                    val co = source.startSelection.value as Offset3
                    val start = co.packed
                    val left = source.endSelection.value
                    val end = (left as Offset3).packed
                    val contents = source.handleColor
                    // Three cases are tried in order: a specified start selection, else a
                    // specified end selection, else the selection carried by the captured change;
                    // the first specified one is drawn.
                    val selectOffset = Offset3.isUnspecified(start)
                    val contentOffset = third as Filter
                    val queryLayout = origin.layout
                    val source2 = source.paint
                    if (!selectOffset) {
                        source2.fill(contents)
                        // The packed value's x and y parts are mapped through the filter into
                        // layout offsets that bound the highlighted range.
                        val startOffsetValue = contentOffset.offsetOf(
                            Offset3.x(start)
                        )
                        val endOffsetValue = contentOffset.offsetOf(
                            Offset3.y(start)
                        )
                        // Equal offsets mean an empty range, so no path is requested: if x and y
                        // both map to 3, nothing is drawn for this case.
                        if (!(startOffsetValue == endOffsetValue)) {
                            val canvas2 = queryLayout.getPathForRange(
                                startOffsetValue,
                                endOffsetValue
                            )
                            renderer.drawSelection(canvas2, source2)
                        }
                    } else if (!Offset3.isUnspecified(end)) {
                        val colorCandidate = queryLayout.layoutInput.style.color
                        val colorObjectA = Color2(colorCandidate)
                        // 16 is the packed value of an unspecified color
                        val colorObjectB = if (colorCandidate != 0x10L) {
                            colorObjectA
                        } else {
                            (null)
                        }
                        val rawColor = colorObjectB?.value ?: Color2.Unspecified
                        // This case paints with a copy of the text's own style color built from
                        // 0.2 times its luminance, not with the handle color used by the other two
                        // cases.
                        source2.fill(Color2.copy(Color2.luminance(rawColor) * 0.2f, rawColor))
                        val rangeStart = contentOffset.offsetOf(
                            Offset3.x(end)
                        )
                        val rangeEnd = contentOffset.offsetOf(
                            Offset3.y(end)
                        )
                        if (!(rangeStart == rangeEnd)) {
                            val canvas3 = queryLayout.getPathForRange(
                                rangeStart,
                                rangeEnd
                            )
                            renderer.drawSelection(canvas3, source2)
                        }
                    } else {
                        val sel = (second as TextChange).selectionColor
                        // When this selection is also unspecified, the paint is left unchanged and
                        // no highlight is drawn.
                        if (!Offset3.isUnspecified(sel)) {
                            source2.fill(contents)
                            val startOffsetValue2 = contentOffset.offsetOf(
                                Offset3.x(sel)
                            )
                            val endOffsetValue2 = contentOffset.offsetOf(
                                Offset3.y(sel)
                            )
                            if (!(startOffsetValue2 == endOffsetValue2)) {
                                val canvas4 = queryLayout.getPathForRange(
                                    startOffsetValue2,
                                    endOffsetValue2
                                )
                                renderer.drawSelection(canvas4, source2)
                            }
                        }
                    }
                    // Runs after whichever selection case was taken, as long as a layout record
                    // exists.
                    io.sentry.config.a_2.R(renderer, queryLayout)
                }
            }

            8 -> {
                val adapter = p1 as PointerScope
                val ctx = second as PointerHolder
                val options = ctx.value as StyleProvider
                val baseOptions = options.current()
                // Style parts are folded in a chain: start, then end, top and bottom, each
                // included only when its bit (1, 2 or 4) is set in the holder's flags.
                val requested = if (baseOptions != null) baseOptions.start else null
                val stateHolder = (third as DrawStateHolder).state
                // flags() and current() are read again for each part instead of once, so each part
                // reflects the values at the moment it is read.
                var requested1 = if ((stateHolder.flags() and 1) != 0) options.current()?.end else null
                val engine = first as LayoutHelper
                if (requested != null) {
                    // When start is null, the chain begins with the end part alone; the same rule
                    // applies at each later step. Example: flags 5 with a non-null start gives
                    // start merged with end, then with null, then with bottom.
                    requested1 = requested.merge(requested1)
                }
                var requested2 = if ((stateHolder.flags() and 2) != 0) options.current()?.top else null
                if (requested1 != null) {
                    requested2 = requested1.merge(requested2)
                }
                var requested3 = if ((stateHolder.flags() and 4) != 0) options.current()?.bottom else null
                if (requested2 != null) {
                    requested3 = requested2.merge(requested3)
                }
                // Nothing is applied when every part is null, for example flags 0 and a null
                // start.
                if (requested3 != null) {
                    val target = ctx.index
                    adapter.dispatcher.apply(requested3, ctx.second, target)
                }
            }

            9 -> {
                val value = p1 as Offset4
                val switchAction = first as SwitchAction
                // The switch action runs on every call, whatever the search state.
                switchAction.invoke()
                val searchState = second as SearchState
                // The rest only happens when the search is both active and focused; otherwise this
                // call does nothing further.
                if (searchState.active) {
                    if (searchState.focused) {
                        // The event and the clearable flag are skipped while pending, but the mode
                        // reset and the submit below still run.
                        if (!searchState.pending) {
                            val firedEvent = third as FieldEvent
                            firedEvent.invoke()
                            // Clearable is only ever set to true here, and only when the input
                            // text is non-empty; it is never cleared.
                            if (searchState.input.text().text.length > 0) {
                                searchState.setClearable(true)
                            }
                        }
                        searchState.setMode(
                            SearchMode.None
                        )
                        val lookup = searchState.lookup
                        val lookupBundle = value.packed
                        // The packed offset is turned into an index through the lookup, and the
                        // resolved result is submitted to the same search state.
                        val resolvedResult = io.sentry.config.a_2.J(lookup, lookup.index(lookupBundle))
                        SearchState.submit(searchState, resolvedResult)
                    }
                }
            }

            10 -> {
                val measurement = p1 as TextMeasure
                val len = measurement.layout.input.source.text.length
                val h = second as Canvas2
                val painter = first as TextRenderer
                val writer = third as TextPaint
                // Draws the whole source text, from offset 0 to its length, using the captured
                // canvas, paint and measurement.
                TextRenderer.draw(h, writer, measurement, 0, len)
            }

            11 -> {
                val client = second as Function1<Any?, Any?>
                // The client is wrapped in a SwitchLambda with mode 2, and that same wrapper is
                // registered and then kept in the returned handle.
                val adapter = SwitchLambda(client, 2)
                val lifecycleOwner = first as v_2
                lifecycleOwner.j().a(adapter)
                val closable = third as Function0<Unit>
                // The returned handle carries the closable, the owner and the wrapper, with mode
                // 1.
                return ScrollTask(closable, lifecycleOwner, adapter, 1)
            }

            12 -> {
                val scope = p1 as PlacementScope
                val bundle = first as LayoutDensity
                val flag = bundle.isVertical()
                val slider = second as Slider2
                // A vertical layout maps the slider's current value through its range; otherwise
                // the state's own fraction is used.
                val fraction = if (flag) (slider.state.range()).fraction(
                    slider.state.value.value
                ) else slider.state.fraction()
                val orientation = slider.orientation
                val rawFraction = fraction
                val trackHeight = 0f
                // The fraction goes into one axis only: horizontal fills the first value, vertical
                // the second, and the other stays 0. Example: fraction 0.25 horizontal gives
                // Slider3(target, 0.25, 0).
                val thumbSize = if (orientation == Orientation.Horizontal) rawFraction else trackHeight
                val spacing = if (orientation == Orientation.Vertical) rawFraction else trackHeight
                val count = third as DrawTarget
                val node = Slider3(count, thumbSize, spacing)
                // The scope flag is raised only while the node places content and is lowered right
                // after.
                scope.flag = true
                node.invoke(scope)
                scope.flag = false
                return Unit
            }

            13 -> {
                val size = p1 as Offset4
                val drawState = second as Bounds
                val layout = third as ImageHost
                val companion = Painter.LOADER
                val cardValue = first as Painter
                cardValue.javaClass
                val delegate = layout.source.source()
                val unit = drawState.size()
                // The source's scale factors multiply the drawn bounds' width and height before
                // halveSize combines them into a content size.
                val widthRatio = ScaleFactor.scaleX(delegate) * Size2.width(unit)
                val heightRatio = ScaleFactor.scaleY(delegate) * Size2.height(unit)
                val contentDimensionsValue = UserScreensKt.halveSize(widthRatio, heightRatio)
                val sizeFloat = size.packed
                // The requested size and the computed content size are combined into the bounds
                // passed on with the painter's position, scale and alignment.
                val mappedImage = CardGraphicsLoader.bounds(sizeFloat, contentDimensionsValue)
                val imageIdentifier = cardValue.position()
                val renderMode = cardValue.alignment.value
                val layoutValue = com.bumptech.glide.c_2.Q(imageIdentifier, cardValue.scale(), renderMode, mappedImage)
                // Whatever packed value the Q call produces is wrapped as the new offset returned
                // to the caller.
                return Offset4(layoutValue)
            }

            14 -> {
                val error = p1 as Throwable
                val handler = first as ThrowableCallback
                // The callback sees the error before it is added to the channel.
                handler.invoke(error)
                val controllerRef = second as Controller
                controllerRef.channel.addError(error, false)
                // Drains the channel's host: every non-null result that unwrap yields is reported
                // with the same error, and the loop ends only when unwrap returns null.
                while (true) {
                    val result = SearchJob.unwrap(controllerRef.channel.host())
                    if (result == null) break
                    val report = third as ErrorReporter
                    report.invoke(result, error)
                }
            }

            15 -> {
                val position = (p1 as Number).toFloat()
                val sheet = second as I4_2
                val callback = J2_2(sheet, position, null)
                // The launch uses the captured scope, a J2_2 callback built from the sheet and the
                // position, and a fixed last argument of 3.
                val sheetLauncher = CoroutineLauncher.launch((first as CoroutineScope), null, null, callback, 3)
                val cancellation = third as Function0<Unit>
                // The completion handler is attached to the launched job and receives the sheet
                // and the cancellation function, with a fixed 1.
                sheetLauncher.invokeOnCompletion(H2(sheet, cancellation, 1))
            }

            16 -> {
                val node = p1 as SemanticsPropertyReceiver
                val propertyProvider = first as String
                // The text property is always set; the dismiss action below is added only
                // conditionally.
                SemanticsHelpers.setText(
                    node,
                    propertyProvider
                )
                val sheetState = second as e1_2
                val sheetValue = sheetState.b.g.value
                // Dismiss is offered only while the sheet's value equals f1_2.Open; in any other
                // value the node gets no dismiss action.
                if (sheetValue == f1_2.Open) {
                    val laOne = third as CoroutineScope
                    val laThree = H_2(3, sheetState, laOne)
                    node.setAction(
                        SemanticsKeys.Dismiss, SemanticsAction(null, laThree)
                    )
                }
            }

            17 -> {
                val measurement = p1 as Measure
                val loader = first as Size3
                val baseline = (loader.invoke() as Size2).packed
                val widthValue = Size2.width(baseline)
                // A zero or negative width skips clipping entirely and content is drawn as is.
                if (widthValue > 0f) {
                    val badgePadding = measurement.toPx(
                        J3_2.a
                    )
                    val parentScope = measurement.layoutDirection
                    val scaleRef = second as PaddingValues
                    val startPadding = measurement.toPx(scaleRef.start(parentScope))
                    val endPadding = measurement.toPx(scaleRef.end(measurement.layoutDirection))
                    val startW = measurement.canvasScope
                    // Available width is the canvas width minus both paddings, rounded to an int
                    // for the arranger.
                    val availableContent = ((Size2.width(
                        startW.size()
                    ) - startPadding) - endPadding).roundToInt()
                    val column = measurement.layoutDirection
                    val nextStart = startPadding + (third as Arranger).arrange(
                        widthValue.roundToInt(),
                        availableContent,
                        column
                    )
                    val divisor = 2f
                    val verticalOverflow = widthValue / divisor
                    // Worked example: canvas 300, paddings 16 and 16, width 100, arranger result
                    // 50, badge padding 4: available 268, nextStart 66, center 116, clip left 12,
                    // right 170.
                    val center = nextStart + verticalOverflow
                    // Left is clamped to 0 and right to the canvas width, so the clip never
                    // extends outside the canvas horizontally.
                    val areaLeft = (center - verticalOverflow - badgePadding).coerceAtLeast(0f)
                    val areaRight = (center + verticalOverflow + badgePadding).coerceAtMost(
                        Size2.width(startW.size())
                    )
                    val heightValue = Size2.height(baseline)
                    // Vertically the clip is centered on 0: a height of 40 gives a top of -20 and
                    // a bottom of 20.
                    val areaTop = -heightValue / divisor
                    val heightHalf = heightValue / divisor
                    val ctx = startW.context
                    val layerId = ctx.save()
                    ctx.canvas().save()
                    // The try/finally makes the z call run even when drawing content throws.
                    try {
                        val bounds = ctx.clipTarget
                        val nestedCanvas = (bounds as Canvas3)
                        nestedCanvas.clipRect(areaLeft, areaTop, areaRight, heightHalf, 0)
                        measurement.drawContent()
                    } finally {
                        kotlin.text.g_2.z(ctx, layerId)
                    }
                } else {
                    measurement.drawContent()
                }
            }

            18 -> {
                val activity = first as ActivityResultRegistry
                val owner = second as v_2
                val pendingJob = third as ActivityResultContract
                activity.register(owner, pendingJob)
                return Pair2(pendingJob, 11)
            }

            19 -> {
                val registry = first as ActivityResultRegistry
                val owner = second as v_2
                val contract = third as ActivityResultContractB
                registry.register(owner, contract)
                return Pair2(contract, 12)
            }

            20 -> {
                val viewNode = p1 as io.sentry.android.replay.viewhierarchy.d_2
                // Only nodes where d is true and both a and b are positive are drawn; others fall
                // through and still return true.
                if (viewNode.d && viewNode.a > 0 && viewNode.b > 0) {
                    // A missing e is the only case that returns false.
                    val frame = viewNode.e ?: return false
                    val recorder = first as io.sentry.android.replay.r_2
                    val shouldCache = viewNode is io.sentry.android.replay.viewhierarchy.b_2
                    val cacheFound = if (shouldCache) {
                        val list = listOf(frame)
                        val workingCopy = Rect(frame)
                        // The frame is mapped into a float rect, transformed and rounded back into
                        // the working copy, so the sampled source area follows the matrix while
                        // frame itself stays unchanged.
                        val rectF = RectF(workingCopy)
                        (recorder.B.value as Matrix).mapRect(rectF)
                        rectF.round(workingCopy)
                        val cacheCanvas = recorder.A.value as Canvas
                        val cacheDest = Rect(0, 0, 1, 1)
                        // scale the node's area down to a single pixel to sample its color
                        cacheCanvas.drawBitmap(
                            second as Bitmap,
                            workingCopy,
                            cacheDest,
                            null
                        )
                        // The single sampled pixel becomes the fill color for the node's one frame
                        // rectangle.
                        val pixel = (recorder.z.value as Bitmap).getPixel(0, 0)
                        Pair(list, pixel)
                    } else if (viewNode is io.sentry.android.replay.viewhierarchy.c_2) {
                        val emulatedNode = viewNode
                        val mappedParent = emulatedNode.g
                        // Color choice: g() of the parent if present, else h, else the constant
                        // -0x1000000.
                        val subscription = mappedParent?.g() ?: emulatedNode.h ?: -0x1000000
                        // Without a parent the whole frame is masked as one rectangle; with one, a
                        // rectangle is built for each index from 0 up to d().
                        val slots = if (mappedParent == null) {
                            listOf(frame)
                        } else {
                            val accumulator = ArrayList<Rect>()
                            val childCount = mappedParent.d()
                            for (index in 0 until childCount) {
                                val lineLeftF = mappedParent.l(index, mappedParent.b(index))
                                val left = lineLeftF.toInt()
                                val lineStart = mappedParent.s(index)
                                val lineEnd = mappedParent.j(index)
                                val contentRightF = mappedParent.l(index, lineEnd - lineStart + (if (lineStart > 0) 1 else 0))
                                var right = contentRightF.toInt()
                                // When the computed right edge is 0 but lineEnd is positive, the
                                // edge is recomputed from lineEnd - 1 plus one pixel, so such a
                                // line still gets a non-zero width.
                                if (right == 0 && lineEnd > 0) {
                                    right = mappedParent.l(index, lineEnd - 1).toInt() + 1
                                }
                                val lineTopF = mappedParent.k(index)
                                val lineBottomF = mappedParent.t(index)
                                val segmentRect = Rect()
                                // Offsets are added to the frame origin: frame.left 10, i 2 and
                                // left 5 with right 45 give a rectangle from 17 to 57.
                                segmentRect.left = frame.left + emulatedNode.i + left
                                segmentRect.right = right - left + segmentRect.left
                                segmentRect.top = frame.top + emulatedNode.j + lineTopF
                                segmentRect.bottom = lineBottomF - lineTopF + segmentRect.top
                                accumulator.add(segmentRect)
                            }
                            accumulator
                        }
                        Pair(slots, subscription)
                    } else {
                        // Nodes of any other type use the frame as one rectangle with the constant
                        // -0x1000000.
                        val defaultColor = -0x1000000
                        Pair(listOf(frame), defaultColor)
                    }
                    val regionList = cacheFound.first as List<Rect>
                    val accentSeed = (cacheFound.second as Number).toInt()
                    (recorder.y.value as Paint).color = accentSeed
                    for (area in regionList) {
                        val regionF = RectF(area)
                        val paintRef = recorder.y.value as Paint
                        val canvasTarget = third as Canvas
                        // Each rectangle is drawn with corner radii of 10 on the captured canvas.
                        canvasTarget.drawRoundRect(regionF, 10.0f, 10.0f, paintRef)
                    }
                }
                return true
            }

            21 -> {
                val storage = first as Registry
                // The duplicate check runs before anything changes, so a repeated key throws and
                // leaves both maps untouched.
                if (storage.entries.containsKey(second)) {
                    throw IllegalArgumentException("Key " + (second) + " was used multiple times ")
                }
                // Any saved value under this key is dropped before the new entry is stored.
                storage.savedValues.remove(second)
                val target = storage.entries
                val entryHolder = third as Entry2
                target[second] = entryHolder
                // Returns a handle holding the entry, the registry and the key, with mode 2.
                return ScrollTask(entryHolder, storage, second, 2)
            }

            22 -> {
                val canvasHolder = (p1 as DrawScope).drawContext.canvas
                val bind = first as ViewHolderState
                // 8 is View.GONE, so gone views are skipped and the flag is not touched.
                if (bind.view.visibility != 8) {
                    // The flag is raised around the drawing and lowered afterwards even when the
                    // owner is not an AndroidComposeView and nothing is drawn.
                    bind.flag = true
                    val ownerView = (second as LayoutNode6).owner as? AndroidComposeView
                    if (ownerView != null) {
                        val rawCanvas = Canvas4.nativeCanvas(canvasHolder)
                        ownerView.androidViewsHandler
                        val viewDrawer = third as ViewHolderState
                        // The view is drawn into the native canvas behind the draw scope, so it
                        // lands within the current drawing.
                        viewDrawer.draw(rawCanvas)
                    }
                    bind.flag = false
                }
            }

            23 -> {
                val link = third as MutableState<Any?>
                val adapter = second as n_2
                // The observer is built from the n_2 value and the captured state, with a fixed 1,
                // and is registered before the handle is returned.
                val helper = ObserverAdapter(1, adapter, link)
                val lifecycleHost = first as v_2
                lifecycleHost.j().a(helper)
                // The handle keeps the owner and the observer, with a fixed 9.
                return Disposable(9, lifecycleHost, helper)
            }

            24 -> {
                val node = p1 as FocusTargetNode
                // The node equal to first is rejected with false; a node equal to the owner's f
                // throws IllegalStateException; any other node is answered by the predicate.
                return if (node == (first as FocusTargetNode)) false else if (node != (second as b_2).f) {
                    val invoker = third as Function1<FocusTargetNode, Boolean>
                    invoker.invoke(node)
                } else {
                    error("Focus search landed at the root.")
                }
            }

            25 -> {
                val backStack = first as MutableItemList
                val helpers = third as Lifecycle3
                // No side effects happen here; the handle is only built from the three captured
                // values.
                return ScrollTask(backStack, second, helpers)
            }

            26 -> {
                val scope = p1 as Scale
                val sx = first as Animatable2?
                scope.setAlpha(if (sx != null) (sx.value as Number).toFloat() else 1f)
                val sy = second as Animatable2?
                scope.setScaleX(if (sy != null) (sy.value as Number).toFloat() else 1f)
                scope.setScaleY(if (sy != null) (sy.value as Number).toFloat() else 1f)
                val radius = third as Animatable2?
                scope.setOrigin(if (radius != null) (radius.value as Color3).value else Color3.Unspecified)
            }

            27 -> {
                val direction = p1 as Direction
                // Ordinal 1 returns first directly; 0 prefers outer's target and falls back to
                // inner's; 2 prefers inner's and falls back to outer's; any other ordinal throws.
                val derived: Color3? = when (direction.ordinal) {
                    1 -> {
                        first as Color3?
                    }
                    else -> {
                        val outer = second as Holder1
                        val inner = third as Holder2
                        when (direction.ordinal) {
                            0 -> {
                                val layer = outer.spec.target
                                if (layer != null) {
                                    Color3(layer.origin)
                                } else {
                                    val innerLayer = inner.spec.target
                                    if (innerLayer != null) Color3(innerLayer.origin) else null
                                }
                            }
                            2 -> {
                                val mapped = inner.spec.target
                                if (mapped != null) {
                                    Color3(mapped.origin)
                                } else {
                                    val outerLayer = outer.spec.target
                                    if (outerLayer != null) Color3(outerLayer.origin) else null
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // A null result from every branch becomes Color3.Unspecified, so the caller always
                // receives a Color3.
                return Color3(derived?.value ?: Color3.Unspecified)
            }

            else -> {
                // Any kind outside 0 to 27 requires p1 to be a Throwable, or the cast throws.
                val ex = p1 as Throwable
                val cancelCallback = EventHelpers.check(first as (Any) -> Any, second, null)
                // Starting only happens when check returns a non-null callback, and it runs in the
                // captured context.
                if (cancelCallback != null) {
                    CoroutineStarter.start(cancelCallback, third as CoroutineContext)
                }
            }
        }
        // Branches that do not return their own value end here with Unit.
        return Unit
    }

    /**
     * Fixes kind 24, storing the node, the owner and the predicate in first, second and third.
     */
    constructor(node: FocusTargetNode, focusOwner: b_2, predicate: (FocusTargetNode) -> Boolean)
        : this(node, focusOwner, predicate, 24)

}
