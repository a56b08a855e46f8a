package app.friends2

import state.AppState
import v4.User

/** The store as its Java-style singleton, through which the friends screen reads its users. */
internal val AppState.instance: UserDirectory get() = UserDirectory

internal object UserDirectory {
    /** The store's users as the friends screen reads them. */
    val users: List<UserRow> get() = AppState.users.values.map(::UserRow)
}

/** A user as the friends screen reads it: its id, names and relationship to the signed-in user. */
internal class UserRow(user: User) {
    val identifier: String? = user.id
    val username: String? = user.username
    val nickname: String? = user.displayName
    val relation: String? = user.relationship
}

/** items(count, key, contentType, itemContent) with the item content in compiled form: a (scope, index, composer, changed) function. */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.LazyListScope.items(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any? = { null }, itemContent: (Any?, Any?, Any?, Any?) -> Any?,
) = items(count, key, contentType, itemContent as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
