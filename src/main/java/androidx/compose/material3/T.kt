// Joins the shrunk material3 names T, J6 and i1_2 onto Compose material3 (org.jetbrains.compose.material3).
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** Merges several material3 composables: the buttons and the divider. */
object T {
    /** Button */
    @Composable
    fun b(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        Button(onClick, modifier, enabled, content = content)

    /** Button in compiled form; defaults bits 2–8 keep enabled, shape, colours, elevation, border, padding and interaction source. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        // Kotlin compiles a composable lambda to a function that takes the Composer and a changed
        // int, so the cast lets this plain function run the body on the caller's composer with
        // changed 0. Only defaults value 2 (modifier) and 4 (enabled) are read: defaults = 6 gives
        // Modifier and enabled = true. Shape, colours, elevation, border, padding and interaction
        // source are never forwarded, so Button's own always apply. The content must be a
        // ComposableLambda; it is invoked with the button's RowScope as its first argument.
        val body: @Composable () -> Unit = {
            Button(
                onClick, if (defaults and 2 == 0) modifier!! else Modifier, if (defaults and 4 == 0) enabled else true,
            ) { (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 0) }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** FilledTonalButton */
    @Composable
    fun n(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        FilledTonalButton(onClick, modifier, enabled, content = content)

    /** OutlinedButton */
    @Composable
    fun d(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        OutlinedButton(onClick, modifier, enabled, content = content)

    /**
     * AlertDialog in compiled form; defaults bits 2 (modifier), 4 (icon), 7–12 (shape, colours, elevation) and
     * 13 (properties) keep AlertDialog's defaults. The slots are composable lambdas.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        onDismissRequest: Any, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?, text: Any?,
        shape: androidx.compose.ui.graphics.Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: androidx.compose.ui.window.DialogProperties?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Only value 4 of defaults (the modifier) is read; when it is clear, the modifier must be
        // non-null or `!!` throws. The remaining slots are cast as they come, and a null cast to a
        // nullable function type stays null, so AlertDialog leaves that slot out. Shape, the four
        // colours, elevation and properties are not forwarded whatever defaults holds.
        val content: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = onDismissRequest as () -> Unit,
                confirmButton = confirmButton as @Composable () -> Unit,
                modifier = if (defaults and 4 == 0) modifier!! else Modifier,
                dismissButton = dismissButton as (@Composable () -> Unit)?,
                icon = icon as (@Composable () -> Unit)?,
                title = title as (@Composable () -> Unit)?,
                text = text as (@Composable () -> Unit)?,
            )
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content) in compiled form; defaults
     * bits 1–5 keep the modifier, enabled, colours, interaction source and shape at IconButton's own.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, shape: androidx.compose.ui.graphics.Shape?,
        content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        // The five values 2, 4, 8, 16 and 32 pick modifier, enabled, colours, interaction source
        // and shape; a clear bit takes the argument, so colours, shape and modifier must then be
        // non-null. With defaults = 62 every one of them falls back to IconButton's defaults.
        // onClick arrives as Function0<*>, so it is wrapped in a lambda to match () -> Unit.
        val body: @Composable () -> Unit = {
            IconButton(
                { onClick() }, if (defaults and 2 == 0) modifier!! else Modifier, if (defaults and 4 == 0) enabled else true,
                if (defaults and 8 == 0) colors!! else IconButtonDefaults.iconButtonColors(),
                if (defaults and 16 == 0) interactionSource else null,
                if (defaults and 32 == 0) shape!! else IconButtonDefaults.standardShape,
                content as @Composable () -> Unit,
            )
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** HorizontalDivider */
    @Composable
    fun g() = HorizontalDivider()

    /** Card(modifier, shape, colors, elevation, border, content) in compiled form; defaults bits 1–4 keep Card's own. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(
        modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, colors: CardColors?, elevation: CardElevation?,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        // Values 1, 2, 4, 8 and 16 select the modifier, shape, colours, elevation and border.
        // Apart from the border, each must be non-null when its bit is clear. The content is
        // invoked with Card's ColumnScope as receiver; a set 16 gives no border.
        val body: @Composable () -> Unit = {
            Card(
                if (defaults and 1 == 0) modifier!! else Modifier,
                if (defaults and 2 == 0) shape!! else CardDefaults.shape,
                if (defaults and 4 == 0) colors!! else CardDefaults.cardColors(),
                if (defaults and 8 == 0) elevation!! else CardDefaults.cardElevation(),
                if (defaults and 16 == 0) border else null,
            ) { (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 0) }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** HorizontalDivider(modifier, thickness, color) in compiled form; defaults bits 2 and 4 keep the thickness and colour. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(modifier: Modifier?, thickness: Float, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        // A null modifier falls back to Modifier whatever defaults says. The thickness arrives as
        // a raw dp float and the colour as packed Long bits. Example: defaults = 4 with thickness
        // 2f draws 2.dp in DividerDefaults.color.
        val body: @Composable () -> Unit = {
            HorizontalDivider(
                modifier ?: Modifier,
                if (defaults and 2 == 0) androidx.compose.ui.unit.Dp(thickness) else DividerDefaults.Thickness,
                if (defaults and 4 == 0) androidx.compose.ui.graphics.Color(color.toULong()) else DividerDefaults.color,
            )
        }
        // The suppression sits on the cast statement, so it covers only this unchecked cast.
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/** TopAppBarDefaults' scroll behaviours. */
@OptIn(ExperimentalMaterial3Api::class)
object J6 {
    /** exitUntilCollapsedScrollBehavior with its defaults (a remembered TopAppBarState). */
    @Composable
    fun a(): i1_2 = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    /** a() in compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun a(composer: androidx.compose.runtime.Composer): i1_2 {
        // The composable a() is wrapped so that code without a composable context can run it on a
        // given composer. exitUntilCollapsedScrollBehavior remembers its state at the caller's
        // position in that composition. invoke hands back the lambda's return value as the
        // behaviour.
        val content: @Composable () -> i1_2 = { a() }
        return (content as (androidx.compose.runtime.Composer, Int) -> i1_2)(composer, 0)
    }
}

/**
 * TopAppBarScrollBehavior is experimental, so the alias needs the opt-in to name it.
 */
@OptIn(ExperimentalMaterial3Api::class)
typealias i1_2 = TopAppBarScrollBehavior

/** nestedScrollConnection */
@OptIn(ExperimentalMaterial3Api::class)
val i1_2.e: NestedScrollConnection get() = nestedScrollConnection

/** Typography.displaySmall */
val Typography.c get() = displaySmall

/** Typography.titleMedium */
val Typography.h get() = titleMedium

/** LocalContentColor under its shrunk holder. */
object Q0_2 {
    @JvmField
    val a: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.graphics.Color> = LocalContentColor
}

/** Text(String) in compiled form: colours and text units packed into Longs, then the composer, changed flags and the defaults mask. */
object y6_2 {
    @JvmStatic
    @JvmName("b")  // its value-class parameters would otherwise give it a mangled JVM name that Java callers can't call
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long,
        fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // A clear bit means the caller gave that argument. Bit 0 (the text) is never tested.
        // Example: defaults = 6 makes given(1) and given(2) false and given(3) true, so the
        // modifier and colour fall back while fontSize is unpacked.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // Each fallback is read inside the lambda, including LocalTextStyle.current, so it
        // resolves in the caller's composition. When bit 1 or bit 16 is clear, the modifier or
        // style must be non-null. An overflow int that matches no entry in textOverflows makes
        // first throw NoSuchElementException.
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (given(1)) modifier!! else Modifier,
                color = if (given(2)) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
                fontSize = if (given(3)) unpackTextUnit(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle else null,
                fontWeight = if (given(5)) fontWeight else null,
                fontFamily = if (given(6)) fontFamily else null,
                letterSpacing = if (given(7)) unpackTextUnit(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                textAlign = if (given(9)) textAlign else null,
                lineHeight = if (given(10)) unpackTextUnit(lineHeight) else androidx.compose.ui.unit.TextUnit.Unspecified,
                overflow = if (given(11)) textOverflows.first { it.hashCode() == overflow } else androidx.compose.ui.text.style.TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = if (given(15)) onTextLayout else null,
                style = if (given(16)) style!! else LocalTextStyle.current
            )
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * A value class wrapping an Int hashes to that Int, so the hashCode match picks the
     * TextOverflow whose raw value equals the passed int. The list is built once, when y6_2 is
     * first used.
     */
    private val textOverflows = androidx.compose.ui.text.style.TextOverflow.run {
        listOf(Clip, Ellipsis, Visible, StartEllipsis, MiddleEllipsis)
    }

    /** A TextUnit from its packed form: the unit type in the high word (0 none, 1 sp, 2 em), the float bits in the low. */
    internal fun unpackTextUnit(packed: Long): androidx.compose.ui.unit.TextUnit {
        // toInt keeps the low 32 bits, which are read back as float bits. Example: (1L shl 32) or
        // 14f.toRawBits().toLong() unpacks to 14.sp.
        val value = Float.fromBits(packed.toInt())
        // ushr shifts in zeros, so the high word reads as unsigned. Any unit other than 1 or 2,
        // including 0, gives Unspecified and discards the float.
        return when (packed ushr 32) {
            1L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
            2L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
            else -> androidx.compose.ui.unit.TextUnit.Unspecified
        }
    }
}

/** CircularProgressIndicator in compiled form: colours packed into Longs, widths in dp; defaults bits 1–5 keep its own. */
object S3 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        // Value 62 covers bits 1–5. When all are set, only the modifier is passed and the
        // indicator keeps every default. Otherwise only colour (value 2) and stroke width (value
        // 4) are read; track colour, cap and gap are never forwarded. Example: defaults = 60
        // differs from 62, so the packed colour is used while the stroke width falls back to
        // CircularStrokeWidth.
        val body: @Composable () -> Unit = {
            if (defaults and 62 == 62) CircularProgressIndicator(modifier ?: Modifier)
            else CircularProgressIndicator(
                modifier ?: Modifier,
                if (defaults and 2 == 0) androidx.compose.ui.graphics.Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
                if (defaults and 4 == 0) androidx.compose.ui.unit.Dp(strokeWidth) else ProgressIndicatorDefaults.CircularStrokeWidth,
            )
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
