package emoji

import app.channel.ChannelListItems
import i0.l

/** The reactions sheet's fixed items as composable lambda holders: the spacer at its bottom. */
object ReactionSheetSingletons {
    val bottomSpacer = l(-1516011371, ChannelListItems(2), false)
}
