// Joins the shrunk material3 e1_2 (the navigation drawer's state) onto Compose Material 3.
package androidx.compose.material3

typealias e1_2 = DrawerState
