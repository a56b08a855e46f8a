// The identity card's constraints (app/grid/scroll/SessionInfoContent.kt): each links a part to the parts it
// sits against. Under the stand-in layout (constraint.ConstraintScope) the parts keep their composed order.
package card

import constraint.ConstrainedRef

/** The logo at the top, the avatar, the footer at the bottom. */
object CardConstraints {
    val header: (Any?) -> Unit = {}
    val picture: (Any?) -> Unit = {}
    val footer: (Any?) -> Unit = {}
}

/** A part linked to the part [ref] (its value under its label; [kind] tells which). */
class LinkedConstraint(val ref: ConstrainedRef, val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}

/** A part between the parts [start] and [end]. */
class BetweenConstraint(val start: ConstrainedRef, val end: ConstrainedRef) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}
