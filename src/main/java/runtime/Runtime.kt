// Joins the runtime.* spellings of the Compose runtime onto androidx.compose.runtime.
package runtime

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias UiComposerImpl = androidx.compose.runtime.Composer
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap

/** end(isNode): closes the open node, or else the open group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

object ComposeSupport {
    /** updateChangedFlags (published for compiled code only, so Kotlin sources see it as internal) */
    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** Updater.set, as the runtime inlines it: on insert or a changed value, remember it and apply it to the node. */
object Updater {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> set(composer: Composer, value: V, block: Function2<*, V, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, V, Unit>)
        }
    }
}
