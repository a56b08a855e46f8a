package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The own user's header on the settings page: the name to show. */
object UserHeader {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(user: v4.User, compact: Boolean, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(v4.User.displayName(user) ?: "", style = MaterialTheme.typography.headlineSmall)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
