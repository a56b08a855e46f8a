/*
 * Exercises the user lookup functions against a ChatServer started in-process, outside
 * Robolectric. fetchUser asks the server and stores the result in AppState.users, getUserCached
 * answers from that store, and an unknown id yields a placeholder that is not stored. The session
 * token, the stored user and the running server are undone in finally, so later tests see none of
 * them.
 */
package people

import api.HttpApi
import app.user.fetchUser
import app.user.getUserCached
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import server.ChatServer
import state.AppState

class UserFetchTest {
    @Test
    fun fetchesCachesAndPlaceholdersUsers() = runBlocking {
        val server = ChatServer()
        val session = server.createAccount("ann@example.org", "secret-pass", "ann")
        val other = server.createAccount("bob@example.org", "secret-pass", "bob").userId
        System.setProperty("api.url", server.start())
        HttpApi.sessionToken = session.token
        try {
            assertEquals("bob", fetchUser(other).username)
            assertEquals("bob", AppState.users[other]?.username)

            // Cached: a rename on the server isn't fetched again.
            server.users[other]!!.username = "robert"
            // Because bob is already in the store, this answers from it, so the server-side rename
            // never reaches the client.
            getUserCached(other)
            assertEquals("bob", AppState.users[other]?.username)

            // An unknown id gives the placeholder (only the id), not stored.
            val unknown = fetchUser("nobody")
            assertEquals("nobody", unknown.id)
            assertNull(unknown.username)
            assertNull(AppState.users["nobody"])
        } finally {
            HttpApi.sessionToken = null
            AppState.users.remove(other)
            server.stop()
        }
    }
}
