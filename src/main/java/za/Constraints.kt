// Joins the shrunk za names onto the JetBrains markdown parser's block constraints (org.jetbrains:markdown-jvm). ListMarkerInfo is a
// protected class of the constraints; its joins are reached only from the constraints subclass (TaskListConstraints).
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")
package za

import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.constraints.CommonMarkdownConstraints
import org.intellij.markdown.parser.constraints.MarkdownConstraints

typealias e_2 = MarkdownConstraints
typealias d_2 = CommonMarkdownConstraints
typealias a_2 = CommonMarkdownConstraints.ListMarkerInfo

/** ListMarkerInfo, made with its type first */
fun a_2(markerType: Char, markerLength: Int, markerIndent: Int) = a_2(markerLength, markerType, markerIndent)

/** markerLength */
val a_2.a: Int get() = markerLength

/** markerType */
val a_2.b: Char get() = markerType

/** indent */
fun e_2.g(): Int = indent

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
