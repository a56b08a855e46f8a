// Joins the shrunk Da names onto the JetBrains markdown parser's sequential parser (org.jetbrains:markdown-jvm).
package Da

typealias d_2 = org.intellij.markdown.parser.sequentialparsers.SequentialParser.Node
