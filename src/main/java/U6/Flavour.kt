// Joins the shrunk U6 flavour onto the JetBrains markdown parser's GFM flavour (org.jetbrains:markdown-jvm).
package U6

/** GFMFlavourDescriptor (its defaults: safe links, anchors as written, autolinks as written) */
typealias f_2 = org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
