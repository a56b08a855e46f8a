package io.sentry.internal.debugmeta

import io.sentry.util.LazyEvaluator
import io.sentry.vendor.gson.stream.JsonWriter
import java.io.Writer
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// Members that c_2 calls on served classes in another form than the served class offers them.
// They live in c_2's package so that its lines reach them without imports.

/** The evaluated value (computed on first use). */
fun LazyEvaluator<*>.a(): Any? = value

// The first commit's JSON object writer works on the served JsonWriter's own state (its pending
// name, nesting stack and output), which the served class keeps private. These extensions reach
// that state; each does exactly what the private member of that name does.

private fun field(name: String): Field = JsonWriter::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun method(name: String, vararg types: Class<*>): Method =
    JsonWriter::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

private val outField = field("out")
private val stackField = field("stack")
private val stackSizeField = field("stackSize")
private val deferredNameField = field("deferredName")
private val writeDeferredNameMethod = method("writeDeferredName")
private val beforeValueMethod = method("beforeValue")
private val stringMethod = method("string", String::class.java)
private val closeMethod = method("close", Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Char::class.javaPrimitiveType!!)

private fun JsonWriter.call(method: Method, vararg args: Any?): Any? =
    try {
        method.invoke(this, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }

val JsonWriter.out: Writer
    get() = outField.get(this) as Writer

var JsonWriter.stack: IntArray
    get() = stackField.get(this) as IntArray
    set(value) = stackField.set(this, value)

var JsonWriter.stackSize: Int
    get() = stackSizeField.getInt(this)
    set(value) = stackSizeField.setInt(this, value)

var JsonWriter.deferredName: String?
    get() = deferredNameField.get(this) as String?
    set(value) = deferredNameField.set(this, value)

val JsonWriter.lenient: Boolean
    get() = isLenient

/** Writes the pending name, if any, before a value. */
fun JsonWriter.writeDeferredName() {
    call(writeDeferredNameMethod)
}

/** Writes the separator that a value needs in the current scope, and updates the scope. */
fun JsonWriter.beforeValue() {
    call(beforeValueMethod)
}

/** Writes [value] as a quoted, escaped JSON string. */
fun JsonWriter.string(value: String) {
    call(stringMethod, value)
}

/** Closes the current scope with [closeBracket]; [empty] and [nonempty] are the scope's two states. */
fun JsonWriter.b(closeBracket: Char, empty: Int, nonempty: Int) {
    call(closeMethod, empty, nonempty, closeBracket)
}
