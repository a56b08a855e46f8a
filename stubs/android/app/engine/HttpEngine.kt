// Stand-in for Ktor's OkHttp engine as app/compose/MultiDispatchFunction.kt kind 4 reads it: its configuration
// block, run on each new client's builder, and the prototype client whose settings each new one starts from.
package app.engine

import app.okhttp.HttpClientCore

class HttpEngine(val config: Config = Config()) {
    class Config(val configure: (HttpClientCore.Builder) -> Unit = {})

    companion object {
        val clientPrototype: Lazy<HttpClientCore> = lazy { HttpClientCore(HttpClientCore.Builder()) }
    }
}
