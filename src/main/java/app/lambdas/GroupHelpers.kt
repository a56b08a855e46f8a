package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.endGroup

/** Group switches as compiled code does them between two remembered values. */
object GroupHelpers {
    /** Closes the open group, opens replace group [key] and reads [state]. */
    @JvmStatic
    fun switchGroupAndGet(composer: Composer, isNode: Boolean, key: Int, state: MutableState<Any?>): Any? {
        composer.endGroup(isNode)
        composer.startReplaceGroup(key)
        return state.value
    }

    /** Closes the open group, opens replace group [key] and gives its remembered value. */
    @JvmStatic
    fun switchGroupAndRemembered(key: Int, composer: Composer, isNode: Boolean): Any? {
        composer.endGroup(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
