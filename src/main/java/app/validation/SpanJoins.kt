package app.validation

import io.sentry.ISpan

// A member that FunctionListLambda calls on the served span in another form; it lives in the caller's
// package so that its line reaches it without an import.

/** setData(key, value), called with the value first and the key second. */
fun ISpan.z(value: Any, key: String) = setData(key, value)
