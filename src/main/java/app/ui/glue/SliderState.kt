package app.ui.glue

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** A slider's value, as the playback collector (SuspendCollector) writes it. */
class SliderState(initial: Float = 0f) {
    val value: MutableFloatState = mutableFloatStateOf(initial)
}

fun MutableFloatState.set(value: Float) {
    floatValue = value
}
