/*
 * Tests ChannelViewModel's message-menu handling and keyboard state by calling its handler and
 * lambda classes directly, with no UI composed. Each view model comes from the TestViewModels
 * rule. A second view model built within the same test stands for the next channel and shows what
 * the first one stored, such as the dismissed keyboard notice and the keyboard height.
 */
package chat

import android.content.res.Configuration
import app.chat2.ChannelViewModel
import app.chat2.KeyboardAttachLambda
import app.chat2.KeyboardDismissJob
import app.chat2.KeyboardHeightLambda
import androidx.compose.runtime.mutableStateOf
import app.chat2.ApplyHeightLambda
import app.chat2.LoadDraftCoroutine
import app.chat2.MessageReplyHandler
import app.chat2.PhysicalKeyboardLambda
import app.chat2.RegularMessage
import app.models.ReplyDraft
import chat.actions.EditMessage
import chat.actions.ReplyToMessage
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import chat.revolt.TestViewModels
import state.Message

/**
 * Not a ServerTest, since nothing here talks to a server; runBlocking lets the tests wait on the
 * view model's coroutines.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelViewModelTest {
    /**
     * Every view model in this class is made through this rule with viewModels(...).
     */
    @get:Rule
    val viewModels = TestViewModels()

    @Test
    fun editAndReplyFromTheMessageMenu() = runBlocking {
        val vm = viewModels(ChannelViewModel())
        vm.items += RegularMessage(Message("M1", "C1", "U1", "hello"))
        vm.pendingAttachments += "photo.png"
        // Attachments and replies are set before the edit so the test can see the edit drop them.
        vm.replies += ReplyDraft("M0", false)
        val handler = MessageReplyHandler(vm)

        // Editing a listed message loads its text into the draft and clears pending attachments
        // and replies.
        handler.handle(EditMessage("M1"))
        assertEquals("M1", vm.editingMessageId.value)
        assertEquals("hello", vm.draftText.value)
        assertTrue(vm.pendingAttachments.isEmpty() && vm.replies.isEmpty())

        // An id not in the list is still marked as edited, but nothing else changes.
        vm.draftText.value = "typed"
        vm.pendingAttachments += "photo.png"
        handler.handle(EditMessage("gone"))
        assertEquals("gone", vm.editingMessageId.value)
        assertEquals("typed", vm.draftText.value)
        assertEquals(1, vm.pendingAttachments.size)

        // Replies mention the author only when the setting says so; unknown messages add none.
        handler.handle(ReplyToMessage("M1"))
        // The setting is read at each reply, so changing it between two replies affects only the
        // second.
        vm.preferences.putBoolean("mentionOnReply", true)
        handler.handle(ReplyToMessage("M1"))
        handler.handle(ReplyToMessage("gone"))
        // Two replies to the same message keep both drafts; duplicates are not merged.
        assertEquals(listOf(ReplyDraft("M1", false), ReplyDraft("M1", true)), vm.replies.toList())
    }

    @Test
    fun physicalKeyboardNoticeShowsUntilDismissed() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // A copy of the configuration with a QWERTY keyboard makes this context report a physical
        // keyboard.
        val withKeyboard = app.createConfigurationContext(
            Configuration(app.resources.configuration).apply { keyboard = Configuration.KEYBOARD_QWERTY }
        )
        val vm = viewModels(ChannelViewModel())
        KeyboardAttachLambda(withKeyboard, vm)()
        // The prompt is set asynchronously, so the loop yields until it shows, for at most 5
        // seconds.
        withTimeout(5_000) { while (!vm.physicalKeyboardPrompt.value) yield() }

        PhysicalKeyboardLambda(vm)()
        assertFalse(vm.physicalKeyboardPrompt.value)
        // The dismissal is stored, so the next channel doesn't show the notice again.
        val next = viewModels(ChannelViewModel())
        next.KeyboardDismissJob()
        assertFalse(next.physicalKeyboardPrompt.value)

        // Nothing stored: the keyboard height falls back to 900 and the draft to empty text.
        KeyboardHeightLambda(next)()
        assertEquals(900, next.keyboardHeight.intValue)
        next.draftText.value = "old"
        LoadDraftCoroutine(next, "C9").run()
        assertEquals("", next.draftText.value)
    }

    @Test
    fun theKeyboardHeightIsKeptForThePanelsAndAClosedKeyboardHidesTheirArea() = runBlocking {
        val vm = viewModels(ChannelViewModel())
        // Typed Any? so the lambda can write false into it.
        val shown = mutableStateOf<Any?>(true)
        ApplyHeightLambda(320, vm, shown)()
        assertEquals(320, vm.keyboardHeight.intValue)
        // The height is stored, so the next channel's panels take it.
        val next = viewModels(ChannelViewModel())
        withTimeout(5_000) {
            // The stored height may arrive asynchronously, so KeyboardHeightLambda is rerun until
            // the next view model reports 320.
            while (next.keyboardHeight.intValue != 320) {
                KeyboardHeightLambda(next)()
                yield()
            }
        }
        // A height of 0 means the keyboard closed: the panel area is hidden, yet the kept height
        // stays 320.
        ApplyHeightLambda(0, vm, shown)()
        assertEquals(false, shown.value)
        assertEquals(320, vm.keyboardHeight.intValue)
    }
}
