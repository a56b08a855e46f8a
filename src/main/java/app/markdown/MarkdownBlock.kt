/*
 * Base for named markdown blocks; each subclass must supply its own text form.
 */
package app.markdown

abstract class MarkdownBlock(
    val name: String
) {
    abstract override fun toString(): String
}
