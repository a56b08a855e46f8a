package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The state helpers the view models call. */
object ComposerUtils {
    /** mutableStateOf(value) */
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)
}
