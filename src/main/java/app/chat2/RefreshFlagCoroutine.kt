/*
 * Calls AuthManager.refreshAuth unless the flag is already true, then stores the result in the
 * flag. Both null and false trigger a refresh.
 */
package app.chat2

import auth.AuthManager

internal class RefreshFlagCoroutine(private val viewModel: ChannelViewModel) {
    suspend fun run(): Unit {
        if (viewModel.refreshFlag.value != true) {
            val result = AuthManager.refreshAuth()
            viewModel.refreshFlag.value = result
        }
    }
}
