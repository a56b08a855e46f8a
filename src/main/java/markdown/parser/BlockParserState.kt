/*
 * Drives CommonMark block parsing with a fixed set of block starters and a stack of open blocks.
 * The innermost open block supplies the current constraints. closeBlocksAbove pops blocks and then
 * refreshes those constraints. populateConstraintsTokens turns the list constraints at a position
 * into one production for the holder.
 */
package markdown.parser

import A.P0_2
import Aa.a
import da.a
import org.intellij.markdown.flavours.commonmark.CommonMarkMarkerProcessor
import ya.b
import ya.c
import ya.d
import za.b
import za.g
import kotlin.math.min

class BlockParserState(
    val productionHolder: da.n_2,
    val constraintsBase: TaskListConstraints,
) : CommonMarkMarkerProcessor(productionHolder, constraintsBase) {
    val nodes: List<Any> = emptyList()

    val openBlocks = ArrayList<Aa.i_2>()
    var currentConstraints: za.e_2 = constraintsBase
    var lastIndex = -1

    val factory = P0_2(this, 23)

    var parserState = ya.e_2(constraintsBase, constraintsBase, openBlocks)

    val starters: List<Aa.j_2> =
        listOf(
            Ca.b_2(1),
            Ca.b_2(2),
            Ca.d_2(),
            Ca.g_2(),
            Ca.b_2(0),
            Ca.b_2(4),
            Ca.a_2(),
            Ca.f_2(),
            Ca.b_2(3),
        )

    /**
     * The nine starters are followed by Ca.b_2(5), and getMarkerBlockProviders returns this longer
     * list.
     */
    val allStarters: List<Aa.j_2> = starters + listOf(Ca.b_2(5))

    fun closeBlocksAbove(index: Int, action: Aa.f_2) {
        if (action === Aa.f_2.NOTHING) return
        // Blocks are closed from the top down to index + 1, so the block at index stays open, and
        // an index at or past the top closes nothing. A block that refuses the action throws with
        // the stack already partly popped.
        for (i in openBlocks.size.dec() downTo index.inc()) {
            if (!openBlocks[i].a(action))
                throw Q8.e0_2("If closing action is not NOTHING, marker should be gone")
            openBlocks.removeAt(i)
        }
        updateCurrentConstraints()
    }

    override fun getMarkerBlockProviders() = allStarters

    override fun populateConstraintsTokens(pos: ya.c_2, constraints: za.e_2, productionHolder: da.n_2) {
        val listConstraints = constraints as za.d_2
        // A zero from g() leaves nothing to emit.
        if (listConstraints.g() == 0) return

        val start = pos.c
        val end = n3.d_2.j(listConstraints, pos.d) + (pos.c - pos.b)

        // '.' or ')' and '>' each map to their own type; any other char, or an empty type list,
        // falls back to pa.e_2.z.
        val type: pa.b_2 =
            listConstraints.b.lastOrNull()?.let { lastType ->
                when (lastType) {
                    '.', ')' -> pa.e_2.C
                    '>' -> pa.e_2.c
                    else -> pa.e_2.z
                }
            } ?: pa.e_2.z
        // The end is capped at pos.d(), so the range never runs past that bound.
        val productions = listOf(Da.d_2(start..min(end, pos.d()), type))
        productionHolder.a(productions)
    }

    fun updateCurrentConstraints() {
        // An empty stack falls back to constraintsBase.
        currentConstraints = if (openBlocks.isEmpty()) constraintsBase else openBlocks.last().a
    }
}
