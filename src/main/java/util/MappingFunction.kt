package util

/** The send's rewrite steps, by [kind]: 28 and 29 a regex match to its text, 20 a code point to its text. */
class MappingFunction(private val kind: Int) : (Any?) -> String {
    override fun invoke(value: Any?): String = when (kind) {
        20 -> String(Character.toChars((value as Long).toInt()))
        else -> (value as MatchResult).value
    }
}
