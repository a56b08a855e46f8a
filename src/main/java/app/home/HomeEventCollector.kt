/*
 * Receives UI events one at a time from the shared UiEvents channel and turns each into either
 * navigation or updates to the passed-in observable states that drive the home screen's sheets.
 * Sheet events write their payload fields before setting the matching show flag. A channel switch
 * is checked against AppState first. The call suspends for as long as it keeps receiving.
 */
package app.home

import chat.actions.ChatNavigate
import chat.actions.Dismissed
import chat.actions.EmoteInfo
import chat.actions.LinkInfo
import chat.actions.MessageReactionInfo
import chat.actions.OpenUserSheet
import chat.actions.ReportMessage
import chat.actions.ReportUser
import chat.actions.SwitchChannel
import chat.actions.TopNavigate
import chat.actions.UiEvents
import app.lambdas.AppNavigator
import state.ObservableState
import store.AppState

internal suspend fun HomeViewModel.collectEvents(
    navigator: AppNavigator,
    selectedUserId: ObservableState<String>,
    selectedServerId: ObservableState<String?>,
    showUserSheet: ObservableState<Boolean>,
    showCurrentChannelMissing: ObservableState<Boolean>,
    linkMessageId: ObservableState<String>,
    showLinkSheet: ObservableState<Boolean>,
    emoteId: ObservableState<String>,
    showEmoteSheet: ObservableState<Boolean>,
    messageReactionId: ObservableState<String>,
    messageReactionEmoji: ObservableState<String>,
    showMessageReactionSheet: ObservableState<Boolean>,
    reportUserId: ObservableState<String>,
    showReportUserSheet: ObservableState<Boolean>,
    reportMessageId: ObservableState<String>,
    showReportMessageSheet: ObservableState<Boolean>,
    hideSheet: ObservableState<Boolean>
) {
    // The loop has no exit of its own; it ends only when the coroutine is cancelled or receive
    // throws, for example on a closed channel.
    while (true) {
        when (val event = UiEvents.channel.receive()) {
            is OpenUserSheet -> {
                // The payload is written before the show flag, so the flag turns true only once
                // its sheet's data is in place.
                selectedUserId.value = event.userId
                selectedServerId.value = event.serverId
                showUserSheet.value = true
            }

            is SwitchChannel -> {
                // An id absent from AppState.channels raises the missing-channel flag instead of
                // navigating to a channel that cannot be shown.
                if (AppState.channels[event.channelId] == null) {
                    showCurrentChannelMissing.value = true
                } else {
                    navigate(ChannelDestination(event.channelId))
                }
            }

            is LinkInfo -> {
                linkMessageId.value = event.url
                showLinkSheet.value = true
            }

            is EmoteInfo -> {
                emoteId.value = event.emoteId
                showEmoteSheet.value = true
            }

            is MessageReactionInfo -> {
                // Both the message id and the emoji are needed before the reaction sheet is
                // flagged.
                messageReactionId.value = event.messageId
                messageReactionEmoji.value = event.emoji
                showMessageReactionSheet.value = true
            }

            is TopNavigate -> navigator.navigate(event.route)
            is ChatNavigate -> navigate(event.destination)
            is ReportUser -> {
                reportUserId.value = event.userId
                showReportUserSheet.value = true
            }

            is ReportMessage -> {
                reportMessageId.value = event.messageId
                showReportMessageSheet.value = true
            }

            is Dismissed -> hideSheet.value = true
        }
    }
}
