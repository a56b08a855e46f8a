package method

import io.ktor.http.HttpMethod

/** Ktor's HTTP methods under the names the code calls. */
object HttpMethods {
    val GET: HttpMethod = HttpMethod.Get
}
