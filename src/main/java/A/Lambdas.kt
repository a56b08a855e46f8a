// Joins the shrunk A.P0_2 lambda class, by kind, as the built code makes it.
package A

import markdown.parser.BlockParserState

class P0_2(private val target: Any, private val kind: Int) : (ya.c_2, za.e_2) -> Boolean {
    /** Kind 23: whether a block that the marker processor's providers start at the position interrupts a paragraph. */
    override fun invoke(pos: ya.c_2, constraints: za.e_2): Boolean =
        (target as BlockParserState).allStarters.any { it.interruptsParagraph(pos, constraints) }
}
