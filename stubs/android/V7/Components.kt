// Stands in for the Firebase components library (not served; its Component constructor is private there):
// a component's description (Component), its interfaces (Qualified), dependencies (Dependency) and factories.
package V7

/** Qualified: an interface, unqualified here. */
data class s_2(val type: Class<*>) {
    companion object {
        /** Qualified.unqualified */
        fun a(type: Class<*>): s_2 = s_2(type)
    }
}

/** Dependency on an interface [a]; [type] 1 is required, [injection] 0 direct. */
data class k(@JvmField val a: s_2, val type: Int, val injection: Int) {
    companion object {
        /** Dependency.required */
        fun a(anInterface: Class<*>): k = k(s_2.a(anInterface), 1, 0)
    }
}

/** ComponentContainer: hands out the instances a component depends on. */
fun interface ComponentContainer {
    fun get(anInterface: Class<*>): Any?
}

/** ComponentFactory */
fun interface ComponentFactory {
    fun create(container: ComponentContainer): Any?
}

/** The factory of Component.of: always the one instance it was built around. */
class a_2(private val instance: Any?) : ComponentFactory {
    override fun create(container: ComponentContainer): Any? = instance
}

/** Component; [instantiation] 0 is lazy, [type] 1 a set member. */
class c_2(
    val name: String?,
    val providedInterfaces: Set<s_2>,
    val dependencies: Set<k>,
    val instantiation: Int,
    val type: Int,
    val factory: ComponentFactory,
    val publishedEvents: Set<Class<*>>
)
