/*
 * Executes a request on the engine's scope and suspends for its result, tying its cancellation to
 * both the request's job and the caller's job.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(io.ktor.utils.io.InternalAPI::class)
package app.flow

import engine.RequestEngine
import errors.EngineClosedException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import request.RequestData

// Runs the request in its own job under the request's job; the caller's job cancels it as well.
@OptIn(InternalCoroutinesApi::class)
internal suspend fun RequestEngine.collectInContext(collector: RequestData): Any? {
    val job = Job(collector.executionJob)
    val context = this.coroutineContext + job + callContextMarker
    val parentJob = kotlin.coroutines.coroutineContext[Job]
    if (parentJob != null) {
        // onCancelling makes this fire as soon as the caller starts cancelling; a null cause means
        // normal completion, which leaves the request running.
        val handle = parentJob.invokeOnCompletion(onCancelling = true) { cause ->
            if (cause != null) job.cancel()
        }
        // Removes the handler from the caller's job once the request's job finishes.
        job.invokeOnCompletion { handle.dispose() }
    }
    val deferred = async(context + CallContextElement(context)) {
        val engineJob = this@collectInContext.coroutineContext[Job]
        // A missing or inactive engine job raises EngineClosedException instead of executing the
        // request.
        if (engineJob == null || !engineJob.isActive) {
            throw EngineClosedException()
        } else {
            this@collectInContext.execute(collector)
        }
    }
    return deferred.await()
}
