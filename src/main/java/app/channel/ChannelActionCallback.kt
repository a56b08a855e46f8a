/*
 * Runs a channel action only when the channel's id is non-null, and a null id does nothing. Kinds
 * 0 and 2 hand the raw id to the callback, while kind 1 and every other kind wrap it in a
 * ChannelDestination first.
 */
package app.channel

import model.Channel
import app.home.ChannelDestination

class ChannelActionCallback(
  val channel: Channel,
  val callback: Function1<Any?, Any?>,
  val kind: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val id = channel.id
        if (id != null) {
          callback.invoke(id)
        }
        return Unit
      }
      1 -> {
        val id = channel.id
        if (id != null) {
          callback.invoke(ChannelDestination(id))
        }
        return Unit
      }
      2 -> {
        val id = channel.id
        if (id != null) {
          callback.invoke(id)
        }
        return Unit
      }
      else -> {
        val id = channel.id
        if (id != null) {
          callback.invoke(ChannelDestination(id))
        }
        return Unit
      }
    }
  }
}
