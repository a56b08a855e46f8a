// Joins the shrunk U6 flavour onto the JetBrains markdown parser's GFM flavour (org.jetbrains:markdown-jvm).
package U6

import markdown.parser.BlockParserState
import markdown.parser.TaskListConstraints
import org.intellij.markdown.parser.MarkerProcessorFactory
import org.intellij.markdown.parser.ProductionHolder

/** GFMFlavourDescriptor (its defaults: safe links, anchors as written, autolinks as written); its blocks go through the
 *  first commit's marker processor and task-list constraints. */
class f_2 : org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor() {
    override val markerProcessorFactory = object : MarkerProcessorFactory {
        override fun createMarkerProcessor(productionHolder: ProductionHolder) =
            BlockParserState(productionHolder, TaskListConstraints.EMPTY)
    }
}
