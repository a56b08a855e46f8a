// Stand-in for Compose's Offset as its packed value (app/compose/MultiDispatchFunction.kt kind 5).
package app.geometry

@JvmInline
value class Position(val packed: Long)
