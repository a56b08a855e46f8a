package chat

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import app.chat.render.ParseTextJob
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import org.intellij.markdown.MarkdownElementTypes as E
import org.intellij.markdown.MarkdownTokenTypes as T
import org.intellij.markdown.ast.ASTNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import chat.revolt.shows

/** Block markdown (task lists, quotes, lists, code) through the first commit's marker processor and list constraints. */
@RunWith(RobolectricTestRunner::class)
class MarkdownBlocksTest : ServerTest() {
    @Test
    fun typedBlocksRenderInTheChannel() {
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        server.createChannel("general")
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        compose.shows(hasText("general"))
        compose.clickOnUiThread(compose.onAllNodes(hasText("general"))[0])
        compose.shows(hasTestTag("message_field"))
        compose.onNode(hasTestTag("message_field")).performTextInput("- [x] packed\n- [ ] booked\n> quoted\n> twice\n\n```\nval x = 1\n\nval y = 2\n```")
        compose.clickOnUiThread(compose.onNode(hasTestTag("send_message")))
        // Each block shows its text without its markers as written (code with its blank line): a task's beside its bullet
        // and box, checked or not.
        for (text in listOf("packed", "booked", "quoted\ntwice", "val x = 1\n\nval y = 2", "\u2022 \u2611 ", "\u2022 \u2610 ")) compose.shows(hasText(text))
        assertEquals(0, compose.onAllNodes(hasText("[", substring = true)).fetchSemanticsNodes().size)
    }

    private fun parse(src: String) = mutableStateOf<Any?>(null).also { ParseTextJob(src, it) }.value as ASTNode

    private fun ASTNode.text(src: String) = src.substring(startOffset, endOffset)

    @Test
    fun aTaskMarkerTakesItsBoxAndKeepsItsListType() {
        val src = "- [x] a\n- [ ] b\n\n1. [X] c\n2. d\n\n* [y] e"
        val lists = parse(src).children.filter { it.children.isNotEmpty() }
        assertEquals(listOf(E.UNORDERED_LIST, E.ORDERED_LIST, E.UNORDERED_LIST), lists.map { it.type })
        // The marker token covers the box; a box needs x, X or a space, and the marker's type comes back unshifted.
        val markers = lists.flatMap { it.children.filter { c -> c.type == E.LIST_ITEM } }
            .map { item -> item.children.first().let { it.type to it.text(src) } }
        assertEquals(listOf(T.LIST_BULLET to "- [x] ", T.LIST_BULLET to "- [ ] ", T.LIST_NUMBER to "1. [X] ",
            T.LIST_NUMBER to "2. ", T.LIST_BULLET to "* "), markers)
    }
}
