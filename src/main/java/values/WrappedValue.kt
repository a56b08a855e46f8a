/*
 * Boxes one nullable value; equality, hash and text derive only from it, so equal contents make
 * equal wrappers.
 */
package values

class WrappedValue(@JvmField val value: Any?) : ActionLambda {
    override fun equals(other: Any?): Boolean {
        return if (other !is WrappedValue) {
            false
        } else { value == other.value }
    }

    override fun hashCode(): Int { return value?.hashCode() ?: 0 }

    override fun toString(): String { return "Value(value=$value)" }
}
