/*
 * Stores either a label string or a content lambda, together with a modifier, color and flags. On
 * invoke it calls the matching composable again with those stored values. The constructor used
 * sets kind, which decides the runtime type of `defaultItem` that invoke casts to.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.composer.MessageInputUtils
import app.ui.labels.LabelTexts
import io.sentry.config.a_2

/**
 * Restart lambda: kind 0 re-renders the label [defaultItem] as text, kind 1 re-renders the
 * content [defaultItem] on a background of [color].
 */
class ParamLambda : Function2<Composer, Int, Unit> {
    /**
     * Any value other than 1 takes the label path.
     */
    val kind: Int
    val defaultItem: Any
    val modifier: Modifier
    val color: Long
    val data: Int
    val repeatItem: Int

    constructor(name: String, modifier: Modifier, color: Long, data: Int, repeatItem: Int) {
        kind = 0
        defaultItem = name
        this.modifier = modifier
        this.color = color
        this.data = data
        this.repeatItem = repeatItem
    }

    constructor(modifier: Modifier, color: Long, content: Function2<Composer, Int, Unit>, data: Int, repeatItem: Int) {
        kind = 1
        this.modifier = modifier
        this.color = color
        defaultItem = content
        this.data = data
        this.repeatItem = repeatItem
    }

    /**
     * The composer's changed value is ignored. The stored data gets its low bit set before
     * packing, so data 4 becomes 5; repeatItem is forwarded unchanged.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // This cast holds because only the kind-1 constructor stores a Function2 in
            // `defaultItem`.
            1 -> a_2.q(modifier, color, defaultItem as (Composer, Int) -> Unit, composer, MessageInputUtils.packInt(data or 1), repeatItem)
            else -> LabelTexts.UppercaseLabel(defaultItem as String, modifier, color, composer, MessageInputUtils.packInt(data or 1), repeatItem)
        }
    }
}
