// The emoji data's members under the names the picker's code calls them.
package app.ui

import app.continuation.EmojiGroup
import app.continuation.EmojiItem
import app.continuation.EmojiRepository
import app.continuation.SkinTone
import app.continuation.emojiRepository

val EmojiRepository.categories: List<EmojiGroup> get() = emojis

fun EmojiRepository.applySkinTone(item: EmojiItem, skinTone: SkinTone): String = EmojiRepository.emojiForSkinTone(item, skinTone)

/** Every group of the emoji data, in order. */
val EmojiGroup.Companion.all: List<EmojiGroup> get() = emojiRepository.emojis

/** A group is known by its name. */
val EmojiGroup.id: String get() = group

/** The custom emoji the client knows. */
val b4.AppState.cache: state.EmojiCache get() = state.EmojiCache

/** scrollToItem(index) */
suspend fun F.LazyGridState.i(index: Int) = scrollToItem(index)

/** Deletes the message [messageId] of this message's channel. */
internal suspend fun state.Message.delete(messageId: String) = app.account.channelMessageRequest({}, this, messageId)

/** A server's emoji section's server. */
internal val app.continuation.UserPayload.server: v4.UserEmoji get() = user

/** What heads a section. */
internal val app.continuation.Section.header: app.continuation.EmojiCategory get() = payload
