// Joins the shrunk Ca names onto the JetBrains markdown parser's marker block providers (org.jetbrains:markdown-jvm).
package Ca

import org.intellij.markdown.flavours.gfm.table.GitHubTableMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.*

typealias d_2 = CodeFenceProvider
typealias g_2 = SetextHeaderProvider
typealias a_2 = AtxHeaderProvider
typealias f_2 = HtmlBlockProvider

/** The stateless providers merged into one class, by kind (their places in the GFM marker processor's list). */
fun b_2(kind: Int): Aa.j_2 = when (kind) {
    0 -> BlockQuoteProvider()
    1 -> CodeBlockProvider()
    2 -> HorizontalRuleProvider()
    3 -> LinkReferenceDefinitionProvider()
    4 -> ListMarkerProvider()
    else -> GitHubTableMarkerProvider()
}
