/*
 * Builds the key-handling modifier of a text field. On each invocation it takes a
 * PreparedSelection and a KeyCombiner from composer slots, creating each only when its slot holds
 * Composer.Empty, so successive processors share the same two helpers. A new KeyEventProcessor
 * bundles these helpers with the field state given to the constructor. The processor is wrapped in
 * a variant-0 MultiDispatchFunction, whose invoke runs the key handling, and that function goes to
 * the key input modifier factory.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.field.PreparedSelection
import app.field.SelectionController
import app.text.EditValue
import app.text.OffsetMap
import kotlin.jvm.internal.Lambda

/** Composable modifier lambda that attaches the text field's key event processor. */
class KeyInputLambda : Lambda<Modifier>, Function3<Modifier, Composer, Int, Modifier> {
    val editorState: TextInputState
    val spec: SelectionController
    val downInfo: EditValue
    val scope: Boolean
    val graph: Boolean
    val input: OffsetMap
    val extraState: EditHistory?
    val searchQuery: KeyMapping
    val editorScaffold: Int

    constructor(
        editorState: TextInputState,
        spec: SelectionController,
        downInfo: EditValue,
        scope: Boolean,
        graph: Boolean,
        input: OffsetMap,
        extraState: EditHistory?,
        searchQuery: KeyMapping,
        editorScaffold: Int,
    ) : super(3) {
        this.editorState = editorState
        this.spec = spec
        this.downInfo = downInfo
        this.scope = scope
        this.graph = graph
        this.input = input
        this.extraState = extraState
        this.searchQuery = searchQuery
        this.editorScaffold = editorScaffold
    }

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val composerImpl = composer as ComposerImpl
        composerImpl.U(851809892)
        val empty = Composer.Empty
        var preparedSelection = composerImpl.K()
        if (preparedSelection === empty) {
            preparedSelection = PreparedSelection()
            composerImpl.e0(preparedSelection)
        }
        var combiner = composerImpl.K()
        if (combiner === empty) {
            combiner = KeyCombiner()
            composerImpl.e0(combiner)
        }
        // A processor is rebuilt on every invocation from the constructor's fields, passed
        // positionally in this order. Only the handler below is cached across passes.
        val processor = KeyEventProcessor(
            editorState,
            spec,
            downInfo,
            scope,
            graph,
            preparedSelection as PreparedSelection,
            input,
            extraState,
            combiner as KeyCombiner,
            searchQuery,
            editorScaffold,
        )
        // The function reference is rebuilt only when the processor changes.
        val processorChanged = composerImpl.h(processor)
        var handler = composerImpl.K()
        if (processorChanged || handler === empty) {
            // Variant 0 is the branch of MultiDispatchFunction.invoke that reads the KeyEvent,
            // feeds the combiner and mapping, and returns whether the event was handled.
            handler = MultiDispatchFunction(
                1,
                processor,
                KeyEventProcessor::class.java,
                "process",
                "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
                0,
                0,
            )
            composerImpl.e0(handler)
        }
        val result = androidx.compose.ui.input.key.a_2.a(Modifier, handler as Function1<*, *>)
        composerImpl.p(false)
        return result
    }
}
