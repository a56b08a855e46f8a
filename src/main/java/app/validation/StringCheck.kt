/*
 * String and character predicates and mappers chosen by index and exposed as thirteen named
 * companion instances. Each branch casts its argument to String or Char, so a value of the wrong
 * type throws ClassCastException.
 */
package app.validation

import app.rules.ReservedNames
import kotlin.jvm.internal.Lambda

class StringCheck(arity: Int, val index: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (index) {
			0 -> {
				val it = p1 as String
				return it.length > 0
			}

			1 -> {
				val it = p1 as String
				return it.contains('@')
			}

			2 -> {
				val it = p1 as String
				return it.isNotBlank()
			}

			3 -> {
				val it = p1 as String
				return it.trim()
			}

			4 -> {
				val it = p1 as String
				return it.lowercase()
			}

			5 -> {
				val it = p1 as Char
				return it.isDigit() || AllowedHandleCharacters.characters.contains(it)
			}

			6 -> {
				val it = p1 as Char
				return it == '0' || it == '1'
			}

			7 -> {
				val it = p1 as String
				return it.isNotBlank()
			}

			8 -> {
				val it = p1 as String
				// first() throws on an empty string. For example, "7a" is true, while "a7" is true
				// only when 'a' is in firstCharacters.
				return it.first().isDigit() ||
					(AllowedHandleCharacters.firstCharacters.contains(it.first()) && it.getOrNull(1)
						?.isDigit() ?: false)
			}

			9 -> {
				val it = p1 as Char
				// A whitespace character maps to an empty string, e.g. ' ' gives "".
				return it.toString().trim()
			}

			10 -> {
				val it = p1 as String
				return ReservedNames.names.contains(it)
			}

			11 -> {
				val it = p1 as String
				return it.isNotBlank()
			}

			else -> {
				val it = p1 as String
				return ReservedNames.otherNames.contains(it)
			}
		}
	}

	companion object {
		val NonEmptyCheck = StringCheck(1, 0)
		val ContainsAtCheck = StringCheck(1, 1)
		val NotBlankCheck = StringCheck(1, 2)
		val TrimCheck = StringCheck(1, 3)
		val LowercaseMapper = StringCheck(1, 4)
		val DigitOrAllowedCheck = StringCheck(1, 5)
		val BinaryDigitCheck = StringCheck(1, 6)
		val NotBlankTextCheck = StringCheck(1, 7)
		val HandleCheck = StringCheck(1, 8)
		val CharToString = StringCheck(1, 9)
		val ReservedNameCheck = StringCheck(1, 10)
		val NotBlankTrailingCheck = StringCheck(1, 11)
		val OtherReservedNameCheck = StringCheck(1, 12)
	}
}
