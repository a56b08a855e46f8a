/*
 * Acts as a one-argument callback whose kind picks its job. Kind 0 fills a LazyListScope with five
 * sections: incoming, outgoing, online, offline and blocked. Each section has a sticky header and
 * a row count filtered from AppState items by category and online flag, and its rows render
 * through ListItemContent with a section index from 0 to 4. Any other kind treats the argument as
 * a Boolean and, when it is true, requests the Firebase messaging token and hands completion to
 * firebaseListener.
 */
package app.friends

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import com.google.firebase.messaging.FirebaseMessaging
import common.firebaseListener
import kotlinx.coroutines.CoroutineScope
import state.AppState

class FriendsListBuilder(val coroutineScope: CoroutineScope, val kind: Int) : (Any?) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p0: Any?) {
          when (kind) {
    0 -> with(p0 as LazyListScope) {
        stickyHeader(key = "incoming") { SectionHeaderContent.INCOMING_HEADER(this) }
        items(AppState.instance.items.filter { it.category == "Incoming" }
            .size, null, itemContent = ListItemContent(coroutineScope, 0))

        stickyHeader(key = "outgoing") { SectionHeaderContent.OUTGOING_HEADER(this) }
        items(AppState.instance.items.filter { it.category == "Outgoing" }
            .size, null, itemContent = ListItemContent(coroutineScope, 1))

        stickyHeader(key = "online") { SectionHeaderContent.FRIEND_ONLINE_HEADER(this) }
        // Friends whose online flag is null fall into neither the online nor the offline section,
        // because both tests compare with exactly true or false.
        items(
            AppState.instance.items.count { it.category == "Friend" && it.online == true },
            null,
            itemContent = ListItemContent(coroutineScope, 2)
        )

        stickyHeader(key = "not_online") { SectionHeaderContent.FRIEND_OFFLINE_HEADER(this) }
        items(AppState.instance.items
            .filter { it.category == "Friend" && it.online == false }
            .size, null, itemContent = ListItemContent(coroutineScope, 3))

        stickyHeader(key = "blocked") { SectionHeaderContent.BLOCKED_HEADER(this) }
        items(AppState.instance.items.filter { it.category == "Blocked" }
            .size, null, itemContent = ListItemContent(coroutineScope, 4))
    }
        else ->
            if (p0 as Boolean) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(firebaseListener(coroutineScope, 6))
    }
}
    }
}
