package channels

import api.HttpApi
import chat.actions.SwitchChannel
import chat.actions.UiEvents
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import state.AppState
import v4.Channel
import v4.User

/**
 * The requests about another user that the user sheet's and the friends list's actions make. Each changes the
 * relationship on the server (which pushes it to both users) and keeps the user as the server answers it; a
 * refusal throws with the server's message.
 */
object ChannelDetailScreen {
    /** Sends a friend request to the user tagged [tag] ("name#0001"); accepts theirs if they asked first. */
    suspend fun pairUser(tag: String) = relationship(HttpMethod.Post, "/users/friend", tag)

    /** Accepts [userId]'s friend request (or sends one). */
    suspend fun notifyChannel(userId: String) = relationship(HttpMethod.Put, "/users/$userId/friend")

    /** Removes the friend [userId], or declines or cancels a request between the two. */
    suspend fun removeFriend(userId: String) = relationship(HttpMethod.Delete, "/users/$userId/friend")

    suspend fun blockUser(userId: String) = relationship(HttpMethod.Put, "/users/$userId/block")

    /** Unblocks [userId]. */
    suspend fun suspendUserId(userId: String) = relationship(HttpMethod.Delete, "/users/$userId/block")

    /** Opens the direct message with [userId] (made on the server when new): kept in the store, then switched to. */
    suspend fun lookupUserId(userId: String) {
        val channel = HttpApi.json.decodeFromString(Channel.serializer(), send(HttpMethod.Get, "/users/$userId/dm", null))
        val id = channel.id ?: return
        AppState.channels[id] = channel
        UiEvents.channel.send(SwitchChannel(id))
    }

    private suspend fun relationship(method: HttpMethod, path: String, tag: String? = null): User {
        val user = HttpApi.json.decodeFromString(User.serializer(), send(method, path, tag))
        user.id?.let { id -> AppState.users[id] = AppState.users[id]?.mergeWith(user) ?: user }
        return user
    }

    private suspend fun send(method: HttpMethod, path: String, tag: String?): String {
        val response = HttpApi.client.request(HttpApi.buildUrl(path)) {
            this.method = method
            if (tag != null) {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("username", tag) })
            }
        }
        val body = response.bodyAsText()
        if (!response.status.isSuccess()) error(HttpApi.errorMessage(body, response.status))
        return body
    }
}
