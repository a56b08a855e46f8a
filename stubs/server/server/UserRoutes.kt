package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Users: the signed-in user, any user by id (404 for an unknown id) and a user's profile. */
fun Route.userRoutes(server: ChatServer) = with(server) {
    fun userJson(user: ChatServer.User) = buildJsonObject { put("id", user.id); put("username", user.username) }

    get("/users/@me") {
        val session = call.session() ?: return@get
        call.respond(userJson(users[session.userId]!!))
    }
    get("/users/{id}") {
        call.session() ?: return@get
        val user = users[call.parameters["id"]!!] ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
        call.respond(userJson(user))
    }
    get("/users/{id}/profile") {
        call.session() ?: return@get
        users[call.parameters["id"]!!] ?: return@get call.fail(HttpStatusCode.NotFound, "NotFound", "Unknown user")
        call.respond(buildJsonObject {})
    }
}
