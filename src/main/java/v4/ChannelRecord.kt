package v4

import kotlinx.serialization.Serializable

/** A custom emoji that an emoji suggestion points at; the composer writes it as `:id:`. */
@Serializable
data class ChannelRecord(val id: String? = null)
