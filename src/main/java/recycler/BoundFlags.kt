package recycler

/**
 * A child's start and end against its parent's start and end. [flags] holds, per pair (child start
 * vs parent start at bit 0, vs parent end at bit 4; child end vs parent start at bit 8, vs parent end
 * at bit 12), which of greater (1), equal (2) and less (4) are accepted; a pair with none is not tested.
 */
class BoundFlags {
    @JvmField var flags: Int = 0
    @JvmField var parentStart: Int = 0
    @JvmField var parentEnd: Int = 0
    @JvmField var childStart: Int = 0
    @JvmField var childEnd: Int = 0

    fun boundsMatch(): Boolean =
        pairMatches(childStart, parentStart, 0) &&
            pairMatches(childStart, parentEnd, 4) &&
            pairMatches(childEnd, parentStart, 8) &&
            pairMatches(childEnd, parentEnd, 12)

    private fun pairMatches(x: Int, y: Int, shift: Int): Boolean {
        if ((flags and (7 shl shift)) == 0) {
            return true
        }
        val relation = if (x > y) 1 else if (x == y) 2 else 4
        return (flags and (relation shl shift)) != 0
    }
}
