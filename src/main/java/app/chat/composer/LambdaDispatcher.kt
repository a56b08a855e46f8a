/*
 * Packs many small callbacks into one Function0: caseIndex picks a branch, and receiver and
 * argument carry that branch's two values, cast to whatever types the branch expects. Invoking
 * runs the branch and returns its value, which is Unit in many branches but a category key, a
 * writer or a name-to-index map in a few. Any caseIndex outside 0 to 28 falls to the last branch,
 * which counts taps in a RetryCounter. A receiver or argument of the wrong type is only detected
 * when invoke casts it, throwing ClassCastException.
 */
package app.chat.composer

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.DrawerState
import androidx.lifecycle.K_2
import app.chat.ChatSessionViewModel
import app.chat.InviteCoroutine
import app.chat2.ChannelLoader
import app.chat2.ChannelViewModel
import app.chat2.MessageMapper
import app.chat2.RegularMessage
import app.chat2.ScrollCoroutine
import app.chat2.ToggleMentionCallback
import app.compose.ActionDispatcher
import app.continuation.EmojiCategory
import app.continuation.ListItem
import app.continuation.ServerEmojiItem
import app.friends2.FriendsViewModel
import app.friends2.ReceiverCallback
import app.friends2.SearchSubmitCoroutine
import app.home.ChannelDestination
import app.home.DrawerSync
import app.home.HomeViewModel
import app.home.SheetAutoExpander
import app.lambdas.AppNavigator
import app.lambdas.NavBackStack
import app.models.Reply
import app.ui.actions.LoadProfileSettingsAction
import app.ui.compose.PresenceState
import app.ui.composer.MessageInputUtils
import app.ui.helpers.ComposeHelpers
import content.ReadChannelSource
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopeHolder
import coroutines.DispatcherHolder
import descriptors.Descriptor
import descriptors.ElementKind
import engine.ChannelWriter
import focus.FocusManager
import io.ktor.utils.io.e_2
import io.ktor.utils.io.u_2
import json.Aliases
import json.NameOptions
import kotlin.coroutines.CoroutineContext
import lazygrid.LazyGridState
import lazylist.ChatViewModel
import model.AppSettings
import model.ChannelEntry
import model.ChannelKind
import model.ImageInfo
import model.SelectableItem
import naming.NameResolver
import player.PlayerControl
import runtime.MutableState
import runtime.RetryCounter
import scopes.CoroutineScope
import serializers.EnumSpec
import serializers.EnumWriter
import serializers.Writer
import state.AppState

class LambdaDispatcher(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function0<Any?> {
    /**
     * Takes the argument before the receiver function and forwards both to the primary constructor
     * in receiver-then-argument order.
     */
    constructor(caseIndex: Int, argument: Any?, receiver: Function1<*, *>) : this(caseIndex, receiver, argument)

    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            (receiver as (String) -> Unit).invoke(argument as String)
        }
        1 -> {
            (receiver as ColorSelectedListener).invoke(argument as AppSettings)
        }
        2 -> {
            (receiver as ImageInfo).url?.let {
                ComposeHelpers.openUrl(argument as Context, it)
            }
            Unit
        }
        // Calls the lambda the state holds at invoke time before the receiver, so a lambda stored
        // into the state after construction is the one that runs.
        3 -> {
            ((argument as MutableState<() -> Unit>).value)()
            (receiver as () -> Unit)()
        }
        4 -> {
            (receiver as ListItem).let {
                // Assumes the list item is a ServerEmojiItem; an emote without an id triggers no
                // callback.
                val id = (it as ServerEmojiItem).emote.id
                if (id != null) {
                    (argument as EmoteInfoCallback).invoke(id)
                }
            }
        }
        5 -> {
            val categorySpans = argument as Map<EmojiCategory, Pair<Int, Int>>
            // Picks the category whose inclusive span contains the first visible grid index; spans
            // A=(0,9) and B=(10,20) with index 12 give B, no match gives null, and overlapping
            // spans resolve to the first in map order.
            val firstVisibleItem = (receiver as LazyGridState).layoutInfo.metrics.firstVisibleIndex()
            categorySpans.entries.find {
                it.value.first <= firstVisibleItem && it.value.second >= firstVisibleItem
            }?.key
        }
        // Empties the text state before dropping focus.
        6 -> {
            (argument as MutableState<String>).value = ""
            (receiver as FocusManager).clearFocus()
        }
        7 -> {
            val isPlaying = (receiver as MutableState<Boolean>).value
            val playerControl = argument as PlayerControl
            val queue = playerControl.queue
            // The flag passed to nextIndex and setTrack is the inverse of the playing state, and
            // commitPending runs before the current index is read; a nextIndex of -1 sends 2 to
            // setTrack, any other index sends 1.
            if (isPlaying) {
                playerControl.commitPending()
                val nextIndex = queue.nextIndex(playerControl.currentIndex(), false)
                playerControl.setTrack(nextIndex, if (nextIndex == -1) 2 else 1, false)
            } else {
                playerControl.commitPending()
                val nextIndex = queue.nextIndex(playerControl.currentIndex(), true)
                playerControl.setTrack(nextIndex, if (nextIndex != -1) 1 else 2, true)
            }
            Unit
        }
        8 -> {
            (receiver as ToggleMentionCallback).invoke(argument as Reply)
        }
        9 -> {
            (receiver as MessageMapper).invoke(argument as Reply)
        }
        10 -> {
            (argument as ChannelEntry?)?.let {
                it.serverId?.let {
                    (receiver as (String) -> Unit)(it)
                }
            }
            Unit
        }
        11 -> {
            val action = CoroutineLauncher
            val scope = argument
            // The launched block, run in the argument's scope, calls LoadProfileSettingsAction
            // with the receiver's suspend function.
            val expression: suspend CoroutineScope.() -> Unit = { LoadProfileSettingsAction(receiver as suspend () -> Unit) }
            action.launch(scope as CoroutineScope, null, null, expression, 3)
            Unit
        }
        12 -> {
            val action = receiver
            val status = argument as PresenceState
            (action as ColorSelectedListener).invoke(status)
        }
        13 -> {
            u_2.j(
                DispatcherHolder.io,
                (receiver as CoroutineContext),
                ChannelWriter(argument as ReadChannelSource, null),
                2
            ).s as e_2
        }
        14 -> {
            val param = argument as SelectableItem
            (receiver as (SelectableItem) -> Unit).invoke(param)
        }
        15 -> {
            // Creates a writer sized to the value count and adds each value name in the order
            // values lists them, each with false as the second argument.
            val values = (receiver as EnumSpec).values
            val writer: Writer = EnumWriter(argument as String, values.size)
            for (value in values) {
                writer.addElement(value.name, false)
            }
            writer
        }
        16 -> {
            // Maps every element name and alias of the descriptor to its index
            val map = LinkedHashMap<String, Int>()
            val codecOptions = argument as NameOptions
            // Lowercasing applies only when the options ask for it and the descriptor is an enum;
            // other kinds keep names as written.
            val lowerCase = codecOptions.config.lowercase && (receiver as Descriptor).kind == ElementKind.ENUM
            // Validation runs before any entry is added to the map.
            NameResolver.validate((receiver as Descriptor), codecOptions)
            for (i in 0 until receiver.elementCount()) {
                val elementAnnotations = receiver.elementAnnotations(i)
                val list = ArrayList<Any?>()
                for (element in elementAnnotations) {
                    if (element is Aliases) list.add(element)
                }
                // Aliases are used only when exactly one Aliases annotation is present; none or
                // several leave the element without aliases.
                val aliases = list.singleOrNull() as Aliases?
                if (aliases != null) {
                    val names = aliases.names()
                    if (names != null) {
                        for (alias in names) {
                            var name = alias
                            if (lowerCase) name = name.lowercase()
                            NameResolver.addAlias(map, (receiver as Descriptor), name, i)
                        }
                    }
                }

                // An element's own name enters the map only in lowercase mode, so element 0 named
                // Red adds red mapped to 0; otherwise only aliases are added.
                var lowerCaseName: String? = null
                if (lowerCase) {
                    lowerCaseName = receiver.elementName(i).lowercase()
                }

                if (lowerCaseName != null) {
                    NameResolver.addAlias(map, (receiver as Descriptor), lowerCaseName, i)
                }
            }
            // An empty result is returned as emptyMap() rather than the empty LinkedHashMap.
            map.ifEmpty { emptyMap() }
        }
        17 -> {
            // Starts InviteCoroutine with the argument string and the same view model that also
            // supplies the first launch argument.
            CoroutineLauncher.launch(K_2.j(
                (receiver as ChatSessionViewModel)),
                null,
                null,
                InviteCoroutine(argument as String, (receiver as ChatSessionViewModel), null),
                3
            )
            Unit
        }
        // Runs the receiver before the argument; case 19 does the same.
        18 -> {
            (receiver as () -> Unit)()
            (argument as () -> Unit)()
        }
        19 -> {
            (receiver as () -> Unit)()
            (argument as () -> Unit)()
        }
        20 -> {
            (receiver as ActionDispatcher)()
            // Navigates to the current entry's own route before going to default; route!! throws
            // NullPointerException when the current entry has no route.
            AppNavigator.navigateTo((argument as NavBackStack), (argument as NavBackStack).currentEntry().route!!)
            AppNavigator.navigate((argument as NavBackStack), "default", null, 6)
            Unit
        }
        // Same navigation as case 20, but first hands the receiver the string chat instead of
        // calling an ActionDispatcher.
        21 -> {
            (receiver as (String) -> Unit).invoke("chat")
            AppNavigator.navigateTo((argument as NavBackStack), (argument as NavBackStack).currentEntry().route!!)
            AppNavigator.navigate((argument as NavBackStack), "default", null, 6)
            Unit
        }
        22 -> {
            // Unlike neighbouring launch branches, this one returns the launch result instead of
            // Unit.
            CoroutineLauncher.launch((receiver as CoroutineScopeHolder), null, null, SheetAutoExpander(argument as DrawerState, null), 3)
        }
        23 -> {
            CoroutineLauncher.launch((receiver as CoroutineScope), null, null, DrawerSync(argument as DrawerState, null), 3)
            Unit
        }
        24 -> {
            (receiver as MutableState<Boolean>).value = false
            // Resets the flag first, then opens the first direct-message channel whose recipients
            // include the fixed id; no match or a null channel id leaves navigation untouched.
            MessageInputUtils.getDirectAndGroupChannels().find {
                it.kind === ChannelKind.DirectMessage && it.recipients?.contains("01FC17E1WTM2BGE4F3ARN3FDAF") == true
            }?.let {
                it.id?.let {
                    (argument as HomeViewModel).openDestination(ChannelDestination(it))
                }
            }
            Unit
        }
        25 -> {
            CoroutineLauncher.launch((receiver as CoroutineScope), null, null, ChannelLoader((argument as ChannelViewModel), null), 3)
            Unit
        }
        26 -> {
            (receiver as RegularMessage).let { regularMessage ->
                regularMessage.message.authorId?.let { authorId ->
                    AppState.users[authorId]?.let {
                        // Username ann with discriminator 0001 gives @ann#0001; a null author id
                        // or an author missing from AppState.users inserts nothing.
                        val tag = "@" + it.username + "#" + it.discriminator
                        (argument as ChannelViewModel).insertMention(tag)
                    }
                }
            }
            Unit
        }
        27 -> {
            CoroutineLauncher.launch((receiver as CoroutineScope), null, null, ScrollCoroutine((argument as ChatViewModel), null), 3)
            Unit
        }
        28 -> {
            val popBackStack = ReceiverCallback(argument as AppNavigator)
            val viewModel = receiver as FriendsViewModel
            val size = viewModel.selectedMembers.size
            val errorMessage = viewModel.errorMessage
            // 49 selected members still pass while 50 set the error and launch nothing.
            if (size > 49) {
                errorMessage.value = "Too many members, maximum is 49"
            } else {
                try {
                    // Clears any earlier error before launching; an exception thrown by the launch
                    // call itself becomes the shown error message.
                    errorMessage.value = null
                    CoroutineLauncher.launch(K_2.j(viewModel), null, null, SearchSubmitCoroutine(viewModel, popBackStack), 3)
                } catch (e: Exception) {
                    errorMessage.value = e.message
                }
            }
            Unit
        }
        else -> {
            // Every tenth tap shows a cat toast and resets the counter
            ((argument as RetryCounter).count()).let { count ->
                if (count < 9) {
                    // Stored counts 0 through 8 just increment, so the toast appears on the call
                    // that finds 9 already stored.
                    argument.setCount(count + 1)
                } else {
                    Toast.makeText((receiver as Context), "\uD83D\uDC08", 0).show()
                    argument.setCount(0)
                }
            }
        }
    }
}
