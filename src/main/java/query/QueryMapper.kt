// The sessions list's match: kind 7 tells whether a session has the id [value].
package query

import model.SelectableItem

class QueryMapper(private val value: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as SelectableItem).id == value
}
