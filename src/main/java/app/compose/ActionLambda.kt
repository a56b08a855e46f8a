/*
 * Packs three no-argument callbacks into one Lambda subclass. Each constructor stores a variant
 * number and three untyped slots, and invoke casts the slots according to that number. Variant 0
 * works on a TextInputState and a FocusRequest. Variant 1 removes a key from a KeyedStore. Any
 * other number writes a MutableState and then calls a one-argument function.
 */
package app.compose

import androidx.compose.runtime.MutableState
import app.focus.FocusRequest
import app.platform.DefaultKeyboardController
import app.sets.KeySet
import app.state.KeyedStore
import kotlin.jvm.internal.Lambda

/** Parameterless action lambdas sharing one class; [variant] selects the body. */
class ActionLambda : Lambda<Any?>, Function0<Any?> {
    val variant: Int
    val target: Any?
    val lane: Any?
    val flag: Boolean

    constructor(variant: Int, target: Any?, lane: Any?, flag: Boolean) : super(0) {
        this@ActionLambda.variant = variant
        this@ActionLambda.target = target
        this@ActionLambda.lane = lane
        this@ActionLambda.flag = flag
    }

    /**
     * Always builds variant 1, so p0 alone decides whether invoke removes key from the store's
     * keys.
     */
    constructor(p0: Boolean, store: KeyedStore, key: String) : super(0) {
        variant = 1
        flag = p0
        target = store
        lane = key
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val state = target as TextInputState
                // Without focus, only focus is requested. With focus, the keyboard is shown unless
                // flag is set, and nothing happens if there is no controller. Every path returns
                // true.
                if (!state.hasFocus()) {
                    (lane as FocusRequest).request()
                } else if (!flag) {
                    val keyboardController = state.keyboardController
                    if (keyboardController != null) {
                        (keyboardController as DefaultKeyboardController).show()
                    }
                }
                return true
            }

            1 -> {
                if (flag) {
                    val store = target as KeyedStore
                    val key = lane as String
                    (store.keys as KeySet).remove(key)
                }
                return Unit
            }

            else -> {
                // The state is written before the callback runs, and the callback receives the
                // inverse of flag.
                val marker = androidx.compose.material3.k1_2()
                (target as MutableState<Any?>).value = marker
                (lane as Function1<Any?, Any?>).invoke(!flag)
                return Unit
            }
        }
    }
}
