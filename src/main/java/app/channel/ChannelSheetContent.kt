/*
 * Holds the arguments of one composable call so that Compose can replay it. invoke takes the
 * Composer as p1 and sets the lowest bit of changed before calling updateChangedFlags. It then
 * passes everything else unchanged, together with defaults, to a_2.k.
 */
package app.channel

import model.Channel
import model.ChannelInfo
import runtime.ComposeHelpers
import runtime.Composer

class ChannelSheetContent(
  val channel: Channel,
  val info: ChannelInfo?,
  val showHeader: Boolean,
  val showFooter: Boolean,
  val isOwner: Boolean,
  val onDestinationChanged: Function1<Any?, Any?>,
  val onOpenChannelContextSheet: Function1<Any?, Any?>,
  val changed: Int,
  val defaults: Int,
) : Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    // recomposes the channel item with the same arguments
    val updatedChanged = ComposeHelpers.updateChangedFlags(changed or 1)
    io.sentry.config.a_2.k(channel, info, showHeader, showFooter, isOwner, onDestinationChanged,
        onOpenChannelContextSheet, composer, updatedChanged, defaults)
    return Unit
  }
}
