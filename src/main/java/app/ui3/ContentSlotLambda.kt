/*
 * Supplies a three-argument composable-style slot that returns one stored content provider. The
 * variant picks which fixed group key is opened on the composer. A group is started and then ended
 * right away with nothing in between. Each branch repeats the same checks on the scope, the
 * composer and the changed flags.
 */
package app.ui3

import a0.GroupComposer
import a0.GroupComposerImpl
import kotlin.jvm.internal.Lambda
import v.ContentProvider
import v.LayoutScope

/**
 * Variants 0, 1 and 2 each have their own key, and every other number, for example 7 or -1, uses
 * the else branch.
 */
class ContentSlotLambda(
    @JvmField val content: ContentProvider,
    @JvmField val variant: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    // Every variant opens and closes its own replaceable group, then hands back the same content.
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                // These casts only check types. A scope that is not a LayoutScope, or a changed
                // value that is not a Number, throws ClassCastException before any group is
                // started.
                scope as LayoutScope
                val groupComposer = composer as GroupComposer
                (changed as Number).toInt()
                // The group calls go through GroupComposerImpl, so a GroupComposer of any other
                // kind fails here.
                val impl = groupComposer as GroupComposerImpl
                impl.startGroup(-543659263)
                impl.endGroup(false)
                return content
            }
            1 -> {
                scope as LayoutScope
                val groupComposer = composer as GroupComposer
                (changed as Number).toInt()
                val impl = groupComposer as GroupComposerImpl
                impl.startGroup(1276209157)
                impl.endGroup(false)
                return content
            }
            2 -> {
                scope as LayoutScope
                val groupComposer = composer as GroupComposer
                (changed as Number).toInt()
                val impl = groupComposer as GroupComposerImpl
                impl.startGroup(1528582156)
                impl.endGroup(false)
                return content
            }
            else -> {
                scope as LayoutScope
                val groupComposer = composer as GroupComposer
                (changed as Number).toInt()
                val impl = groupComposer as GroupComposerImpl
                impl.startGroup(-1868044898)
                impl.endGroup(false)
                return content
            }
        }
    }
}
