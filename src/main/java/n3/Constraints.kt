// Joins the shrunk n3.d_2 onto the JetBrains markdown parser's constraint functions (org.jetbrains:markdown-jvm).
package n3

import org.intellij.markdown.parser.constraints.getCharsEaten

object d_2 {
    /** getCharsEaten */
    fun j(constraints: za.e_2, line: CharSequence): Int = constraints.getCharsEaten(line)
}
