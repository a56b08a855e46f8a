// Joins the shrunk qa names onto the JetBrains markdown parser's AST (org.jetbrains:markdown-jvm).
package qa

import org.intellij.markdown.ast.ASTNode

typealias a_2 = ASTNode

/** startOffset */
val a_2.b: Int get() = startOffset

/** endOffset */
val a_2.c: Int get() = endOffset
