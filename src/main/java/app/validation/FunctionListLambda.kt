/*
 * One-argument lambda chosen by index over a shared items list: 0 tests that a string is absent
 * from items, 1 writes the joined items into a builder only when items is non-empty, and other
 * indexes call each item with the argument.
 */
package app.validation

import io.sentry.S_2
import io.sentry.okhttp.c_2
import kotlin.jvm.internal.Lambda

class FunctionListLambda(val index: Int, val items: List<Any?>) :
	Lambda<Any?>(1),
	Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (index) {
			0 -> {
				val it = p1 as String
				return !items.contains(it)
			}

			1 -> {
				val builder = p1 as S_2
				if (items.isNotEmpty()) {
					builder.z(items.joinToString(transform = c_2.t), "proxies")
				}
				return kotlin.Unit
			}

			else -> {
				@Suppress("UNCHECKED_CAST")
				for (i in items.indices) (items[i] as Function1<Any?, Unit>).invoke(p1)
				return kotlin.Unit
			}
		}
	}
}
