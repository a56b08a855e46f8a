/*
 * Index 0 tests whether a string is in the shared set, and any other index adds the string, so
 * instances built on one set share its state.
 */
package app.validation

import kotlin.jvm.internal.Lambda

class SetLambda(val set: LinkedHashSet<String>, val index: Int) :
	Lambda<Any?>(1),
	Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (index) {
			0 -> {
				val it = p1 as String
				return set.contains(it)
			}

			else -> {
				val it = p1 as String
				set.add(it)
				return kotlin.Unit
			}
		}
	}
}
