package layout

/** The column a menu or a context sheet lays its items in. */
typealias DropdownMenuScope = androidx.compose.foundation.layout.ColumnScope
