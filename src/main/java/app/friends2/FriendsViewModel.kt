package app.friends2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.lambdas.AppState
import state.MutableItemList

class FriendsViewModel : ViewModel() {
  val nameText = mutableStateOf("")
  @JvmField val requestStore = MutableItemList()
  val searchQuery = mutableStateOf("")
  val matchingNames = MutableItemList()
  val errorMessage = mutableStateOf<String?>(null)
  /** The friends listed (matchingNames) and those picked (requestStore), as the picker's rows read them. */
  val userIds get() = matchingNames
  val selectedIds get() = requestStore

  companion object {
    /** The most members a new group takes (LambdaDispatcher case 28 refuses more). */
    const val MAX_MEMBERS = 49
  }

  /**
   * Rebuilds matchingNames from scratch: the friends whose username or nickname holds the query (any case); a blank
   * query keeps every friend.
   */
  fun filterFriends() {
    matchingNames.clear()
    matchingNames.addAll(
          AppState.instance.users
      .filter { it.relation == "Friend" }
      .filter { user ->
        if (searchQuery.value.isBlank()) {
          true
        } else {
          (user.username?.contains(
              searchQuery.value,
              ignoreCase = true
            ) == true ||
              user.nickname?.contains(
                searchQuery.value,
                ignoreCase = true
              ) == true)
        }
      }
      .map { user -> user.identifier!! }
    )
  }

}
