package v4

/**
 * A channel's type as the composer's mention suggestions and the settings switch map name it:
 * [Channel] a direct message, [Personal] the user's own saved-messages channel.
 */
enum class ChannelType { TextChannel, VoiceChannel, Channel, Group, Personal }
