// Joins the shrunk da names onto the JetBrains markdown parser's ProductionHolder (org.jetbrains:markdown-jvm).
package da

typealias n_2 = org.intellij.markdown.parser.ProductionHolder

/** addProduction */
fun n_2.a(nodes: Collection<Da.d_2>) = addProduction(nodes)
