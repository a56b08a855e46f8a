// Joins the shrunk ya names onto the JetBrains markdown parser's LookaheadText (org.jetbrains:markdown-jvm).
package ya

import org.intellij.markdown.parser.LookaheadText

typealias c_2 = LookaheadText.Position

/** offsetInCurrentLine */
val c_2.b: Int get() = offsetInCurrentLine

/** currentLine */
val c_2.d: CharSequence get() = currentLine

/** offset */
val c_2.c: Int get() = offset

/** nextLineOrEofOffset */
fun c_2.d(): Int = nextLineOrEofOffset

/** MarkerProcessor.StateInfo */
typealias e_2 = org.intellij.markdown.parser.MarkerProcessor.StateInfo

/** nextPosition */
fun c_2.f(delta: Int): c_2? = nextPosition(delta)

/** MarkdownParser over [flavour]; called with its members under the shrunk names, so a holder rather than an alias. */
class a_2(flavour: org.intellij.markdown.flavours.MarkdownFlavourDescriptor) {
    private val parser = org.intellij.markdown.parser.MarkdownParser(flavour)

    /** parse(root, text): the whole tree, inlines included */
    fun a(root: org.intellij.markdown.IElementType, text: String): org.intellij.markdown.ast.ASTNode = parser.parse(root, text)
}
