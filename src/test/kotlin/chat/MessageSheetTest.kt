package chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import api.HttpApi
import app.account.SetSheetFlagAction
import app.chat2.ChannelViewModel
import app.chat2.InitLambda
import app.ui.screens.messageActionsSheet
import chat.actions.ReportMessage
import chat.actions.UiEvents
import chat.revolt.clickOnUiThread
import chat.revolt.setActivityContent
import chat.revolt.startFromManifest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer
import state.AppState
import v4.Channel

/** The message menu of the open channel, shown from the list's two states as ChannelScreen shows it. */
@RunWith(RobolectricTestRunner::class)
class MessageSheetTest {
    @get:Rule
    val compose = createComposeRule()

    private val chat = ChatServer()
    private val owner = chat.createAccount("owner@b.example", "secret", "owner")
    private val ann = chat.createAccount("ann@b.example", "secret", "ann").userId
    private val general = chat.createChannel("general")
    private val menuMessageId = mutableStateOf<Any?>(null)
    private val menuShown = mutableStateOf<Any?>(false)
    private val vm = ChannelViewModel()

    @After
    fun tearDown() {
        chat.stop()
        System.clearProperty("api.url")
        HttpApi.sessionToken = null
    }

    /** Opens the channel with its messages loaded and renders the sheet as ChannelScreen does. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    private fun showChannel() {
        System.setProperty("api.url", chat.start())
        val activity = startFromManifest()
        HttpApi.sessionToken = owner.token
        AppState.selfId = owner.userId
        AppState.channels[general.id] = Channel(id = general.id, name = "general")
        vm.channel = AppState.channels[general.id]
        runBlocking { vm.loadMessages(null, true) }
        compose.setActivityContent(activity) {
            LaunchedEffect(vm) { InitLambda(vm)() }
            if (menuShown.value == true) {
                ModalBottomSheet(onDismissRequest = SetSheetFlagAction(menuShown as MutableState<Boolean>, 0)) {
                    messageActionsSheet(
                        menuMessageId.value as String,
                        { menuShown.value = false },
                        { UiEvents.sendReport(ReportMessage(menuMessageId.value as String)) },
                    )
                }
            }
        }
    }

    /** A long press in the list sets these two states. */
    private fun longPress(messageId: String) = compose.runOnUiThread {
        menuMessageId.value = messageId
        menuShown.value = true
    }

    @Test
    fun editPutsTheTextIntoTheComposerAndDeleteRemovesTheMessageFromTheServer() {
        val mine = chat.postMessage(general.id, owner.userId, "my words")
        showChannel()

        longPress(mine.id)
        compose.clickOnUiThread(compose.onNodeWithText("Edit"))
        // The collector runs on the Main dispatcher, which need not be the test's thread: wait for all three.
        compose.waitUntil(5_000) { vm.editingMessageId.value == mine.id && vm.draftText.value == "my words" && menuShown.value == false }

        longPress(mine.id)
        compose.clickOnUiThread(compose.onNodeWithText("Delete"))
        compose.clickOnUiThread(compose.onAllNodesWithText("Delete").onLast()) // the dialog's confirm, above the sheet
        compose.waitUntil(5_000) { chat.messages[general.id]!!.none { it.id == mine.id } && menuShown.value == false }
    }

    @Test
    fun anotherUsersMessageOffersReportButNoEditOrDelete() {
        val hers = chat.postMessage(general.id, ann, "her words")
        showChannel()

        longPress(hers.id)
        compose.onNodeWithText("Reply").assertExists()
        compose.onNodeWithText("Report").assertExists()
        compose.onNodeWithText("Edit").assertDoesNotExist()
        compose.onNodeWithText("Delete").assertDoesNotExist()
    }
}
