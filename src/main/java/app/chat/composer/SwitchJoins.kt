package app.chat.composer

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.unit.IntOffset
import io.ktor.client.HttpClient
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelineInterceptor
import io.ktor.util.pipeline.PipelinePhase

// Shrunk member names that SwitchLambda calls, joined onto the real libraries.

/** The packed value of an offset (x in the upper half, y in the lower). */
internal val IntOffset.a: Long get() = packedValue

/** The state that content animates from. */
internal fun AnimatedContentTransitionScope<*>.c(): Any? = initialState

/** The state that content animates to. */
internal fun AnimatedContentTransitionScope<*>.a(): Any? = targetState

/** The client's request pipeline. */
internal val HttpClient.v get() = requestPipeline

/** The client's response pipeline. */
internal val HttpClient.w get() = responsePipeline

/** Pipeline.intercept, with an interceptor in its compiled form (context, subject, continuation). */
@Suppress("UNCHECKED_CAST")
internal fun <S : Any, C : Any> Pipeline<S, C>.g(phase: PipelinePhase, interceptor: Function3<*, *, *, *>) =
    intercept(phase, interceptor as PipelineInterceptor<S, C>)
