/*
 * Writes the conversation id into the settings data store through a single edit action.
 */
package app.chat2

import app.datastore.EditAction
import app.settings.StoreValueAction

suspend fun ChannelViewModel.ConversationLoadJob(conversationId: Int) {
  settings.dataStore.update(EditAction(StoreValueAction(conversationId, null), null))
}
