/*
 * Supplies row content for a text button in two fixed forms, exposed as the shared LABEL and
 * ICON_LABEL instances. One is a text label alone, and the other is an icon, an 8 dp spacer and a
 * smaller label. Each form first checks the changed word and lets the Composer skip the group when
 * nothing needs redrawing.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.DateFields
import layout.LayoutSupport

public class TextButtonContentLambda(
    val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    public override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The mask 0x51 keeps bits 0, 4 and 6. The result is 16 only when bit 4 is set and
                // bits 0 and 6 are clear, so changed 0x10 can skip, while 0x11 or 0x50 always
                // draws.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = StringResources.get(composer = composer, resId = 2131952342)
                    Text(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Icon, spacer and text are emitted in this order into the RowScope. The label
                    // text takes bodySmall from LocalTypography instead of the default style.
                    Icon(DateFields.buttonIcon(), null, null, 0L, composer, 48, 12)
                    LayoutSupport.spacer(composer, Modifier.width(8.dp))
                    val label = StringResources.get(composer = composer, resId = 2131951924)
                    Text(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer.consume(LocalTypography).bodySmall, composer, 0, 0, 65534
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val LABEL = TextButtonContentLambda(0)

        @JvmField
        val ICON_LABEL = TextButtonContentLambda(1)
    }
}
