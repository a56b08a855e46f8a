/*
 * Extends list constraints so that task list items can be told apart from plain list items.
 * fetchListMarker marks them by adding 100 to the marker type. createNewConstraints removes that
 * shift again and records in changed whether it was present.
 */
package markdown.parser

import ya.b
import ya.c_2
import ya.d
import za.a
import za.a_2
import za.b
import za.d_2

class TaskListConstraints(
    indents: IntArray,
    types: CharArray,
    isExplicit: BooleanArray,
    listIndent: Int,
    val changed: Boolean
) : d_2(indents, types, isExplicit, listIndent) {
    // Task list items keep their marker type shifted by 100; the shift is undone here
    override fun createNewConstraints(
        indents: IntArray,
        types: CharArray,
        isExplicit: BooleanArray,
        listIndent: Int
    ): d_2 {
        val n = types.last().toInt()
        // Only codes of 128 or more count as shifted, so '.' (46) stored as 146 goes back to 46; a
        // smaller code is kept as is and changed is false.
        val unshifted = if (n < 128) n else n - 100
        // The caller's types array is overwritten in place.
        types[types.size.dec()] = unshifted.toChar()
        return TaskListConstraints(
            indents, types, isExplicit, listIndent,
            changed = n != unshifted
        )
    }

    // A list marker followed by "[ ]", "[x]" or "[X]" is reported with its type shifted by 100
    override fun fetchListMarker(pos: c_2): a_2? {
        val r = super.fetchListMarker(pos) ?: return null

        val text = pos.d
        // Scanning starts just after the marker and skips spaces and tabs before looking for '['.
        var i = pos.b + r.a
        while (i < text.length && (text.get(i) == ' ' || text.get(i) == '\t'))
            i++
        if (i + 2 < text.length && text.get(i) == '[' && text.get(i + 2) == ']' &&
            (text.get(i + 1) == 'x' || text.get(i + 1) == 'X' || text.get(i + 1) == ' ')
        )
            // The length covers everything from pos.b through the closing bracket, which is i -
            // pos.b + 3.
            return a_2(r.b + 100, i - pos.b + 3, r.a)

        return r
    }

    override val base: d_2 get() {
        // base is always the shared empty instance.
        return EMPTY
    }

    companion object {
        @JvmField
        val EMPTY: TaskListConstraints =
            TaskListConstraints(IntArray(0), CharArray(0), BooleanArray(0), 0, changed = false)
    }
}
