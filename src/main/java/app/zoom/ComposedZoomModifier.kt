/*
 * Builds a modifier from a three-argument call whose first argument is the incoming modifier and
 * whose second is the composer. What it builds depends on kind. In kind 0, values read back
 * through K are reused unless they equal a0.l.a, or unless a key checked with f reports a change;
 * fresh values are passed to e0. When the state allows gestures, these values form a gesture part.
 * A layout callback and an optional transformation layer follow it. Kind 1 makes one foundation
 * call from its label, role, click action and flag. It supplies an interaction source only when no
 * indication value is found.
 */
package app.zoom

import G.U
import L.V0_2
import L.g0_2
import M0.G0_2
import a0.c0_2
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import w.h0_2

/**
 * Merged `composed` modifier factories.
 *
 * Kind 0 adds the zoom gestures and the content transformation of a [TransformState];
 * kind 1 builds a clickable modifier.
 */
class ComposedZoomModifier : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructor used: 0 or 1. invoke treats every value other than 0 as the
     * clickable path.
     */
    val kind: Int
    /**
     * Holds the updated callback in kind 0 and the click label in kind 1. Likewise, the next two
     * fields hold the state or click action and the callback or role, so each read casts to what
     * its kind stored.
     */
    val callbackOrLabel: Any?
    val stateOrOnClick: Any?
    val callbackOrRole: Any?
    val flag: Boolean

    /**
     * Kind 0 constructor. updatedCallback feeds a0.d_2.G, callback becomes one of the
     * pointer-handler keys, and flag decides whether o2.c_2.e wraps the incoming modifier.
     */
    constructor(
        updatedCallback: Function1<*, *>?,
        state: TransformState,
        callback: Function1<*, *>?,
        flag: Boolean
    ) : super(3) {
        kind = 0
        callbackOrLabel = updatedCallback
        stateOrOnClick = state
        callbackOrRole = callback
        this.flag = flag
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier = p1 as m0.r_2
                val composer = p2 as a0.q_2
                composer.V(1147212109)
                val latestCallback = a0.d_2.G(callbackOrLabel as Function1<*, *>?, composer)
                composer.V(-841655069)
                val state = stateOrOnClick as TransformState
                // When this is false, gestureModifier stays m0.o_2.c and no scope, flag, pointer
                // block or gesture callback is created.
                val gesturesEnabled = state.gesturesEnabled()
                val empty = a0.l.a
                val none: m0.r_2 = m0.o_2.c
                var gestureModifier: m0.r_2 = none
                var layerModifier: m0.r_2 = none
                if (gesturesEnabled) {
                    val view = composer.k(AndroidCompositionLocals_androidKt.f) as View?
                    val density = composer.k(M0.t0_2.f) as g1.b_2?
                    composer.V(773894976)
                    composer.V(-492369756)
                    val rememberedScope = composer.K()
                    // A new holder is built only when the value read back is the empty marker;
                    // otherwise the earlier holder is used.
                    val scopeHolder = if (rememberedScope === empty) {
                        a1.j_2.g(a0.L_2.h(EmptyCoroutineContext, composer), composer)
                    } else {
                        rememberedScope
                    }
                    composer.p(false)
                    val coroutineScope = (scopeHolder as a0.z_2).c
                    composer.p(false)
                    composer.V(-492369756)
                    var quickZoomFlag = composer.K()
                    // Created with false only when nothing was read back, then passed to e0; later
                    // passes take the stored object instead.
                    if (quickZoomFlag === empty) {
                        quickZoomFlag = a0.d_2.B(false)
                        composer.e0(quickZoomFlag)
                    }
                    composer.p(false)
                    val quickZooming = quickZoomFlag as c0_2?
                    val keys = arrayOfNulls<Any>(4)
                    val onTransformStopped = U(2, coroutineScope, state, view, density)
                    // The same gestureState goes to both the transform modifier and the V0_2 part
                    // below.
                    val gestureState = state.gestureState
                    val transformModifier =
                        m0.a_2.b(none, G0_2.a, J.b_2(false, onTransformStopped, true, gestureState))
                    val callback = callbackOrRole as Function1<*, *>?
                    keys[0] = callback
                    keys[1] = state
                    keys[2] = quickZooming
                    keys[3] = latestCallback
                    composer.V(-568225417)
                    var changed = false
                    // Boolean or does not short-circuit, so f is called for all four keys on every
                    // pass, even after one has reported a change.
                    for (i in 0 until 4) {
                        changed = changed or composer.f(keys[i])
                    }
                    var pointerBlock = composer.K()
                    // Rebuilt when any key changed or nothing was stored yet. For example, a new
                    // state object makes changed true and gives a handler bound to that state.
                    if (changed || pointerBlock === empty) {
                        pointerBlock = PointerInputHandler(callback, state, quickZooming, latestCallback, null)
                        composer.e0(pointerBlock)
                    }
                    composer.p(false)
                    val pointerModifier = F0.F_2.a(transformModifier, Unit, pointerBlock as Function2<*, *, *>?)
                    composer.V(1157296644)
                    val quickZoomChanged = composer.f(quickZooming)
                    var onQuickZoomStarted = composer.K()
                    // Only quickZooming is checked here, so this callback is recreated only when f
                    // reports that flag object changed.
                    if (quickZoomChanged || onQuickZoomStarted === empty) {
                        onQuickZoomStarted = B3.N_2(quickZooming, 9)
                        composer.e0(onQuickZoomStarted)
                    }
                    composer.p(false)
                    // Unlike the cached values above, this callback and the double-tap callback
                    // are built anew on every pass.
                    val onQuickZoomStopped = g0_2(1, coroutineScope, state, view, quickZooming)
                    val onDoubleTap = S.G_2(10, coroutineScope, state)
                    gestureModifier = m0.a_2.b(
                        pointerModifier,
                        G0_2.a,
                        V0_2(1, onQuickZoomStarted as Function0<*>?, onQuickZoomStopped, gestureState, onDoubleTap)
                    )
                }
                composer.p(false)
                // With flag true, the incoming modifier passes through o2.c_2.e first; otherwise
                // it is used as given.
                val baseModifier = if (flag) o2.c_2.e(modifier) else modifier
                composer.V(1157296644)
                val stateChanged = composer.f(state)
                var onLayout = composer.K()
                // The layout callback depends only on state and is replaced when f reports the
                // state changed.
                if (stateChanged || onLayout === empty) {
                    onLayout = LayoutCallback(state, 0)
                    composer.e0(onLayout)
                }
                composer.p(false)
                // The chain runs: base modifier, layout callback, then the gesture part, which is
                // m0.o_2.c when gestures are off.
                val sizedModifier =
                    androidx.compose.ui.layout.a_2.e(baseModifier, onLayout as Function1<*, *>?).Z(gestureModifier)
                // Checked on every pass. When false, layerModifier stays m0.o_2.c and the
                // transformation value is not read.
                if (state.applyTransformation.value as Boolean) {
                    val transformation = state.transformation.value as ContentTransformation
                    layerModifier = androidx.compose.ui.graphics.a_2.a(layerModifier, S0.n_2(transformation, 5))
                }
                val result = sizedModifier.Z(layerModifier)
                composer.p(false)
                result
            }
            else -> {
                val composer = p2 as a0.q_2
                composer.U(-756081143)
                val indication = composer.k(androidx.compose.foundation.f_2.a) as h0_2?
                val interactionSource: C.m_2?
                if (indication != null) {
                    composer.U(617140216)
                    composer.p(false)
                    interactionSource = null
                } else {
                    composer.U(617248189)
                    val remembered = composer.K()
                    interactionSource =
                        (if (remembered === a0.l.a) kotlin.text.g_2.i(composer) else remembered) as C.m_2?
                    composer.p(false)
                }
                // The call starts from m0.o_2.c rather than p1, so the result in this kind does
                // not include the incoming modifier.
                val result = androidx.compose.foundation.d_2.a(
                    m0.o_2.c,
                    interactionSource,
                    indication,
                    flag,
                    callbackOrLabel as String?,
                    callbackOrRole as S0.g_2?,
                    stateOrOnClick as Function0<*>?
                )
                composer.p(false)
                result
            }
        }
    }

    /**
     * Kind 1 constructor. flag is passed to the foundation call right after the indication.
     */
    constructor(
        flag: Boolean,
        onClickLabel: String?,
        role: S0.g_2?,
        onClick: Function0<*>?
    ) : super(3) {
        kind = 1
        this.flag = flag
        callbackOrLabel = onClickLabel
        callbackOrRole = role
        stateOrOnClick = onClick
    }
}
