// Ktor's default transformers (io.ktor.client.plugins.DefaultTransformKt and DefaultTransformersJvmKt in
// ktor-client-core 3.2.3) under their shrunk names. Ktor compiles their interceptors as lambda classes that it
// keeps to itself; these joins hand on to them rather than rewriting them.
package Q8

import io.ktor.client.call.HttpClientCall
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

/**
 * Ktor's own interceptor lambda [className] (in io.ktor.client.plugins), made with the values it captures, as a
 * pipeline runs it: (context, subject, continuation).
 */
@Suppress("UNCHECKED_CAST")
internal fun ktorInterceptor(className: String, vararg captured: Any?): Function3<Any?, Any?, Any?, Any?> {
    val constructor = Class.forName("io.ktor.client.plugins.$className").declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(*captured, null) as Function3<Any?, Any?, Any?, Any?>
}

/** The default transformers' logger. */
object p_2 {
    @JvmField
    val a: org.slf4j.Logger = KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers")
}

/** defaultTransformers' response interceptor (Parse phase): reads raw bodies as Unit, Int, String, bytes, channels. */
@Suppress("UNUSED_PARAMETER")
class o_2(arity: Int, completion: Continuation<*>?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(context: Any?, subject: Any?, continuation: Any?): Any? {
        val client = ((context as PipelineContext<*, *>).context as HttpClientCall).client
        return ktorInterceptor("DefaultTransformKt\$defaultTransformers\$2", client).invoke(context, subject, continuation)
    }
}

/** platformResponseDefaultTransformers' response interceptor (Parse phase): reads raw bodies as an InputStream. */
@Suppress("UNUSED_PARAMETER")
class r_2(arity: Int, completion: Continuation<*>?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(context: Any?, subject: Any?, continuation: Any?): Any? =
        ktorInterceptor("DefaultTransformersJvmKt\$platformResponseDefaultTransformers\$1").invoke(context, subject, continuation)
}
