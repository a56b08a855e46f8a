// Joins the call context names that collectInContext uses onto Ktor client's engine (io.ktor:ktor-client-core), internal
// there.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package app.flow

/** CALL_COROUTINE: the name of a call's coroutine */
val callContextMarker get() = io.ktor.client.engine.CALL_COROUTINE

/** executionContext: the request's job */
val request.RequestData.executionJob get() = executionContext

typealias CallContextElement = io.ktor.client.engine.KtorCallContextElement
