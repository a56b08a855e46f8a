package sidebar

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coroutines.AppCoroutineScope
import runtime.ComposeSupport.compose
import snapshot.StateMap
import state.CustomEmoji

/**
 * The reactions sheet's line about the chosen emoji (ServerListBuilder kind 2), in compiled form: the emoji, and for
 * a custom one its name as the server gives it ([extendedEmojiInfo], which ResolveUsersCoroutine fills).
 */
@Suppress("UNUSED_PARAMETER")
class InfoContent(
    val reactionKeys: List<*>, val selectedReactionIndex: runtime.IntState, val scope: AppCoroutineScope, val context: Context,
    val extendedEmojiInfo: StateMap, val changed: Int, val custom: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? = compose(composer as Composer) {
        val key = reactionKeys[selectedReactionIndex.intValue] as String
        val emoji = extendedEmojiInfo.firstOrNull { (it as CustomEmoji).id == key } as CustomEmoji?
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(if (emoji == null) key else ":${emoji.name ?: key}:", style = MaterialTheme.typography.headlineSmall)
            if (emoji != null) Text("custom emoji", Modifier.padding(start = 12.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
