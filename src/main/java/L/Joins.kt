// Joins the shrunk L.N0_2 onto the kind-switching function reference the root's confirm button runs.
package L

typealias N0_2 = app.compose.ActionDispatcher
