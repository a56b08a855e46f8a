/*
 * Either builds lazy-list content or binds SQL parameters, depending on which of three
 * constructors made the object. Each constructor stores its arguments in the same seven untyped
 * fields and sets kind, and invoke casts those fields back according to kind. Kind 0 fills the
 * channel list, kind 1 binds seven values to a PreparedStatement, and kind 2 fills the reactions
 * sheet.
 */
package app.channel

import actions.NavigationCallback
import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.e1_2
import androidx.compose.runtime.Composable
import i0.l as ComposableLambda
import coroutines.AppCoroutineScope
import emoji.ReactionSheetSingletons
import lazylist.ListScope
import model.Channel
import navigation.CurrentDestination
import reactions.ReactionRowContent
import runtime.IntState
import sidebar.InfoContent
import sidebar.ItemContent
import snapshot.StateMap
import sql.PreparedStatement

class ServerListBuilder : Function1<Any?, Any?> {
  /**
   * Set once by a constructor and never changed afterwards; it decides how every other field is
   * read, so the casts in invoke succeed only for the layout the matching constructor wrote.
   */
  val kind: Int
  val id: Any?
  val entries: Any?
  val target: Any?
  val handler: Any?
  val extra: Any?
  val scope: Any?
  val tail: Any?

  constructor(
    id: String?,
    owner: String?,
    name: String?,
    fourthColumn: String?,
    fifthColumn: String?,
    sixthColumn: String?,
    seventhColumn: Long?,
  ) {
    // The seven columns map to bind indices 0 through 6 in order; id, owner and name are later
    // cast to non-null String and must not be null, while the other four may be null.
    kind = 1
    this.id = id
    this.entries = owner
    this.target = name
    this.handler = fourthColumn
    this.extra = fifthColumn
    this.scope = sixthColumn
    this.tail = seventhColumn
  }

  constructor(
    channels: ArrayList<*>?,
    currentDestination: CurrentDestination?,
    serverId: String?,
    onOpenChannelContextSheet: Function1<*, *>?,
    onDestinationChanged: NavigationCallback?,
    scope: AppCoroutineScope?,
    scaffoldState: e1_2?,
  ) {
    // serverId lands in id and channels in entries, so the field order differs from the parameter
    // order.
    kind = 0
    this.entries = channels
    this.target = currentDestination
    this.id = serverId
    this.handler = onOpenChannelContextSheet
    this.extra = onDestinationChanged
    this.scope = scope
    this.tail = scaffoldState
  }

  constructor(
    reactionKeys: List<*>?,
    reactionsByKey: Map<*, *>?,
    selectedReactionIndex: IntState?,
    scope: AppCoroutineScope?,
    context: Context?,
    extendedEmojiInfo: StateMap?,
    channel: Channel?,
  ) {
    // selectedReactionIndex goes into id and context into handler, so these fields hold different
    // types than under the other constructors.
    kind = 2
    this.entries = reactionKeys
    this.target = reactionsByKey
    this.id = selectedReactionIndex
    this.scope = scope
    this.handler = context
    this.extra = extendedEmojiInfo
    this.tail = channel
  }

  companion object {
    /** The reactions sheet's list (EmojiDetailDialog): [content] fills a lazy column. */
    @Composable
    fun IconTextButton(content: LazyListScope.() -> Unit) = LazyColumn(content = content)
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val listScope = p1 as ListScope
        val currentDestination = target as CurrentDestination
        val serverId = id as String
        val onOpenChannelContextSheet = handler as Function1<Any?, Any?>
        val onDestinationChanged = extra as NavigationCallback
        val coroutineScope = scope as AppCoroutineScope
        val channels = entries as ArrayList<*>?
        if (channels == null || channels.isEmpty()) {
          ListScope.item(listScope, null, ChannelListSingletons.emptyList, 3)
        }
        val count = if (channels != null) channels.size else 0
        val rowContent = ChannelRowContent(channels, currentDestination, serverId, onOpenChannelContextSheet,
            onDestinationChanged, coroutineScope, tail as e1_2?)
        // One ChannelRowContent carries all of the list's state and is shared by every row, and
        // the key argument is null.
        ListScope.items(listScope, count, null, ComposableLambda(-1789807182, rowContent, true), 6)
        ListScope.item(listScope, "last", ChannelListSingletons.bottomSpacer, 2)
        return Unit
      }
      1 -> {
        val statement = p1 as PreparedStatement
        val idValue = id as String
        val owner = entries as String
        val name = target as String
        statement.bindString(0, idValue)
        statement.bindString(1, owner)
        statement.bindString(2, name)
        statement.bindString(3, handler as String?)
        statement.bindString(4, extra as String?)
        statement.bindString(5, scope as String?)
        statement.bindLong(6, tail as Long?)
        return Unit
      }
      else -> {
        val listScope = p1 as ListScope
        val selectedReactionIndex = id as IntState
        val coroutineScope = scope as AppCoroutineScope
        val context = handler as Context
        val extendedEmojiInfo = extra as StateMap
        val channel = tail as Channel
        val reactionKeys = entries as List<*>?
        val reactionsByKey = target as Map<Any?, Any?>?
        val tabsContent = ItemContent(selectedReactionIndex, reactionKeys, reactionsByKey, 12)
        ListScope.header(listScope, "tabs", ComposableLambda(-128994835, tabsContent, true))
        // Without reaction keys only the tabs header and the bottom spacer appear; otherwise the
        // list also shows the info row and the reactions for the selected key.
        if (reactionKeys != null && !reactionKeys.isEmpty()) {
          val infoContent = InfoContent(reactionKeys, selectedReactionIndex, coroutineScope, context,
              extendedEmojiInfo, 7, false)
          ListScope.item(listScope, "info", ComposableLambda(-1011951739, infoContent, true), 2)
          // This lookup needs reactionsByKey to be non-null and the selected index to lie within
          // reactionKeys; for keys [a, b] and index 1 the rows come from reactionsByKey[b], and a
          // missing entry yields zero rows.
          val reactions = reactionsByKey!!.get(reactionKeys.get(selectedReactionIndex.intValue)) as List<*>?
          val count = if (reactions != null) reactions.size else 0
          val reactionContent = ReactionRowContent(4, reactions, channel)
          ListScope.items(listScope, count, null, ComposableLambda(-1621012786, reactionContent, true), 6)
        }
        ListScope.item(listScope, "bottom", ReactionSheetSingletons.bottomSpacer, 2)
        return Unit
      }
    }
  }
}
