/*
 * No-argument callback that applies a fixed index in one of two ways: kind 0 calls an (Int) ->
 * Unit with it, and kind 1 writes it into a MutableIntState. The constructor overload, picked by
 * the target's type, sets kind, so the cast in invoke always matches the stored target.
 */
package app.ui.compose

import runtime.MutableIntState

class SelectCallback : Function0<Unit> {
    val kind: Int
    val index: Int
    val target: Any

    constructor(index: Int, target: MutableIntState) {
        kind = 1
        this.index = index
        this.target = target
    }

    constructor(index: Int, target: (Int) -> Unit) {
        kind = 0
        this.target = target
        this.index = index
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val onTabSelected = target as Function1<Int, Unit>
                val index = index
                onTabSelected.invoke(index)
            }
            else -> {
                val selectedReactionIndex = target as MutableIntState
                val index = index
                selectedReactionIndex.intValue = index
            }
        }
    }
}
