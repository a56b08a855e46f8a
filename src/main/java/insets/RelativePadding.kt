package insets

/** A view's padding as it was before any insets were applied, with start/end relative to layout direction. */
class RelativePadding(@JvmField val start: Int, @JvmField val end: Int, @JvmField val bottom: Int)
