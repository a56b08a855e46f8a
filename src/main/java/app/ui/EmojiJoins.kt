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
