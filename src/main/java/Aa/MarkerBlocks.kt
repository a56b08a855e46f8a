// Joins the shrunk Aa names onto the JetBrains markdown parser's marker blocks (org.jetbrains:markdown-jvm).
package Aa

import org.intellij.markdown.parser.MarkerProcessor
import org.intellij.markdown.parser.markerblocks.MarkerBlock
import org.intellij.markdown.parser.markerblocks.MarkerBlockProvider

typealias i_2 = MarkerBlock
typealias f_2 = MarkerBlock.ClosingAction
typealias j_2 = MarkerBlockProvider<MarkerProcessor.StateInfo>

/** acceptAction */
fun i_2.a(action: f_2): Boolean = acceptAction(action)

/** getBlockConstraints */
val i_2.a: za.e_2 get() = getBlockConstraints()
