// Stand-in for Compose's toAndroidRect (app/compose/MultiDispatchFunction.kt kind 2).
package app.graphics

object RectConversions {
    fun toAndroidRect(rect: androidx.compose.ui.geometry.Rect): android.graphics.Rect =
        android.graphics.Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
