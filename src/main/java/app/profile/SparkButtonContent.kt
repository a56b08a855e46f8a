/*
 * Holds composable content lambdas as vals of one object, so each lambda is built once and the
 * same instance can be handed to any button or list slot that needs it. RowScope lambdas fill
 * button rows with either a label alone or an icon, an 8 dp spacer and a label. LazyItemScope
 * lambdas fill lazy list items and sticky headers. Labels come either from string resources,
 * resolved during composition, or from fixed literals.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.N6_2
import androidx.compose.material3.P6_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.user.vectorPainter
import components.SectionHeader

/**
 * Content lambdas for the spark debug buttons, sticky headers and list items.
 */
object SparkButtonContent {
    /**
     * The icon has a null contentDescription, so the label text alone describes the button to
     * accessibility services.
     */
    val LambdaTextButtonIconA: @Composable RowScope.() -> Unit = {
        Icon(
            painter = vectorPainter(id = R.drawable.widget_info),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(stringResource(R.string.spark_show_toast))
    }

    /**
     * Uses the same icon, spacer and label layout as LambdaTextButtonIconA, with a different
     * drawable and string.
     */
    val LambdaTextButtonIconB: @Composable RowScope.() -> Unit = {
        Icon(
            painter = vectorPainter(id = R.drawable.widget_color_lens),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(stringResource(R.string.spark_show_snackbar))
    }

    /**
     * The labels from here through LambdaDisableButton are fixed literals rather than string
     * resources, so they read the same in every locale.
     */
    val LambdaOkButton: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    val LambdaMarkChangelogUnreadButton: @Composable RowScope.() -> Unit = {
        Text("Mark latest changelog as unread")
    }

    val LambdaForgetKeyboardSparkButton: @Composable RowScope.() -> Unit = {
        Text("Forget physical keyboard spark")
    }

    val LambdaForgetEarlyAccessButton: @Composable RowScope.() -> Unit = {
        Text("Forget early access spark")
    }

    val LambdaForgetAllSparksButton: @Composable RowScope.() -> Unit = {
        Text("Forget all sparks")
    }

    val LambdaNotificationRationaleButton: @Composable RowScope.() -> Unit = {
        Text("Show notification rationale dialog")
    }

    val LambdaNotificationPropertiesButton: @Composable RowScope.() -> Unit = {
        Text("Show Notification Properties")
    }

    val LambdaDisableButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Disable"
        )
    }

    /**
     * The text style is taken from the l_2 field of the current value of P6_2.a. That value must
     * be an N6_2 when this composes, or the cast throws.
     */
    val LambdaTextButtonWithIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = com.bumptech.glide.c_2.w(),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(R.string.item_clear_spark_storage),
            style = (P6_2.a.current as N6_2).l_2
        )
    }

    val LambdaButtonString: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.spark_filled_button))
    }

    /**
     * Passes the shared sectionHeader content from StickyHeaderComposables to a_2.q.
     * LambdaStickyHeaderF does the same with secondSectionHeader.
     */
    val LambdaStickyHeaderI: @Composable LazyItemScope.() -> Unit = {
        io.sentry.config.a_2.q(content = StickyHeaderComposables.sectionHeader)
    }

    val LambdaFilledTonalButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.spark_tonal_button))
    }

    val LambdaTextButtonString: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.spark_text_button))
    }

    val LambdaStickyHeaderF: @Composable LazyItemScope.() -> Unit = {
        io.sentry.config.a_2.q(content = StickyHeaderComposables.secondSectionHeader)
    }

    /**
     * Modifier order matters here: background is applied before padding, so the 16 dp inset lies
     * inside the painted area across the full width.
     */
    val LambdaItemText: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(R.string.action_view),
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp)
        )
    }
}
