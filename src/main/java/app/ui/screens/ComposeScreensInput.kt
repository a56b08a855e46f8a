package app.ui.screens

import kotlinx.io.Buffer

/** The hook a non-UTF-8 decode calls on its input first. */
object ComposeScreens {
    /** A kotlinx-io Buffer already holds all its bytes in memory, so there is nothing to fetch before the decode. */
    @Suppress("UNUSED_PARAMETER")
    fun input(input: Buffer) = Unit
}
