package app.chat2

import androidx.compose.runtime.MutableIntState

/** The shrunk setter of an int snapshot state, as the channel's files call it. */
internal fun MutableIntState.l(value: Int) {
    intValue = value
}

/** A snapshot state's setter under its compiled name. */
internal fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}

/** EnterTransition's plus under its compiled name. */
internal fun androidx.compose.animation.EnterTransition.a(other: androidx.compose.animation.EnterTransition) = this + other

/** ExitTransition's plus under its compiled name. */
internal fun androidx.compose.animation.ExitTransition.a(other: androidx.compose.animation.ExitTransition) = this + other

/** A sheet state's hide under its compiled name. */
internal suspend fun androidx.compose.material3.SheetState.b() = hide()
