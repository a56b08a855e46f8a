/*
 * Carries one emoji category as a ListItem entry.
 */
package app.continuation

data class Section(val payload: EmojiCategory) : ListItem()
