/*
 * Suspending wrapper that calls the view model's fetch with both arguments zero.
 */
package app.chat.composer

import app.chat.ChatViewModel

class FetchLambda(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        viewModel.fetch(0, 0)
    }
}
