// The chat sheets that DateValueChangeLambda restarts, under the names it calls them by, in compiled form.
package app.ui.compose

import androidx.compose.runtime.Composer
import app.revolt.ui.showPermissionSheet
import app.ui.screens.messageActionsSheet
import runtime.ComposeSupport.compose

/** The channel's sheet (copy its ID, mark it read); hiding it hands the channel's id to [onHideSheet]. */
object ScreenUtils {
    @Suppress("UNUSED_PARAMETER")
    fun showChannelSheet(channelId: String, onHideSheet: (String) -> Unit, composer: Composer, changed: Int) =
        compose(composer) { showPermissionSheet(channelId) { onHideSheet(channelId) } }
}

/** The channel's sheet, as its host calls it. */
object ChannelSheetHostKt {
    fun ChannelSheetHost(channelId: String, onHideSheet: (String) -> Unit, composer: Composer, changed: Int) =
        ScreenUtils.showChannelSheet(channelId, onHideSheet, composer, changed)
}

/** The message's actions sheet; closing it hands the message's id to [onSelect]. */
object AppUtilsKt {
    @Suppress("UNUSED_PARAMETER")
    fun showMessageSelector(messageId: String, onSelect: (String) -> Unit, composer: Composer, changed: Int) =
        compose(composer) { messageActionsSheet(messageId, { onSelect(messageId) }) { onSelect(messageId) } }
}
