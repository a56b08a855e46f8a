// Joins the shrunk I4_2 onto Material 3's SheetState (its hide, b, is joined beside the files that call it).
package androidx.compose.material3

typealias I4_2 = SheetState
