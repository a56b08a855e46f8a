package api

import app.api.SessionApi
import app.api.SessionRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.ChatServer

/** SessionApi through the shared client against the server stand-in at the `api.url` setting. */
class SessionEndpointTest {
    private val chat = ChatServer()

    @After
    fun tearDown() {
        chat.stop()
        System.clearProperty("api.url")
    }

    @Test
    fun createSessionStoresTheNewSessionAndAnUnknownTokenGetsTheServersError() = runBlocking {
        System.setProperty("api.url", chat.start())
        val signedIn = chat.createAccount("a@b.example", "secret", "ann")
        val made = SessionApi.createSession(SessionRequest("new-token"), signedIn.token)
        assertEquals("new-token", made.data!!.jsonObject["token"]!!.jsonPrimitive.content)
        assertEquals(signedIn.userId, chat.sessions["new-token"]!!.userId)
        val refused = SessionApi.createSession(SessionRequest("other"), "unknown")
        assertEquals("No valid session token", refused.error!!.message)
    }
}
