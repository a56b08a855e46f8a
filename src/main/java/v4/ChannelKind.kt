package v4

import kotlinx.serialization.Serializable

/** What a channel is; the channel list, the mention rewriter and the switch maps branch on it. */
@Serializable
enum class ChannelKind { TextChannel, VoiceChannel, Group, DirectMessage, SavedMessages }
