/*
 * Adapts one function object to eight different callbacks: the kind code fixed at construction
 * picks a branch, and both target and the argument are cast to the types that branch expects. The
 * branches map a database row, forward a selection, clear a prompt flag, react to completion
 * causes, render a type projection, register navigation routes, or read a result text from the
 * current session. Any kind outside 0 to 7 falls to the last branch. A target or argument of the
 * wrong type fails with a ClassCastException.
 */
package app.navigation

import app.continuation.CaptchaResultListener
import app.continuation.SessionSnapshot
import app.dispatch2.ActionDispatcher
import app.home.HomeViewModel
import app.lambdas.NavBackStack
import app.lambdas.RouteGraphBuilder
import app.profile.SessionViewModel
import callbacks.CompletionBlock
import com.google.firebase.messaging.FirebaseMessaging
import composition.ComposableBlock
import database.DbCursor
import jobs.ActorJob
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import labs.LabsScreenContent
import mockups.MockupComposables
import selection.SelectionHolder

/**
 * The same target object is cast differently in each branch, so each kind must be constructed with
 * a target of the type its branch expects.
 */
class NavDispatchFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Columns 0 to 2 are asserted non-null and throw a NullPointerException when a
                // value is null. Columns 3 to 5 pass through as nullable, and column 6 is read as
                // a long.
                return (target as QueryRowMapper).invoke(
                    (p1 as DbCursor).getString(0)!!,
                    p1.getString(1)!!,
                    p1.getString(2)!!,
                    p1.getString(3),
                    p1.getString(4),
                    p1.getString(5),
                    p1.getLong(6),
                )
            }

            1 -> {
                (target as SelectionHolder).selector.select(p1 as Int)
                // invoke must return a value, so the branches that only cause effects return Unit.
                return Unit
            }

            2 -> {
                val hasToken = p1 as Boolean
                val viewModel = target as HomeViewModel
                val state = viewModel.promptVisible
                // The flag is cleared on both paths. Only when the argument is true does the
                // branch also pass an ActionDispatcher with code 17 for the view model into the
                // messaging call chain.
                if (hasToken) {
                    state.value = false
                    FirebaseMessaging.c().e().b(ActionDispatcher(viewModel, 17))
                } else {
                    state.value = false
                }
                return Unit
            }

            3 -> {
                val cause = p1 as Throwable?
                val channel = target as io.ktor.utils.io.e_2
                // A null cause leaves the channel untouched. Otherwise the cause is passed on only
                // when l() returns false.
                if (cause != null && !channel.l()) {
                    channel.a(cause)
                }
                return Unit
            }

            4 -> {
                val cause = p1 as Throwable?
                val block = target as CompletionBlock
                // The block runs whether the cause is null or not.
                block.invoke()
                return Unit
            }

            5 -> {
                val cause = p1 as Throwable?
                val actorJob = target as ActorJob
                // The actor is cancelled with a null cause, whatever cause arrived.
                actorJob.cancel(null)
                return Unit
            }

            6 -> {
                val projection = p1 as KTypeProjection
                // TypeReference's own asString(projection) is private; the projection's text is the same.
                target as TypeReference
                return projection.toString()
            }

            7 -> {
                val builder = p1 as RouteGraphBuilder
                val backStack = target as NavBackStack

                // Five routes are registered on the same builder, and each one captures the back
                // stack in its screen content. The call mockup takes its content from
                // MockupComposables. The other four wrap LabsScreenContent variants 24 to 27 in a
                // ComposableBlock with a fixed key. The value 254 is passed unchanged in every
                // call.
                com.bumptech.glide.d_2.m(
                    builder,
                    "home",
                    null,
                    ComposableBlock(1550099098, LabsScreenContent(backStack, 24), true),
                    254,
                )

                com.bumptech.glide.d_2.m(
                    builder,
                    "mockups/call",
                    null,
                    MockupComposables.callScreen(backStack),
                    254,
                )

                com.bumptech.glide.d_2.m(
                    builder,
                    "mockups/newlogin",
                    null,
                    ComposableBlock(-1045946846, LabsScreenContent(backStack, 25), true),
                    254,
                )

                com.bumptech.glide.d_2.m(
                    builder,
                    "sandboxes/settingsdsl",
                    null,
                    ComposableBlock(-1216786303, LabsScreenContent(backStack, 26), true),
                    254,
                )

                com.bumptech.glide.d_2.m(
                    builder,
                    "sandboxes/jbm",
                    null,
                    ComposableBlock(-1387625760, LabsScreenContent(backStack, 27), true),
                    254,
                )

                return Unit
            }

            else -> {
                val index = p1 as Int
                val viewModel = target as SessionViewModel

                // Each step is null-tolerant: a missing session, entry list, listener, result or
                // text all end with the empty string being returned.
                val session = viewModel.currentSession.value as SessionSnapshot?
                val items = session?.entries
                // The element is cast to CaptchaResultListener?, so a non-null entry of another
                // type throws instead of yielding the empty result.
                val listener = items?.get(index) as CaptchaResultListener?
                val result = listener?.result
                var apiKey = ""
                if (result != null) {
                    val text = result.text
                    apiKey = text ?: ""
                }
                return apiKey
            }
        }
    }
}
