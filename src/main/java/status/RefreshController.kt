package status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The refresh state a screen shows; clearState puts it back to Idle. */
class RefreshController {
    val state: MutableState<Any> = mutableStateOf(Idle.INSTANCE)
}

/** Nothing is being refreshed. */
class Idle private constructor() {
    companion object {
        @JvmField
        val INSTANCE = Idle()
    }
}
