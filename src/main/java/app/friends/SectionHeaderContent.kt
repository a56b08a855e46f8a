/*
 * Draws one of eight fixed bodies chosen by kind, shared through companion instances so callers
 * pass a ready object instead of a number. Header kinds count AppState items each time they run
 * and hand a localized title and that count to a_2.j, so the shown number reflects the list at
 * that moment. Headers and the spacer ignore the receiver, but kinds 5 and 6 cast it to
 * PaddingValues and Dp, so passing another type throws ClassCastException.
 */
package app.friends

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.sentry.config.a_2
import state.AppState

// One body per kind: section headers (0-4), the empty-list card (5), an icon (6) and a spacer (7).
class SectionHeaderContent(val kind: Int) {
    @Composable
    operator fun invoke(receiver: Any) {
when (kind) {
    0, 1, 2 -> {
        // Kinds 0 to 2 share one branch, and the title and the category string come from two
        // parallel whens that must stay in step; for example, kind 1 gives incoming_requests and
        // counts Incoming items.
        val txt = when (kind) {
            0 -> R.string.blocked_friend_requests
            1 -> R.string.incoming_requests
            else -> R.string.outgoing_requests
        }
        val category = when (kind) {
            0 -> "Blocked"
            1 -> "Incoming"
            else -> "Outgoing"
        }
        val size = AppState.instance.items.count { it.category == category }
        a_2.j(stringResource(txt), size)
    }

    // Only Friend items whose online flag is exactly true are counted; a null flag is left out of
    // both kinds 3 and 4.
    3 -> a_2.j(
        stringResource(R.string.menu_title_online),
        AppState.instance.items.count { it.category == "Friend" && it.online == true }
    )

    4 -> a_2.j(
        stringResource(R.string.status_not_online),
        AppState.instance.items.count { it.category == "Friend" && it.online == false }
    )

    5 -> {
        val pv = receiver as PaddingValues
        // The incoming padding is applied first, then 64 dp more inside the full-size area, and
        // both texts are centered there.
        Column(
            modifier = Modifier.padding(pv).fillMaxSize().padding(64.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.friends_no_results),
                modifier = Modifier.padding(bottom = 16.dp),
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = stringResource(R.string.friends_create_ask),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    6 -> {
        val iconSize = receiver as Dp
        Icon(com.bumptech.glide.d_2.y(), null, Modifier.size(iconSize))
    }

    else -> Spacer(Modifier.height(48.dp))
}
    }

    companion object {
        val BLOCKED_HEADER = SectionHeaderContent(0)
        val INCOMING_HEADER = SectionHeaderContent(1)
        val OUTGOING_HEADER = SectionHeaderContent(2)
        val FRIEND_ONLINE_HEADER = SectionHeaderContent(3)
        val FRIEND_OFFLINE_HEADER = SectionHeaderContent(4)
        val INFO_CARD = SectionHeaderContent(5)
        val ICON_CONTENT = SectionHeaderContent(6)
        val ANIMATED_SPACER = SectionHeaderContent(7)
    }
}
