// Library code merged into app/ui/composer/MessageInputUtils.kt by the shrinker, moved here unchanged; this file stays
// out of the build (see README): Compose foundation's lazy grid, built on the library's private measure policy;
// kotlinx-serialization-cbor's tag look-ups; Room's SQLite wrapper cache; the markdown parser's delimiter checks;
// Material's text-field icon tint; and the app parts that wait on what is not in the build yet (the special
// embed view, the unread store, AppCompat's drawable look-up).
package app.ui.composer

import android.content.Context
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Trace
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import app.api.ApiClient
import app.chat.composer.AttachmentButton
import app.chat.composer.ChannelQuery
import app.chat.composer.EmojiQuery
import app.chat.composer.MessageField
import app.chat.composer.SendButton
import app.chat.composer.SpecialEmbedView
import app.chat.composer.SuggestionQuery
import app.chat.composer.SuggestionsList
import app.chat.composer.UserQuery
import app.chat.composer.createMessageField
import app.dispatch.Channel
import app.dispatch.ChannelKind
import app.dispatch.SpecialEmbed
import app.ui.theme.ComposerMotion
import app.ui.theme.ThemeSettings
import app.ui.theme.isDarkTheme

fun N9.g_2.getElementTags(index: Int): LongArray? =
    (g(index).firstOrNull { it is L9.j_2 } as L9.j_2?)?.tags

fun N9.g_2.getDescriptorTags(): LongArray? =
    annotations.filterIsInstance<L9.k>().firstOrNull()?.tags

fun N9.g_2.getElementSecondaryTags(index: Int): LongArray? =
    (g(index).firstOrNull { it is L9.l } as L9.l?)?.tags

/** Returns the wrapper cached in [refHolder] if it still wraps [sqLiteDatabase], otherwise a new one. */
fun wrapDatabase(refHolder: I3.d_2, sqLiteDatabase: SQLiteDatabase): I3.c_2 {
    val cached = refHolder.a
    if (cached != null && cached.c == sqLiteDatabase) {
        return cached
    }
    val wrapped = I3.c_2(sqLiteDatabase)
    refHolder.a = wrapped
    return wrapped
}

fun N9.g_2.hasDescriptorMarker(): Boolean = annotations.any { it is L9.e_2 }

fun N9.g_2.hasElementMarker(index: Int): Boolean =
    g(index).firstOrNull { it is L9.a_2 } != null

/** True for `$`, `^`, `` ` `` and characters in the Unicode punctuation and math symbol categories. */
fun isPunctuation(info: Da.f_2, offset: Int): Boolean {
    val c = info.g(offset)
    return "\$^`".contains(c) || (1676673024 shr Character.getType(c) and 1) != 0
}

fun isFeatureEnabled(): Boolean = ha.d_2.d

fun isWhitespace(info: Da.f_2, offset: Int): Boolean {
    val c = info.g(offset)
    return c == '\u0000' || Character.isSpaceChar(c) || c.isWhitespace()
}

/** Re-applies the stateful tint to the icon using the merged layout and icon drawable states. */
fun TextInputLayout.tintEndIconStateful(
    endIconView: CheckableImageButton,
    colorStateList: ColorStateList?,
) {
    val endIcon = endIconView.drawable
    if (endIconView.drawable == null || colorStateList == null || !colorStateList.isStateful) {
        return
    }

    val layoutState = drawableState
    val iconState = endIconView.drawableState
    val mergedColorsState = layoutState.copyOf(layoutState.size + iconState.size)
    System.arraycopy(
        iconState,
        0,
        mergedColorsState,
        layoutState.size,
        iconState.size,
    )
    val color = colorStateList.getColorForState(mergedColorsState, colorStateList.defaultColor)
    val wrapDrawable = endIcon.mutate()
    DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(color))
    endIconView.setImageDrawable(wrapDrawable)
}

fun setIconClickable(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
    val hasOnClickListeners = button.hasOnClickListeners()
    val hasOnLongClickListener = onLongClickListener != null
    val iconClickable = hasOnClickListeners || hasOnLongClickListener
    button.isFocusable = iconClickable
    button.isClickable = hasOnClickListeners
    button.setPressable(hasOnClickListeners)
    button.isLongClickable = hasOnLongClickListener
    button.importantForAccessibility =
        if (iconClickable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/** Direct messages and groups that are active, have a last message and are reported as unread. */
fun unreadPrivateChannels(): ArrayList<Channel> {
    val privateChannels = ApiClient.channelStore.channels.filter { channel ->
        listOf(ChannelKind.DirectMessage, ChannelKind.Group).contains(channel.channelType) &&
            channel.active == true && channel.lastMessageId != null
    }
    return privateChannels.filterTo(ArrayList()) { channel ->
        val id = channel.id
        if (id != null) {
            ApiClient.unreads.l(id, channel.lastMessageId!!, null)
        } else {
            false
        }
    }
}

/** Hosts the view for a special embed inside a clipped box of fixed size. */
@Composable
fun SpecialViewContent(
    special: SpecialEmbed,
    modifier: Modifier,
) {
    val isDark = isDarkTheme(ThemeSettings.currentTheme())
    AndroidView(
        factory = { context -> SpecialEmbedView(context) },
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .width(400.dp)
            .height(450.dp),
        update = { view -> view.bind(special, isDark) },
    )
}

@Composable
fun VerticalLazyGrid(
    modifier: Modifier,
    state: F.E_2,
    slots: F.c_2,
    contentPadding: D.x0_2,
    reverseLayout: Boolean,
    flingBehavior: A.v_2,
    userScrollEnabled: Boolean,
    verticalArrangement: D.i_2,
    horizontalArrangement: D.g_2,
    content: C4.h_2,
) {
    val latestContent = rememberUpdatedState(content)
    val itemProviderLambda = remember(state) {
        val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
            GridIntervalContent(latestContent.value)
        }
        val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
            GridItemProvider(state, intervalContentState.value)
        }
        itemProviderState::value
    }
    val semanticState = remember(state, reverseLayout) { F.G_2(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    val measurePolicy = remember(
        state,
        slots,
        contentPadding,
        reverseLayout,
        true,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext,
    ) {
        F.p_2(
            state,
            contentPadding,
            reverseLayout,
            itemProviderLambda,
            slots,
            verticalArrangement,
            horizontalArrangement,
            coroutineScope,
            graphicsContext,
        )
    }
    val orientation = Orientation.Vertical
    val semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.a(
        modifier.then(state.i).then(state.j),
        itemProviderLambda,
        semanticState,
        orientation,
        userScrollEnabled,
        reverseLayout,
    )
    val beyondBoundsState = remember(state) { F.d_2(state) }
    val layoutDirection = LocalLayoutDirection.current
    G.M_2.c(
        itemProviderLambda,
        n8.u_2.i(
            G.M_2.n(
                semanticsModifier,
                beyondBoundsState,
                state.l,
                reverseLayout,
                layoutDirection,
                orientation,
                userScrollEnabled,
            ).then(state.k.k),
            state,
            orientation,
            userScrollEnabled,
            reverseLayout,
            flingBehavior,
            state.d,
        ),
        state.m,
        measurePolicy,
    )
}

/** Applies [transform] to [position] relative to [origin], converting through [bounds] both ways. */
fun transformPosition(position: Offset, bounds: Long, origin: Offset, transform: (Offset) -> Offset): Offset {
    val local = com.bumptech.glide.d_2.a0(position, bounds) - origin
    return com.bumptech.glide.d_2.t(transform(local) + origin, bounds)
}

fun applyIconTint(
    layout: TextInputLayout,
    button: CheckableImageButton,
    tintList: ColorStateList?,
    tintMode: PorterDuff.Mode?,
) {
    var icon = button.drawable
    if (icon != null) {
        icon = icon.mutate()
        if (tintList != null && tintList.isStateful) {
            val layoutState = layout.drawableState
            val iconState = button.drawableState
            val mergedState = layoutState.copyOf(layoutState.size + iconState.size)
            System.arraycopy(iconState, 0, mergedState, layoutState.size, iconState.size)
            DrawableCompat.setTintList(
                icon,
                ColorStateList.valueOf(tintList.getColorForState(mergedState, tintList.defaultColor)),
            )
        } else {
            DrawableCompat.setTintList(icon, tintList)
        }
        if (tintMode != null) {
            DrawableCompat.setTintMode(icon, tintMode)
        }
    }
    if (button.drawable !== icon) {
        button.setImageDrawable(icon)
    }
}

/** Returns whether the delimiter run between [left] and [right] can open and can close emphasis. */
fun computeDelimiterFlags(
    tokens: n8.y_2,
    left: Da.f_2,
    right: Da.f_2,
    flankingOnly: Boolean,
): Pair<Boolean, Boolean> {
    val leftFlanking = !isWhitespace(right, 1) &&
        (!isPunctuation(right, 1) || isWhitespace(left, -1) || isPunctuation(left, -1))
    val previousChar = left.g(-1)
    val startOffset = left.n(0).b
    val rightFlanking = previousChar != (left.t as n8.y_2).z(startOffset) &&
        !isWhitespace(left, -1) &&
        (!isPunctuation(left, -1) || isWhitespace(right, 1) || isPunctuation(right, 1))
    val canOpen = if (flankingOnly) {
        leftFlanking
    } else {
        leftFlanking && (!rightFlanking || isPunctuation(left, -1))
    }
    val canClose = if (flankingOnly) {
        rightFlanking
    } else {
        rightFlanking && (!leftFlanking || isPunctuation(right, 1))
    }
    return canOpen to canClose
}

fun N9.g_2.getElementLabel(index: Int): Long? =
    (g(index).firstOrNull { it is L9.i_2 } as L9.i_2?)?.label

fun loadDrawable(context: Context, resId: Int): Drawable? = app.chat.reactions.L0_2.b().c(context, resId)

