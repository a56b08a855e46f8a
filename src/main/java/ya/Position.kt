// Joins the shrunk ya names onto the JetBrains markdown parser's LookaheadText (org.jetbrains:markdown-jvm).
package ya

import org.intellij.markdown.parser.LookaheadText

typealias c_2 = LookaheadText.Position

/** offsetInCurrentLine */
val c_2.b: Int get() = offsetInCurrentLine

/** currentLine */
val c_2.d: CharSequence get() = currentLine

/** nextPosition */
fun c_2.f(delta: Int): c_2? = nextPosition(delta)
