/*
 * A ChannelFilter that identifies a channel by its ChannelType alone: two keys are equal, and hash
 * alike, exactly when their types are equal.
 */
package app.channel

import filters.ChannelFilter
import model.ChannelType

class ChannelTypeKey(
  val channelType: ChannelType,
) : ChannelFilter() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelTypeKey) return false
    return channelType == other.channelType
  }

  override fun hashCode(): Int = channelType.hashCode()

  override fun toString(): String = "Channel(type=" + channelType + ")"
}
