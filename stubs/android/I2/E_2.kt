// Stands in for the Firebase factory lambda of LibraryVersionComponent.fromContext (not served), kind 20 of a
// merged lambda class: it builds the LibraryVersion from the extractor's reading of the container's Context.
package I2

import V7.ComponentContainer
import V7.ComponentFactory
import android.content.Context

class E_2(private val kind: Int, private val name: String, private val extractor: C2.k) : ComponentFactory {
    override fun create(container: ComponentContainer): Any? = when (kind) {
        20 -> p8.a_2(name, extractor.extract(container.get(Context::class.java) as Context))
        else -> throw UnsupportedOperationException("factory kind $kind")
    }
}
