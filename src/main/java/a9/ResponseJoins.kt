// Ktor client's response reading under its shrunk name.
package a9

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.nio.charset.Charset

object e_2 {
    /** The response body as text, [fallback] used where the response names no charset. */
    suspend fun a(response: HttpResponse, fallback: Charset): String = response.bodyAsText(fallback)
}
