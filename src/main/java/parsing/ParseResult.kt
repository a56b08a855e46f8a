package parsing

/** One result of a parsing pass. */
interface ParseResult
