// Joins the shrunk Q8 names onto the JetBrains markdown parser (org.jetbrains:markdown-jvm).
package Q8

typealias e0_2 = org.intellij.markdown.MarkdownParsingException
