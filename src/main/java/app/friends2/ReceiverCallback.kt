/*
 * Callback that navigates up through the given navigator.
 */
package app.friends2

import app.lambdas.AppNavigator

class ReceiverCallback(private val receiver: AppNavigator): () -> Unit {
  override fun invoke() {
    receiver.navigateUp()
  }
}
