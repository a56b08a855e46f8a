// Joins the shrunk pa element types onto the JetBrains markdown parser's (org.jetbrains:markdown-jvm).
package pa

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes

/** MarkdownElementTypes, with the member called under its shrunk name */
object c_2 {
    /** MARKDOWN_FILE */
    @JvmField
    val a: IElementType = MarkdownElementTypes.MARKDOWN_FILE
}
