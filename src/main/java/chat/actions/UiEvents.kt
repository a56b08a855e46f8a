package chat.actions

import kotlinx.coroutines.channels.Channel

/**
 * The app-wide UI event channel: screens send [ChatAction]s, the home screen's collector receives
 * them one at a time in the order sent. [events], [apiService] and [ActionChannel] are the same
 * channel under the other names the callers use.
 */
object UiEvents {
    val channel = Channel<ChatAction>(Channel.UNLIMITED)
    val events: Channel<ChatAction> get() = channel
    val apiService: UiEvents get() = this

    /** Queues a report for the home screen, which opens the report sheet for it. */
    suspend fun sendReport(report: ReportMessage) = channel.send(report)

    suspend fun emit(event: ChatAction) = channel.send(event)
}

typealias ActionChannel = UiEvents
