package v4

/** A custom emoji that an emoji suggestion points at; the composer writes it as `:id:`. */
typealias ChannelRecord = state.CustomEmoji
