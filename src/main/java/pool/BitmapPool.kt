package pool

/** The pool that decoded bitmaps are taken from and given back to. */
interface BitmapPool
