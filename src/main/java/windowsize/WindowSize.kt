// The window's size classes as app/home/StateCollector reads them: width 0 compact, 1 medium, 2 expanded; height
// 0 compact, 1 medium, 2 expanded.
package windowsize

class WindowSizeInfo(@JvmField val widthClass: Int, @JvmField val heightClass: Int)

object WidthClass {
    @JvmStatic
    fun matches(widthClass: Int, value: Int): Boolean = widthClass == value
}

object HeightClass {
    @JvmStatic
    fun matches(heightClass: Int, value: Int): Boolean = heightClass == value
}
