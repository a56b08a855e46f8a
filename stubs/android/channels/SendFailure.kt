// Stand-in for a refused send's result in Android Compose's event queue, as app/compose/ActionDispatcher.kt (kind 0)
// checks for it.
package channels

/** What a queue's trySend answers when it refuses the event. */
object SendFailure
