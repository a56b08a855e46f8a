/*
 * Forwards source values into the slider state; never returns normally.
 */
package app.ui.glue

class SuspendCollector(
    private val source: flow.Source,
    private val sink: SliderState
) {
    suspend operator fun invoke(): Nothing {
        source.collect(EventSink(sink, 0))
    }
}
