package math

object SafeMath {
    /** Guava's IntMath.checkedAdd: the sum, or ArithmeticException when it overflows an Int. */
    @JvmStatic
    fun checkedAdd(a: Int, b: Int): Int = Math.addExact(a, b)
}
