package v4

import kotlinx.serialization.Serializable

/**
 * A channel. ChannelUpdate frames carry partial channels, so every field may be absent.
 * [recipients] are the user ids of a direct or group channel; [serverId] is set for a server's channels.
 * [disabled] set turns the channel's message input off; [topic] is what it is about; a group has its owner, [ownerId].
 */
@Serializable
data class Channel(
    val id: String? = null,
    val name: String? = null,
    val recipients: List<String>? = null,
    val channelType: ChannelKind? = null,
    val serverId: String? = null,
    val icon: String? = null,
    val latestMessageId: String? = null,
    val nsfw: Boolean? = null,
    val disabled: Boolean? = null,
    val topic: String? = null,
    val ownerId: String? = null,
) {
    /** The kind, under the name most callers read. */
    val kind: ChannelKind? get() = channelType

    /** The recipients, under the name the composer and the channel header read. */
    val members: List<String>? get() = recipients

    /** The server id, under the name the realtime code reads. */
    val server: String? get() = serverId
}
