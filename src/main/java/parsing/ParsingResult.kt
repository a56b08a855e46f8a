package parsing

/** What a parsing pass found: its results and the ranges they cover. */
class ParsingResult(@JvmField val results: List<ParseResult>, @JvmField val ranges: List<Any?>)
