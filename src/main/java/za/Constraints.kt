// Joins the shrunk za names onto the JetBrains markdown parser's block constraints (org.jetbrains:markdown-jvm).
package za

import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.constraints.CommonMarkdownConstraints
import org.intellij.markdown.parser.constraints.MarkdownConstraints

typealias e_2 = MarkdownConstraints
typealias d_2 = CommonMarkdownConstraints

/** applyToNextLine */
fun d_2.b(pos: LookaheadText.Position?): d_2 = applyToNextLine(pos)

/** addModifierIfNeeded */
fun d_2.a(pos: LookaheadText.Position?): d_2? = addModifierIfNeeded(pos)

/** startsWith */
fun d_2.h(other: e_2): Boolean = startsWith(other)

/** containsListMarkers */
fun d_2.c(upToIndex: Int): Boolean = containsListMarkers(upToIndex)

/** types */
val d_2.b: CharArray get() = types

/** charsEaten */
val d_2.d: Int get() = charsEaten
