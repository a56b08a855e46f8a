// Ktor's client package (io.ktor.client) under its shrunk names: e_2 = HttpClient; c_2 merges interceptor lambdas.
package K8

import kotlin.coroutines.Continuation

typealias e_2 = io.ktor.client.HttpClient

/**
 * Interceptor lambdas merged by kind, run as a pipeline runs them: (context, subject, continuation). Kind 1 is
 * defaultTransformers' request interceptor (Render phase: an Accept header, and String, ByteArray or channel
 * bodies made into outgoing content), Ktor's own (Q8.ktorInterceptor).
 */
@Suppress("UNUSED_PARAMETER")
class c_2(arity: Int, completion: Continuation<*>?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(context: Any?, subject: Any?, continuation: Any?): Any? = when (kind) {
        1 -> Q8.ktorInterceptor("DefaultTransformKt\$defaultTransformers\$1").invoke(context, subject, continuation)
        else -> error("interceptor kind $kind")
    }
}
