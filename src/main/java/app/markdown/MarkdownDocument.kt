/*
 * Markdown block with an enabled flag, printed as Markdown: followed by its name.
 */
package app.markdown

open class MarkdownDocument(
    name: String,
    val enabled: Boolean
): MarkdownBlock(name) {
    override fun toString(): String {
        return "Markdown:$name"
    }
}
