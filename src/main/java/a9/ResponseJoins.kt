// Ktor client's response package (io.ktor.client.statement) under its shrunk names: reading a body, the pipeline's phases.
package a9

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.nio.charset.Charset

object e_2 {
    /** The response body as text, [fallback] used where the response names no charset. */
    suspend fun a(response: HttpResponse, fallback: Charset): String = response.bodyAsText(fallback)
}

/** HttpResponsePipeline's phases. */
object f_2 {
    /** Parse: the raw body read into the requested type. */
    @JvmField
    val g: io.ktor.util.pipeline.PipelinePhase = io.ktor.client.statement.HttpResponsePipeline.Parse
}

/** HttpStatement: a prepared request on a client. */
typealias j_2 = io.ktor.client.statement.HttpStatement
