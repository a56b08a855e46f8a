package app.validation

abstract class PrefixCounter {
    companion object {
        // Skips the first two characters, then counts them plus the run of following characters that match.
        @JvmStatic
        fun countMatchingPrefix(line: String, predicate: (Char) -> Boolean): Int {
            var count = 2
            // Throws if the line is shorter than two characters. For example, "ab12x" with isDigit
            // gives 4.
            val rest = line.substring(2)
            var i = 0
            while (i < rest.length && predicate(rest[i])) {
                count++
                i++
            }
            return count
        }
    }
}
