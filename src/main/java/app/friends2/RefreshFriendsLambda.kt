/*
 * Suspending action that ignores its scope and rebuilds the filtered friend list.
 */
package app.friends2

import coroutines.CoroutineScopeHolder

class RefreshFriendsLambda(private val viewModel: FriendsViewModel) : suspend (CoroutineScopeHolder) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScopeHolder) {
    viewModel.filterFriends()
  }

}
