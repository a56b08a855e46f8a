// Joins the layout.* spellings of Compose foundation-layout's Row pieces (org.jetbrains.compose.foundation).
package layout

typealias Arrangement = androidx.compose.foundation.layout.Arrangement
typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias RowMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

/** A button's content scope. */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope

/** A sheet's header content scope. */
typealias SheetHeaderScope = androidx.compose.foundation.layout.ColumnScope

/** A column's content scope (a sheet's body). */
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
