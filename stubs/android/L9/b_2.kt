// Stands in for src/main/java/L9/b_2.kt, which stays left out: that class merges Ktor's own plugin
// set-up lambdas (call validator, plain text, timeout, content negotiation, logging, response
// observer), whose handler classes are compiled Ktor code absent from the tree. L9.d_2 calls only
// kind 0, the builder of the CBOR format's COSE-compliant instance; that body is kept here as written.
package L9

class b_2(
    @JvmField val c: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        require(c == 0) { "kind $c is Ktor plugin code, not in this stand-in" }
        val builder = p1 as f_2
        builder.a = false
        builder.b = true
        builder.c = true
        builder.d = true
        builder.e = true
        builder.f = true
        builder.g = true
        builder.h = true
        builder.i = true
        builder.j = S9.a_2.a
        return Unit
    }
}
