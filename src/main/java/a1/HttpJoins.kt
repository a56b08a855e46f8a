// Ktor client's request building and statements under their shrunk names.
@file:OptIn(io.ktor.utils.io.InternalAPI::class)
package a1

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import kotlin.reflect.KType

object j_2 {
    /** A request builder aimed at [url]. */
    fun f(url: String): HttpRequestBuilder = HttpRequestBuilder().apply { url(url) }

    /** Sets [builder]'s method and wraps it in a statement on [client] (the request is passed twice by the compiled call). */
    fun i(builder: HttpRequestBuilder, method: HttpMethod, request: HttpRequestBuilder, client: HttpClient): HttpStatement {
        builder.method = method
        return HttpStatement(request, client)
    }

    /** Records the body's type on [builder] (setBody's reified type info). */
    fun A(type: Class<*>, reifiedType: Type, kotlinType: KType, builder: HttpRequestBuilder) {
        builder.bodyType = TypeInfo(type.kotlin, kotlinType)
    }
}

/** HttpRequestBuilder.body. */
var HttpRequestBuilder.d: Any
    get() = body
    set(value) { body = value }

/** HttpStatement.execute: the response, its body kept. */
suspend fun HttpStatement.b(): HttpResponse = execute()

/** HttpResponse.status. */
fun HttpResponse.f(): HttpStatusCode = status

/** HttpStatusCode.value. */
val HttpStatusCode.c: Int get() = value
