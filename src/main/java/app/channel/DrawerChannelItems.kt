/*
 * Builds the fixed entries at the top of a channel drawer list as the body of a lazy-list item:
 * index 0 gives an overview entry, 1 a friends entry, and any other index a saved-messages entry.
 * Each branch builds a Channel value named from a string resource and works out whether that entry
 * matches the current destination. It wraps the navigator, click handler and drawer state in a
 * DrawerItemClickAction tagged with the branch index, then passes all of this to a_2.e and adds a
 * Spacer after it. The friends entry also reads AppState users, and the saved-messages entry reads
 * AppState channels.
 */
package app.channel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.e1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.composer.SwitchLambda
import app.handlers.ChannelClickHandler
import app.home.ChannelDestination
import app.home.Destination
import app.home.FriendsDestination
import app.home.HomeDestination
import app.model.Channel
import app.model.ChannelKind
import app.navigation.Navigator
import app.resources.StringResources
import app.state.AppState
import app.user.vectorPainter
import chat.revolt.components.screens.chat.drawer.ChannelItemIconType
import io.sentry.config.a_2
import layout.Spacer

/**
 * Implements Function3 so that an instance can be passed where item content taking a
 * LazyItemScope, a Composer and changed flags is expected; index picks the entry, and the other
 * fields are shared by all branches.
 */
class DrawerChannelItems(
    val selectedChannel: Destination,
    val navigator: Navigator,
    val onChannelClick: ChannelClickHandler,
    val drawerState: e1_2?,
    val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Only 0 and 1 are matched explicitly, so any other index, negative ones included, falls
        // through to the saved-messages branch.
        when (index) {
            0 -> {
                // When the changed-mask test passes and the composer reports skipping, the item
                // keeps its previous output and none of the body runs, so no string lookup, state
                // read or click action is created.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val name = StringResources.getString(composer, 2131952216)
                    // The id is a fixed literal rather than one taken from AppState, and this
                    // entry's selection depends only on the destination type, not on the id.
                    val channel = Channel(id = "overview", channelType = ChannelKind.TextChannel, name = name)
                    val painter = ChannelItemIconType.Painter(vectorPainter(composer, 2131230990))
                    val selected = selectedChannel is HomeDestination
                    // The last argument matches the branch: 0 here, 1 for friends and 2 for saved
                    // messages.
                    val onClick = DrawerItemClickAction(navigator, onChannelClick, drawerState, 0)
                    // Each branch wraps its remembered slot in a group with its own key, so the
                    // three long-click lambdas are stored apart from each other.
                    composer.startReplaceGroup(1907334509)
                    // remembered so the same instance survives recomposition
                    var onLongClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that has not been filled yet; only in that case
                    // is a new lambda made and stored, and later passes reuse it.
                    if (onLongClick == Composer.Empty) {
                        onLongClick = SwitchLambda(21)
                        composer.updateRememberedValue(onLongClick)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    a_2.e(
                        channel,
                        selected,
                        painter,
                        false,
                        false,
                        false,
                        onClick,
                        onLongClick as Function1<Any?, Unit>,
                        composer,
                        12586504,
                        48
                    )
                    Spacer(composer, c_2.f(Modifier, 4))
                }
            }

            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val name = StringResources.getString(composer, 2131951899)
                    val channel = Channel(id = "friends", channelType = ChannelKind.TextChannel, name = name)
                    val painter = ChannelItemIconType.Painter(vectorPainter(composer, 2131231012))
                    val selected = selectedChannel is FriendsDestination
                    val hasIncomingRequests =
                        AppState.users.items.filter { it.relationship == "Incoming" }.isNotEmpty()
                    val onClick = DrawerItemClickAction(navigator, onChannelClick, drawerState, 1)
                    composer.startReplaceGroup(1907362733)
                    var onLongClick = composer.rememberedValue()
                    if (onLongClick == Composer.Empty) {
                        onLongClick = SwitchLambda(22)
                        composer.updateRememberedValue(onLongClick)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    a_2.e(
                        channel,
                        selected,
                        painter,
                        hasIncomingRequests,
                        false,
                        false,
                        onClick,
                        onLongClick as Function1<Any?, Unit>,
                        composer,
                        12583432,
                        48
                    )
                    Spacer(composer, c_2.f(Modifier, 4))
                }
            }

            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // If several channels have kind SavedMessages, only the first is used; if none
                    // exists, this branch emits nothing, not even the trailing spacer.
                    val savedMessages =
                        AppState.channels.items.firstOrNull { it.channelType == ChannelKind.SavedMessages }
                    if (savedMessages != null) {
                        val name = StringResources.getString(composer, 2131951711)
                        val id = savedMessages.id
                        // Keeps the real channel's id but takes the displayed name from a string
                        // resource instead of the channel itself.
                        val channel = Channel(id = id, channelType = ChannelKind.SavedMessages, name = name)
                        // Unlike the other entries, this one is selected only when the destination
                        // is a channel destination with this same id, so opening any other channel
                        // leaves it unselected.
                        val selected = selectedChannel is ChannelDestination && selectedChannel.channelId == id
                        val onClick = DrawerItemClickAction(navigator, onChannelClick, drawerState, 2)
                        composer.startReplaceGroup(1907396077)
                        var onLongClick = composer.rememberedValue()
                        if (onLongClick == Composer.Empty) {
                            onLongClick = SwitchLambda(23)
                            composer.updateRememberedValue(onLongClick)
                        }
                        composer.endReplaceGroup()
                        // Passes null where the other branches pass a ChannelItemIconType.Painter,
                        // and ends with 52 instead of 48.
                        @Suppress("UNCHECKED_CAST")
                        a_2.e(
                            channel,
                            selected,
                            null,
                            false,
                            false,
                            false,
                            onClick,
                            onLongClick as Function1<Any?, Unit>,
                            composer,
                            12585992,
                            52
                        )
                        Spacer(composer, c_2.f(Modifier, 4))
                    }
                }
            }
        }
    }
}
