/*
 * Gives LazyEvaluator, with its type argument left open, the name d_2.
 */
package io.sentry.util

typealias d_2 = LazyEvaluator<*>
