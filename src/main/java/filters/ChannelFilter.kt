package filters

/** A key that picks which channels a list shows; app/channel/ChannelTypeKey keys them by channel type. */
abstract class ChannelFilter
