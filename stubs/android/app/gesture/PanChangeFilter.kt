// Stand-in for Compose's transformable pan filter (app/compose/MultiDispatchFunction.kt kind 5): whether a pan by
// the given offset is consumed.
package app.gesture

class PanChangeFilter(val predicate: (app.geometry.Position) -> Any)
