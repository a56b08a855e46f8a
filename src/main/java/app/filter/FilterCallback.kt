package app.filter

/**
 * The share screen's channel filter, kept in [filter]: kind 5 writes a typed filter into it; kind 6 tells whether a
 * channel's name contains it (ignoring case).
 */
class FilterCallback(private val filter: a0.c0_2, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        5 -> filter.value = value
        else -> ((value as v4.Channel).name ?: "").contains(filter.value as String? ?: "", ignoreCase = true)
    }
}
