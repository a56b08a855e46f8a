/*
 * Invokes the friends view model's new-group action through LambdaDispatcher with selector 28,
 * against a ChatServer and without any UI. A selection of 50 users is refused with an error and no
 * channel is created. A selection of one friend clears the error, creates the named group on the
 * server, records it in AppState.channels, and announces it with a SwitchChannel event. stop()
 * shuts the server down and clears api.url and the session token, so neither carries into later
 * tests.
 */
package chat

import androidx.navigation.NavController
import api.HttpApi
import app.chat.composer.LambdaDispatcher
import app.friends2.FriendsViewModel
import chat.actions.SwitchChannel
import chat.actions.UiEvents
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer
import state.AppState

/** The friends picker's "new group" action (LambdaDispatcher case 28) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewGroupTest {
    private val chat = ChatServer()

    @After
    fun stop() {
        chat.stop()
        System.clearProperty("api.url")
        HttpApi.sessionToken = null
    }

    @Test
    fun newGroupOfPickedFriendsOpensIt() = runBlocking {
        val owner = chat.createAccount("ann@example.com", "password1", "ann")
        val bob = chat.createAccount("bob@example.com", "password2", "bob")
        System.setProperty("api.url", chat.start())
        HttpApi.sessionToken = owner.token
        // Drains leftover events so the receive below gets this action's SwitchChannel.
        while (UiEvents.channel.tryReceive().isSuccess) Unit
        val vm = FriendsViewModel()
        vm.nameText.value = "weekend"

        // 50 picked users are refused before anything is sent.
        vm.requestStore.addAll((1..50).map { "U$it" })
        LambdaDispatcher(28, vm, NavController()).invoke()
        assertEquals("Too many members, maximum is 49", vm.errorMessage.value)
        assertEquals(0, chat.channels.size)

        // One picked friend: the error clears, the group is made and opened.
        vm.requestStore.clear()
        vm.requestStore.add(bob.userId)
        LambdaDispatcher(28, vm, NavController()).invoke()
        assertNull(vm.errorMessage.value)
        val opened = withTimeout(5_000) { UiEvents.channel.receive() } as SwitchChannel
        val group = chat.channels.getValue(opened.channelId)
        assertEquals("weekend", group.name)
        // The recipients list the creator first, then the picked friend.
        assertEquals(listOf(owner.userId, bob.userId), AppState.channels.getValue(group.id).recipients)
    }
}
