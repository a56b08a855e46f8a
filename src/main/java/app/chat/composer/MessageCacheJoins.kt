package app.chat.composer

import state.AppState
import state.Message
import state.StoreMap

/** The store's messages, as the reply preview's fetch reads and fills them. */
val AppState.cache: StoreMap<Message> get() = messages
