// Stand-in for the layout-id parent data that ConstraintLayout-compose's copy (app/layout/DerivedState.kt) implements;
// ConstraintLayout-compose is not served for the JVM, and Compose's LayoutIdParentData gives the id as a property.
package app.nodes

interface LayoutIdData {
    fun layoutId(): Any
}
