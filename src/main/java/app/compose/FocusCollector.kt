/*
 * Collects a snapshot flow over the observable state into an input-session collector built from
 * the keyboard, the selection manager and the options. The finally block ends the text input
 * session however collection stops, including by cancellation.
 */
package app.compose

import collectors.InputSessionCollector
import input.InputOptions
import input.KeyboardService
import readers.StateReader
import runtime.ObservableState
import runtime.SnapshotFlows
import text.FieldSelectionManager

suspend fun collectFocus(
    focusManager2: TextInputState,
    state2: ObservableState,
    keyboard: KeyboardService,
    focusManager: FieldSelectionManager,
    inputManager: InputOptions,
) {
    try {
        val flow = SnapshotFlows.snapshotFlow(StateReader(state2, 6))
        val realFcol = InputSessionCollector(2, focusManager2, keyboard, focusManager, inputManager)
        flow.collect(realFcol)
    } finally {
        TextInputSessions.end(focusManager2)
    }
}
