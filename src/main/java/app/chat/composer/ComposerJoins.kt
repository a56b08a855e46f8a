// The names the composer's message field (ComposerInput) and MessageInput call, joined onto the suggestion
// classes and the store.
package app.chat.composer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chat.render.ElementContentLambda
import kotlinx.coroutines.CoroutineScope
import state.AppState
import v4.ChannelKind
import v4.ChannelRecord
import v4.ChannelType
import v4.Member
import v4.User

/** A user suggestion, as the field names it (app.chat.suggest builds one). */
typealias ItemSuggestion = UserQuery

/** An emoji suggestion, as the field names it (app.chat.suggest builds one). */
typealias SuggestionItem = EmojiQuery

internal val EmojiQuery.channel: ChannelRecord? get() = custom

/** A channel suggestion. */
typealias GroupSuggestion = ChannelQuery

/** The user's id. */
internal val User.userId: String? get() = id

/** The member's user, as the store knows it. */
internal val Member.user: User? get() = id?.user?.let { AppState.users[it] }

/** The channel's kind as the suggestions branch on it. */
internal val ChannelKind.type: ChannelType
    get() = when (this) {
        ChannelKind.TextChannel -> ChannelType.TextChannel
        ChannelKind.VoiceChannel -> ChannelType.VoiceChannel
        ChannelKind.Group -> ChannelType.Group
        ChannelKind.DirectMessage -> ChannelType.Channel
        ChannelKind.SavedMessages -> ChannelType.Personal
    }

/** Each change of the field's selection shows the suggestion list from its top. */
internal class SearchJob(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listState.scrollToItem(0)
}

/** The send button, shown while there is something to send. */
@Composable
internal fun AnimatedVisibilityScope.SendButton(isEditing: Boolean, onClick: () -> Unit) = sendButtonContent(isEditing, onClick)(this)

/** The suggestions for the word before the cursor, above the input row; a tap chooses one, and the focus stays in the field. */
@Composable
internal fun SuggestionsList(listState: LazyListState, suggestions: List<SuggestionQuery>, onSelect: (SuggestionQuery) -> Unit) {
    LazyColumn(Modifier.heightIn(max = 200.dp).testTag("suggestions"), listState) {
        itemsIndexed(suggestions) { index, suggestion ->
            ElementContentLambda(app.chat.suggest.GroupSuggestion(index, suggestion), Modifier.fillMaxWidth().focusProperties { canFocus = false }.clickable { onSelect(suggestion) }, 1)
                .invoke(currentComposer, 0)
        }
    }
}

/** A suggestion chip's kind and id ("user" and the user's id), as its payload writes them after the query's prefix. */
internal val UserQuery.primaryType: String get() = "user"
internal val UserQuery.token: String? get() = user.id

/** The suggested channel's name. */
internal val ChannelQuery.name: String? get() = channel.name

/** A custom emoji's shortcode: its name, or its id when it has none. */
internal val state.CustomEmoji.shortcode: String get() = name ?: id

/** The suggestion row's keys: the suggestion at each index. */
internal class SuggestionListLambda(private val suggestions: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = suggestions[index] ?: index
}

/** The suggestion row's chip at an index (PickerContent's chip form). */
internal fun SuggestionItemContent(suggestions: androidx.compose.runtime.snapshots.SnapshotStateList<*>, onValueChange: (String) -> Unit, value: String, state: androidx.compose.runtime.MutableState<*>) =
    PickerContent(suggestions, onValueChange, value, state)
