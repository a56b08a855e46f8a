@file:JvmName("AppUtilsKt")

package app.chat.composer

import a0.*
import a0.c0_2
import a0.d_2
import a0.q_2
import a0.u0_2
import android.content.Context
import android.support.v4.media.session.b_2
import android.widget.Toast
import app.data.HashKey
import app.di.ValueFactory
import app.lambdas.NavBackStackEntry
import app.resources.StringResources
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import t0.v_2
import u.i_2

/** Throw ClassCastException if the object is not null. */
fun throwClassCast(obj: Any?) {
    // A null argument returns quietly. Any non-null value throws, so a call only completes
    // normally when given null.
    if (obj != null) {
        throw ClassCastException()
    }
}

/** Append an int and three strings to a StringBuilder. */
fun appendParts(builder: StringBuilder, prefix: Int, s1: String, s2: String, s3: String) {
    builder.append(prefix)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
}

/** Append an int and three strings to a StringBuilder, pass the result to d_2.N, then throw NullPointerException. */
fun appendPartsAndFail(builder: StringBuilder, prefix: Int, s1: String, s2: String, s3: String): Nothing {
    builder.append(prefix)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
    d_2.N(builder.toString())
    // d_2.N receives the built text first. This throw then ends every call, which matches the
    // Nothing return type.
    throw NullPointerException()
}

/** Combine the key's hashCode with a seed, then multiply. */
fun hashCombine(seed: Int, multiplier: Int, key: HashKey): Int {
    // Int arithmetic wraps on overflow instead of failing. Example: hashCode 10, seed 3 and
    // multiplier 31 give (10 + 3) * 31 = 403.
    return (key.hashCode() + seed) * multiplier
}

/** Combine the string's hashCode with a seed, then multiply. */
fun hashOfString(s: String, seed: Int, multiplier: Int): Int {
    // Example: for "" (hashCode 0) with seed 7 and multiplier 31, the result is 217.
    return (s.hashCode() + seed) * multiplier
}

/** Call p twice on the composer and return the result of t(). */
fun restartWith(composer: q_2, restartCase: Boolean, second: Boolean): u0_2 {
    composer.p(restartCase)
    composer.p(second)
    return composer.t()
}

/** Advance the iterator, failing on a null element, and return a new ClassCastException. */
fun throwNextClassCast(it: Iterator<*>): ClassCastException {
    // The element is dereferenced only so that a null element fails here. An exhausted iterator
    // throws NoSuchElementException. The exception is returned, not thrown.
    it.next()!!.javaClass
    return ClassCastException()
}

/** Call p and U on the composer, then return its K() value. */
fun readSlot(slotKey: Int, composer: q_2, result: Boolean): Any? {
    composer.p(result)
    composer.U(slotKey)
    return composer.K()
}

/** Call p and U on the composer, then return the state's value. */
fun readState(composeKey: q_2, flag: Boolean, source: Int, state: c0_2): Any? {
    composeKey.p(flag)
    composeKey.U(source)
    return state.getValue()
}

/** Build a string from int + string + suffix into a StringBuilder. */
fun concatIntString(i: Int, s1: String, s2: String): String {
    // The int goes between the strings, not first. (5, "a", "b") gives "a5b".
    return StringBuilder(s1).append(i).append(s2).toString()
}

/** Append int and string, return the builder content. */
fun appendIntAndString(i: Int, s: String, builder: StringBuilder): String {
    builder.append(i)
    builder.append(s)
    return builder.toString()
}

/** Resolve a string resource by id between U and p calls on the composer. */
fun stringResource(composer: q_2, groupKey: Int, resId: Int, resComposer: q_2, flag: Boolean): String {
    composer.U(groupKey)
    val s = StringResources.getString(resComposer, resId)
    composer.p(flag)
    return s
}

/** Concatenate two strings followed by a char. */
fun concatWithChar(s1: String, c: Char, s2: String): String {
    // The char is appended after s2. ("a", '!', "b") gives "ab!".
    return StringBuilder(s1).append(s2).append(c).toString()
}

/** Concatenate string, int, string, int. */
fun concatIntsAndString(s1: String, i1: Int, i2: Int, s2: String): String {
    // Ints and strings alternate. ("x", 1, 2, "y") gives "x1y2".
    return StringBuilder(s1).append(i1).append(s2).append(i2).toString()
}

/** Concatenate string, int, string, int, string. */
fun concatMixed(s1: String, i1: Int, i2: Int, s2: String, s3: String): String {
    // ("x", 1, 2, "y", "z") gives "x1y2z".
    return StringBuilder(s1).append(i1).append(s2).append(i2).append(s3).toString()
}

/** Concatenate two strings. */
fun concat(s1: String, s2: String): String {
    return s1 + s2
}

/** Concatenate three strings using StringBuilder. */
fun concat3(s1: String, s2: String, s3: String): String {
    return StringBuilder(s1).append(s2).append(s3).toString()
}

/** Concatenate four strings using StringBuilder. */
fun concat4(s1: String, s2: String, s3: String, s4: String): String {
    return StringBuilder(s1).append(s2).append(s3).append(s4).toString()
}

/** Append a string and a char into a StringBuilder, return content. */
fun appendStringAndChar(builder: StringBuilder, s: String, c: Char): String {
    builder.append(s)
    builder.append(c)
    return builder.toString()
}

/** Build a StringBuilder holding string, int, string, int, string. */
fun buildMixed(s1: String, i1: Int, i2: Int, s2: String, s3: String): StringBuilder {
    return StringBuilder(s1).append(i1).append(s2).append(i2).append(s3)
}

/** Check that a value is not null, then return a new StringBuilder. */
fun newBuilderChecked(id: String?, label: String): StringBuilder {
    // Throws NullPointerException naming label when id is null. The returned builder is empty and
    // does not hold id.
    Intrinsics.checkNotNullExpressionValue(id, label)
    return StringBuilder()
}

/** Create a HashMap with a single entry. */
fun singletonMap(key: Class<*>, value: ValueFactory): HashMap<Class<*>, ValueFactory> {
    val map = HashMap<Class<*>, ValueFactory>()
    map[key] = value
    return map
}

/** Return an unmodifiable copy of a map. */
fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
    // The copy is taken before wrapping, so later changes to the passed map do not appear in the
    // result. Writes to the result throw UnsupportedOperationException.
    val copy = HashMap(map)
    return Collections.unmodifiableMap(copy)
}

/** Call U and p on the composer, then return a new NoWhenBranchMatchedException. */
fun noWhenBranch(value: Int, composer: q_2, someTrue: Boolean): NoWhenBranchMatchedException {
    composer.U(value)
    composer.p(someTrue)
    // The exception is returned, not thrown, so the caller throws it.
    return NoWhenBranchMatchedException()
}

/** Reflection property lookup helper. */
fun mutableProperty(packageClass: Class<*>, facadeId: String, expected: String, jvmIdx: Int): KMutableProperty1<Any?, Any?> {
    val propertyRef = MutablePropertyReference1Impl(packageClass, facadeId, expected, jvmIdx)
    return Reflection.mutableProperty1(propertyRef)
}

/** Pass each of five values to b_2.e. */
fun validateFlags(f1: Int, f2: Int, f3: Int, f4: Int, f5: Int) {
    b_2.e(f1)
    b_2.e(f2)
    b_2.e(f3)
    b_2.e(f4)
    b_2.e(f5)
}

/** Wrap a long value in v_2 and append it to the list. */
fun addLongValue(value: Long, list: ArrayList<v_2>) {
    list.add(v_2(value))
}

/** Show a Toast with a resolved string resource id. */
fun showToast(context: Context, textId: Int, ctx: Context = context, duration: Int = 0) {
    val text = context.getString(textId)
    // The text is resolved through context, but the toast is created with ctx.
    Toast.makeText(ctx, text, duration).show()
}

/** Unbox the number and null-check two values under the given names. */
fun checkArgs(x: Number, first: i_2?, firstName: String, second: NavBackStackEntry?, secondName: String) {
    x.toInt()
    // first is checked before second, so when both are null the message names firstName.
    Intrinsics.checkNotNullParameter(first, firstName)
    Intrinsics.checkNotNullParameter(second, secondName)
}
