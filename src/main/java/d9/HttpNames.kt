// Ktor http's methods and content types under their shrunk names.
package d9

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

object v_2 {
    @JvmField val b: HttpMethod = HttpMethod.Get
    @JvmField val e: HttpMethod = HttpMethod.Patch
    @JvmField val f: HttpMethod = HttpMethod.Delete
}

object d_2 {
    @JvmField val a: ContentType = ContentType.Application.Json
}

/** A header value with its parameters. */
typealias k = io.ktor.http.HeaderValue

/** A header value's parameter. */
typealias l = io.ktor.http.HeaderValueParam
