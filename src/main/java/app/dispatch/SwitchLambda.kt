/*
 * Runs one of 29 numbered single-argument behaviours, or a fallback, chosen by the kind fixed at
 * construction. Every branch casts both the incoming argument and target to the types it expects,
 * so pairing a kind with the wrong target throws ClassCastException on first use. Kinds 7, 8 and
 * 14 share one scroll pattern: negate the drag delta, add it to a pending fractional amount on the
 * target, and once that passes half a pixel try to shift the already laid-out result in place
 * before falling back to a full relayout, returning the amount consumed. Kind 5 rebuilds saved
 * controller state from a Bundle.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import kotlin.jvm.internal.Lambda
import kotlin.math.absoluteValue
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Single-argument callback whose behaviour is chosen by [kind]; [target] is the object the
 * selected callback works on.
 */
class SwitchLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes kind to 3, so invoke takes the back-stack branch with navController as the object
     * whose c and b are called.
     */
    constructor(navController: A3.S_2, extra: A3.O_2) : this(
        kind = 3,
        target = navController
    )

    /**
     * Branches that only cause side effects return Unit; the others return the value their caller
     * reads, such as a Boolean, a consumed float or a rebuilt object.
     */
    override fun invoke(arg: Any?): Any? {
        val lambda = target
        return when (kind) {
            0 -> {
                // The result of node.H is cast to Boolean, so a non-Boolean return throws here
                // rather than being passed back.
                val event = arg as F0.u_2
                val node = lambda as A.c0_2
                (node.H as Function1<Any?, Any?>).invoke(event) as Boolean
            }
            1 -> {
                // Stores the incoming node on owner.V.J, replacing whatever was held before.
                val node = arg as J0.w_2
                val owner = lambda as A.S0_2
                owner.V.J = node
                Unit
            }
            2 -> {
                // Unwraps the value, recomputes it through the static a together with the owner's
                // h and g, and wraps the result in a new s0.c_2.
                val packed = (arg as s0.c_2).a
                val owner = lambda as A.a1_2
                val result = A.a1_2.a(owner, owner.h, packed, owner.g)
                s0.c_2(result)
            }
            3 -> {
                // Returns null when the entry has no s; otherwise returns null if navigator.c
                // gives null, the same entry if it gives back an equal destination, or a new
                // object built by G7.e_2.r.
                val backStackEntry = arg as A3.i_2
                val destination = backStackEntry.s
                var result: A3.i_2? = null
                if (destination != null) {
                    backStackEntry.a()
                    val navigator = lambda as A3.S_2
                    val navigated = navigator.c(destination)
                    result = if (navigated == null) {
                        null
                    } else if (navigated != destination) {
                        val state = navigator.b()
                        // The arguments come from backStackEntry.a() and are passed to navigated.a
                        // before the new entry is built with the controller's a, h() and p.
                        val args = navigated.a(backStackEntry.a())
                        val controller = state.h
                        G7.e_2.r(controller.a, navigated, args, controller.h(), controller.p)
                    } else {
                        backStackEntry
                    }
                }
                result
            }
            4 -> {
                val position = arg as ya.c_2
                val provider = lambda as za.e_2
                // from is computed by provider.b and end by n3.d_2.j. The result is false unless r
                // accepts from for this provider.
                val from = (provider as za.d_2).b(position)
                val end = n3.d_2.j(from, position.d)
                if (n3.d_2.r(from, provider)) {
                    // no match when another character follows the end of the match
                    !(end < position.d.length && position.f(end + 1)?.a() != null)
                } else {
                    false
                }
            }
            5 -> {
                // A null bundle leaves the controller untouched, and the controller is still
                // returned.
                val bundle = arg as Bundle?
                val controller = app.ui.helpers.U.o(lambda as Context)
                if (bundle != null) {
                    // The class loader is set before any Parcelable array is read so the stored
                    // classes resolve through the controller's a.
                    bundle.classLoader = controller.a.classLoader
                    controller.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    // The saved-state map is cleared before being refilled, so entries from an
                    // earlier restore do not survive.
                    val backStackStates = controller.n
                    backStackStates.clear()
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids are paired with destination ids by position; ids must hold at least as
                    // many entries as destIds or ids[i] throws.
                    if (destIds != null && ids != null) {
                        var i = 0
                        for (destId in destIds) {
                            controller.m.put(destId, ids[i])
                            i++
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            // Each listed id has its own array under the states key suffixed with
                            // a colon and the id; ids without an array are skipped.
                            val states = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
                            if (states != null) {
                                // The deque keeps the array order, and every element must be an
                                // A3.k or the cast throws.
                                val deque = ArrayDeque<A3.k>(states.size)
                                val iterator = states.iterator()
                                while (iterator.hasNext()) {
                                    val parcelable = iterator.next()
                                    deque.add(parcelable as A3.k)
                                }
                                backStackStates.put(id, deque)
                            }
                        }
                    }
                    // getBoolean yields false when the key is absent.
                    controller.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                controller
            }
            // Calls b on the target and returns Unit.
            6 -> {
                (lambda as D9.h_2).b()
                Unit
            }
            7 -> {
                // The delta is negated here, and the negated amount consumed is negated back on
                // return.
                var delta = -(arg as Number).toFloat()
                val state = lambda as E.F_2

                // Scrolling toward a side the state reports it cannot reach (c() for negative, a()
                // for positive) consumes nothing.
                if (delta < 0f && !state.c() || delta > 0f && !state.a()) {
                    delta = 0f
                } else {
                    // Precondition: pending scroll h must be within half a pixel on entry,
                    // otherwise check throws IllegalStateException.
                    check(Math.abs(state.h) <= 0.5f) { "entered drag with non-zero pending scroll: ${state.h}" }

                    // Pending 0.3 plus a delta of 0.4 gives 0.7, which passes the half-pixel
                    // threshold and rounds to 1.
                    state.h += delta
                    if (Math.abs(state.h) > 0.5f) {
                        val result = state.f.value as E.v_2
                        val pending = state.h
                        val roundDelta = Math.round(pending)
                        val extraResult = state.c
                        // The in-place shift must succeed on result, and also on c when c is
                        // non-null; a null c leaves the outcome to result alone.
                        val shifted = result.a(roundDelta, !state.b)
                        if (if (shifted && extraResult != null) extraResult.a(roundDelta, true) else shifted) {
                            // On success the shifted result is applied, M_2.m is called with v_3,
                            // and i receives the portion of pending that h no longer holds.
                            state.g(result, state.b, true)
                            G.M_2.m(state.v_3)
                            state.i(pending - state.h, result)
                        } else {
                            // On failure the container, when present, gets l() and i receives a
                            // freshly computed h().
                            val container = state.k
                            container?.l()
                            state.i(pending - state.h, state.h())
                        }
                    }

                    // Any pending amount still past half a pixel is taken off the delta and reset,
                    // so for a delta of 3 with 0.8 left over, 2.2 is reported as consumed.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0.0f
                    }
                }
                -delta
            }
            8 -> {
                var f = -(arg as Number).toFloat()
                val s = lambda as F.E_2

                // Same direction gate as kind 7, using c() for negative and a() for positive.
                if (f < 0f && !s.c() || f > 0f && !s.a()) {
                    f = 0f
                } else {
                    // Pending e must start within half a pixel, or check throws.
                    check(Math.abs(s.e) <= 0.5f) { "entered drag with non-zero pending scroll: ${s.e}" }

                    run loop@{
                        s.e += f
                        if (Math.abs(s.e) > 0.5f) {
                            val result = s.c.value as F.r_2
                            val delta = s.e
                            val roundDelta = delta.roundToInt()
                            // The in-place path needs e false, a non-empty g, a non-null item
                            // provider, and b minus roundDelta still within [0, provider.g).
                            if (!result.e) {
                                val firstBar = result.g
                                if (firstBar.isNotEmpty()) {
                                    val measuredItemProvider = result.a
                                    if (measuredItemProvider != null && result.b - roundDelta in 0 until measuredItemProvider.g) {
                                        val firstPOI = firstBar.first() as F.s_2
                                        val lastPOI = firstBar.last() as F.s_2
                                        // If either the first or last item has x set, the in-place
                                        // shift is skipped.
                                        if (!firstPOI.x && !lastPOI.x) {
                                            val decorationSize = result.i
                                            val listSize = result.h
                                            val context = result.k

                                            // For a positive shift with listSize 100, first item A
                                            // of 90, decorationSize 200 and last item A of 150,
                                            // the space is min(10, 50) = 10.
                                            val availableSpace = if (roundDelta < 0) {
                                                min(
                                                    a7.a_2.A(firstPOI, context) + firstPOI.p - listSize,
                                                    a7.a_2.A(lastPOI, context) + lastPOI.p - decorationSize
                                                )
                                            } else {
                                                min(
                                                    listSize - a7.a_2.A(firstPOI, context),
                                                    decorationSize - a7.a_2.A(lastPOI, context)
                                                )
                                            }

                                            // The shift happens only when the space is strictly
                                            // larger than the rounded delta, so a space of 10
                                            // allows a delta of 4 but not one of 10.
                                            if (availableSpace > roundDelta.absoluteValue) {
                                                result.b -= roundDelta
                                                // shift the placed items along the vertical axis
                                                val column = firstBar.size
                                                for (i in 0 until column) {
                                                    val item = firstBar[i] as F.s_2
                                                    if (!item.x) {
                                                        val offset = item.u
                                                        // The offset is rebuilt from its upper 32 bits
                                                        // unchanged and its lower 32 bits plus roundDelta.
                                                        item.u = com.bumptech.glide.d_2.f(
                                                            (offset shr 32).toInt(),
                                                            (offset and 0xffffffffL).toInt() + roundDelta
                                                        )
                                                        val trSize = item.h.size
                                                        for (iIndex in 0 until trSize) {
                                                            val ldp = item.b
                                                            // Each of the item's h.size slots is looked up
                                                            // through k_2.a with b; empty slots return null and
                                                            // are left alone.
                                                            val placeable = item.k_2.a(iIndex, ldp)
                                                            if (placeable != null) {
                                                                val relOff = placeable.l
                                                                placeable.l = com.bumptech.glide.d_2.f(
                                                                    (relOff shr 32).toInt(),
                                                                    (relOff and 0xffffffffL).toInt() + roundDelta
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                                // The applied delta is recorded in d, and c is
                                                // latched to true the first time a positive shift is
                                                // applied.
                                                result.d = roundDelta
                                                if (!result.c && roundDelta > 0) {
                                                    result.c = true
                                                }
                                                // Applies the shifted result, calls M_2.m with p,
                                                // and reports the consumed part before skipping the
                                                // fallback.
                                                s.f(result, true)
                                                G.M_2.m(s.p)
                                                s.h(delta - s.e, result)
                                                return@loop
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached whenever any in-place condition fails; relayout goes through
                            // h's l() and s.h with a freshly computed g().
                            val container = s.h
                            container?.l()
                            s.h(delta - s.e, s.g())
                        }
                    }

                    // Leftover pending beyond half a pixel is removed from f and reset, as in kind
                    // 7.
                    if (!(Math.abs(s.e) <= 0.5f)) {
                        f -= s.e
                        s.e = 0.0f
                    }
                }
                -f
            }
            9 -> {
                val cause = arg as Throwable?
                val owner = lambda as F0.J_2
                // The pending t receives the cause, which may be null, and is then cleared so it
                // fires at most once per assignment.
                owner.t?.a(cause)
                owner.t = null
                Unit
            }
            10 -> {
                // Returns a new F4.e_2 wrapping the target with a fixed second argument, as kinds
                // 11 and 21 also do.
                F4.e_2(lambda as G.N_2, 1)
            }
            11 -> {
                F4.e_2(lambda as G.a0_2, 3)
            }
            12 -> {
                // Forwards the argument and target to m1.r_2.b.a and returns Unit.
                m1.r_2.b.a(arg as S0.j_2, lambda as m1.p_2)
                Unit
            }
            13 -> {
                // Ignores the argument and returns the target itself once it passes the cast.
                lambda as H.C_2
            }
            14 -> {
                var f: Float = -(arg as Number).toFloat()
                val s = lambda as H.y_2

                // Same direction gate, with pending scroll held in m.
                if (f < 0.0f && !s.c() || f > 0.0f && !s.a()) {
                    f = 0f
                } else {
                    check(Math.abs(s.m) <= 0.5f) { "entered drag with non-zero pending scroll: ${s.m}" }

                    run loop@{
                        s.m += f
                        if (Math.abs(s.m) > 0.5f) {
                            val state = s.b
                            val result = state.value as H.o_2
                            val delta = s.m
                            val roundDelta = delta.roundToInt()
                            // The in-place path needs f false, a non-empty item list j, and
                            // non-empty a and b arrays.
                            if (!result.f) {
                                val phList = result.j
                                if (phList.isNotEmpty() && result.a.size != 0 && result.b.size != 0) {
                                    val beforeContentPadding = result.o
                                    val afterContentPadding = result.m
                                    val contentSize = afterContentPadding - beforeContentPadding
                                    val phListSize = phList.size
                                    var i = 0
                                    // The loop rejects the in-place shift by breaking on the first
                                    // unsuitable item; only reaching the end of the list applies
                                    // the shift.
                                    while (true) {
                                        if (i >= phListSize) {
                                            val length = result.b.size
                                            // Every lane offset in b is moved by minus roundDelta
                                            // into a new array that replaces the old one.
                                            val shiftedOffsets = IntArray(length)
                                            for (lane in 0 until length) {
                                                shiftedOffsets[lane] = result.b[lane] - roundDelta
                                            }
                                            result.b = shiftedOffsets
                                            // shift the placed items along the main axis
                                            val itemCount = phList.size
                                            for (index in 0 until itemCount) {
                                                val placeableData = phList[index] as H.q_2
                                                if (!placeableData.q) {
                                                    val rOff = placeableData.r
                                                    val vertical = placeableData.d
                                                    // vertical decides which half moves: the lower 32
                                                    // bits for vertical items, the upper 32 bits
                                                    // otherwise.
                                                    val offsetX = if (vertical) {
                                                        (rOff shr 32).toInt()
                                                    } else {
                                                        (rOff shr 32).toInt() + roundDelta
                                                    }
                                                    placeableData.r = com.bumptech.glide.d_2.f(
                                                        offsetX,
                                                        if (vertical) (rOff and 0xffffffffL).toInt() + roundDelta
                                                        else (rOff and 0xffffffffL).toInt()
                                                    )
                                                    val trSize = placeableData.c.size
                                                    for (iIndex in 0 until trSize) {
                                                        val ldp = placeableData.b
                                                        // Each slot is fetched through j.a with b; null
                                                        // slots are skipped, others get the same
                                                        // axis-dependent shift as their item.
                                                        val placeable = placeableData.j.a(iIndex, ldp)
                                                        if (placeable != null) {
                                                            val cPlacementRel = placeable.l
                                                            val placementX = if (vertical) {
                                                                (cPlacementRel shr 32).toInt()
                                                            } else {
                                                                (cPlacementRel shr 32).toInt() + roundDelta
                                                            }
                                                            placeable.l = com.bumptech.glide.d_2.f(
                                                                placementX,
                                                                if (vertical) (cPlacementRel and 0xffffffffL).toInt() + roundDelta
                                                                else (cPlacementRel and 0xffffffffL).toInt()
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // The applied delta goes to c, and e is latched true
                                            // on the first positive shift.
                                            result.c = roundDelta
                                            if (!result.e && roundDelta > 0) {
                                                result.e = true
                                            }
                                            s.f(result, true)
                                            G.M_2.m(s.s)
                                            s.h(delta - s.m, result)
                                            return@loop
                                        }
                                        val item = phList[i] as H.q_2
                                        // An item with q set forces the relayout fallback.
                                        if (item.q) {
                                            break
                                        }
                                        // An item that would cross the zero position is rejected:
                                        // l() of 3 with roundDelta -5 changes from shown to
                                        // hidden.
                                        val wasHidden = item.l() <= 0
                                        val willBeHidden = item.l() + roundDelta <= 0
                                        if (wasHidden != willBeHidden) {
                                            break
                                        }
                                        val mainAxis = item.l()
                                        val startOffset = result.l
                                        val itemSize = item.m
                                        // Items overlapping the start offset l or reaching the
                                        // content end are rejected when the shift is at least
                                        // their remaining extent past that edge.
                                        if (mainAxis <= startOffset && (if (roundDelta < 0) item.l() + itemSize - startOffset <= -roundDelta
                                                else startOffset - item.l() <= roundDelta) ||
                                            item.l() + itemSize >= contentSize && (if (roundDelta < 0) item.l() + itemSize - afterContentPadding <= -roundDelta
                                                else afterContentPadding - item.l() <= roundDelta)
                                        ) {
                                            break
                                        }
                                        i++
                                    }
                                }
                            }
                            // Fallback: the container's l(), when present, then s.h with the
                            // state's current value.
                            val container = s.f
                            container?.l()
                            s.h(delta - s.m, state.value as H.o_2)
                        }
                    }

                    // Leftover pending beyond half a pixel is removed from f and reset.
                    if (!(Math.abs(s.m) <= 0.5f)) {
                        f -= s.m
                        s.m = 0.0f
                    }
                }
                -f
            }
            15 -> {
                // True only when the set holds this exact string; any other argument type throws
                // at the cast.
                val s = arg as String
                (lambda as Set<*>).contains(s)
            }
            16 -> {
                val entry = arg as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as J0.j0_2
                val owner = lambda as J0.K_2
                // A key whose index from D.k falls outside [0, v) has a() called on its value and
                // yields true; keys in range yield false.
                val index = owner.D.k(key)
                if (index < 0 || index >= owner.v) {
                    value.a()
                    true
                } else {
                    false
                }
            }
            17 -> {
                (arg as S0.j_2).e(
                    S.V_2.c,
                    S.U(L.p0_2.Cursor, (lambda as S.q_2).a(), S.T.Middle, true)
                )
                Unit
            }
            18 -> {
                // Only losing focus triggers the call; R receives -1 each time.
                if (!(arg as r0.v_2).isFocused) {
                    val state = lambda as L.O0_2
                    state.b.R(-1)
                }
                Unit
            }
            19 -> {
                val matrix = (arg as t0.H_2).a
                val node = lambda as J0.w_2
                // The matrix is passed on only when node.s() is true; otherwise nothing happens.
                if (node.s()) {
                    J0.i0_2.i(node).q(node, matrix)
                }
                Unit
            }
            20 -> {
                var delta = (arg as Number).toFloat()
                val drag = lambda as L.o1_2
                // The delta is clamped so a.k() stays within [0, b.k()]: with a at 90, b at 100
                // and a delta of 20 it becomes 10; with a at 5 and a delta of -8 it becomes -5.
                val newOffset = drag.a.k() + delta
                if (newOffset > drag.b.k()) {
                    delta = drag.b.k() - drag.a.k()
                } else if (newOffset < 0f) {
                    delta = -drag.a.k()
                }
                drag.a.l(drag.a.k() + delta)
                // Returns the clamped delta actually applied.
                delta
            }
            21 -> {
                F4.e_2(lambda as M0.w0_2, 6)
            }
            22 -> {
                // The flag is a static shared by every instance, so j(Unit) runs at most once
                // until something resets the flag.
                if (M0.C0_2.b.compareAndSet(false, true)) {
                    (lambda as w9.g_2).j(Unit)
                }
                Unit
            }
            23 -> {
                val paintReceiver = arg as v0.d_2
                // The canvas comes from M().q() and the second argument from M().t; nothing is
                // drawn when u is null.
                val canvas = paintReceiver.M().q()
                val owner = lambda as M0.D0_2
                owner.u?.invoke(canvas, paintReceiver.M().t as w0.c_2)
                Unit
            }
            24 -> {
                val inputHolder = arg as a1.s_2
                val connection = inputHolder.b
                // Any held connection is handed to a() and cleared first, so it is released once.
                if (connection != null) {
                    inputHolder.a(connection)
                    inputHolder.b = null
                }
                val s = lambda as M0.F0_2
                val ms = s.d
                val count = ms.t
                // Finds the first element equal to inputHolder among the first t items, giving -1
                // when it is absent or the list is empty.
                val indexOfFirst = if (count > 0) {
                    val items = ms.c
                    var index = 0
                    while (items[index] != inputHolder) {
                        index++
                        if (index >= count) {
                            index = -1
                            break
                        }
                    }
                    index
                } else -1
                if (indexOfFirst >= 0) {
                    ms.o(indexOfFirst)
                }
                // After any removal, b is invoked whenever ms.l() reports true.
                if (ms.l()) {
                    s.b.invoke()
                }
                Unit
            }
            25 -> {
                (lambda as A.P0_2).invoke(arg as t0.s_2, null)
                Unit
            }
            26 -> {
                val item = lambda as O.c0_2
                // Passes the argument to the target's a and returns Unit.
                item.a(arg as a1.i_2)
                Unit
            }
            27 -> {
                val description = (arg as p0.b_2).a.clipDescription
                val mediaTypeProvider = lambda as O.s0_2
                var found = false

                // True when any type is the c constant or its a matches a MIME type on the clip
                // description; an empty list yields false.
                val types = mediaTypeProvider.invoke() as Iterable<*>
                for (type in types) {
                    type as x.a_2
                    if (type == x.a_2.c || description.hasMimeType(type.a)) {
                        found = true
                        break
                    }
                }

                found
            }
            28 -> {
                // Any non-null argument cancels the signal; null is ignored.
                if (arg != null) {
                    (lambda as CancellationSignal).cancel()
                }
                Unit
            }
            else -> {
                (lambda as S.y_2).invoke()
                Unit
            }
        }
    }
}
