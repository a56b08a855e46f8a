package messages

import app.chat2.KeyValueStore
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/** The realtime frame that saves the user's draft for channel [id]: the text the draft store keeps for it. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class SaveDraftMessage(
    val id: String,
    @EncodeDefault val content: String = KeyValueStore().load("draftContent/$id") ?: "",
    @EncodeDefault val type: String = "SaveDraft",
)

/** The realtime frame that drops the user's draft for channel [id]. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class DeleteDraftMessage(val id: String, @EncodeDefault val type: String = "DeleteDraft")
