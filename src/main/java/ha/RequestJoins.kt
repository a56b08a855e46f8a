// Ktor client's request helpers under their shrunk name.
package ha

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

object k {
    /** Sets the request's Content-Type. */
    fun x(builder: HttpRequestBuilder, type: ContentType) = builder.contentType(type)
}
