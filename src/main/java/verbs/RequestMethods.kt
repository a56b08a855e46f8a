// The HTTP methods under the names the sessions screen sets them by.
package verbs

import io.ktor.http.HttpMethod

object RequestMethods {
    /** A session is revoked with DELETE. */
    val revoke = HttpMethod.Delete
}
