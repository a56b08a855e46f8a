// Stand-in for Ktor's HttpTimeout settings as the OkHttp engine reads them (app/compose/MultiDispatchFunction.kt kind 4).
package app.timeout

class TimeoutSettings(val connectTimeoutMillis: Long? = null, val socketTimeoutMillis: Long? = null)
