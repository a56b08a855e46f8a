// Joins the shrunk pa element types onto the JetBrains markdown parser's (org.jetbrains:markdown-jvm).
package pa

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes

typealias b_2 = IElementType

/** MarkdownTokenTypes, with the members called under their shrunk names */
object e_2 {
    /** LIST_NUMBER */
    @JvmField
    val C: IElementType = MarkdownTokenTypes.LIST_NUMBER

    /** BLOCK_QUOTE */
    @JvmField
    val c: IElementType = MarkdownTokenTypes.BLOCK_QUOTE

    /** LIST_BULLET */
    @JvmField
    val z: IElementType = MarkdownTokenTypes.LIST_BULLET
}

/** MarkdownElementTypes, with the member called under its shrunk name */
object c_2 {
    /** MARKDOWN_FILE */
    @JvmField
    val a: IElementType = MarkdownElementTypes.MARKDOWN_FILE
}
