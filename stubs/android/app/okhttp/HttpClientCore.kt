// Stand-in for OkHttp's client and its builder as Ktor's OkHttp engine sets them up (app/compose/MultiDispatchFunction.kt
// kind 4; OkHttp keeps these fields internal): the built client hands on to the served OkHttp.
package app.okhttp

import java.util.concurrent.TimeUnit

/** The queue of asynchronous calls (OkHttp's Dispatcher). */
class RequestDispatcher(val dispatcher: okhttp3.Dispatcher = okhttp3.Dispatcher())

class HttpClientCore(private val builder: Builder) {
    class Builder {
        var dispatcher = RequestDispatcher()
        var connectTimeout = 10_000
        var readTimeout = 10_000
        var writeTimeout = 10_000
    }

    val client: okhttp3.OkHttpClient = okhttp3.OkHttpClient.Builder()
        .dispatcher(builder.dispatcher.dispatcher)
        .connectTimeout(builder.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(builder.readTimeout.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(builder.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
        .build()

    /** A builder holding this client's settings. */
    fun newBuilder(): Builder = Builder().also {
        it.dispatcher = builder.dispatcher
        it.connectTimeout = builder.connectTimeout
        it.readTimeout = builder.readTimeout
        it.writeTimeout = builder.writeTimeout
    }
}
