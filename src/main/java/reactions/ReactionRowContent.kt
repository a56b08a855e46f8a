package reactions

import androidx.compose.runtime.Composer
import app.ui.compose.UserRow
import model.Channel
import runtime.ComposeSupport.compose

/** A row of the reactions sheet (ServerListBuilder kind 2) in compiled form: the user at the item's index in [reactions]. */
@Suppress("UNUSED_PARAMETER")
class ReactionRowContent(val changed: Int, val reactions: List<*>?, val channel: Channel) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = compose(composer as Composer) {
        UserRow(reactions!![index as Int] as String)
    }
}
