// Ktor's request package (io.ktor.client.request) under its shrunk names: f_2 = HttpRequestPipeline's phases.
package Y8

import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.pipeline.PipelinePhase

object f_2 {
    /** Render: the body made into outgoing content. */
    @JvmField
    val i: PipelinePhase = HttpRequestPipeline.Render
}
