// The shrunk t5.o_2: ChannelScreen's restart block.
package t5

import androidx.compose.runtime.Composer
import runtime.ComposeSupport.updateChangedFlags

/**
 * Holds navController, channelId and the changed flags so ChannelScreen can be called again with
 * the same arguments.
 */
class o_2(private val navController: A3.u_2, private val channelId: String, private val changed: Int, private val index: Int) : (Composer, Int) -> Unit {
    /**
     * force is not read; setting bit 0 of changed before updateChangedFlags makes ChannelScreen
     * run again instead of being skipped.
     */
    override fun invoke(composer: Composer, force: Int) =
        app.user.ChannelScreen(navController, channelId, composer, updateChangedFlags(changed or 1))
}
