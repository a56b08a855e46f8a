/*
 * Creates a channel from nameText and the picked members, then navigates up and asks the UI to
 * switch to the channel if it has an id.
 */
package app.friends2

import chat.actions.SwitchChannel
import channels.createChannel
import coroutines.CoroutineScopeHolder
import chat.actions.UiEvents
import kotlinx.coroutines.CancellationException

class SearchSubmitCoroutine(
  private val viewModel: FriendsViewModel,
  private val onComplete: ReceiverCallback
): suspend (CoroutineScopeHolder) -> Unit {
  override suspend fun invoke(scope: CoroutineScopeHolder) {
    val username = viewModel.nameText.value
    // Cancellation is rethrown so the coroutine stops; any other failure shows its message and
    // skips navigation.
    val channel = try { createChannel(username, viewModel.requestStore) } catch (e: CancellationException) { throw e } catch (e: Exception) { viewModel.errorMessage.value = e.message; return }
    onComplete()
    channel.id?.let { channelId ->
      UiEvents.channel.send(SwitchChannel(channelId))
    }
  }
}
