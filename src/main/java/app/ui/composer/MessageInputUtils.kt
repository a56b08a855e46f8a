@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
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
import app.chat.composer.AttachmentButton
import app.chat.composer.ChannelQuery
import app.chat.composer.EmojiQuery
import app.chat.composer.MessageField
import app.chat.composer.SendButton
import app.chat.composer.SuggestionQuery
import app.chat.composer.SuggestionsList
import app.chat.composer.UserQuery
import app.chat.composer.bind
import app.chat.composer.createMessageField
import app.dispatch.ChannelKind
import app.ui.theme.ComposerMotion
import Z0.A
import Z0.a
import Z0.u
import state.AppState

class MessageInputUtils(val variant: Int) {
    companion object {
        /** updateChangedFlags, as the restart lambdas call it. */
        @JvmStatic
        fun packInt(flags: Int): Int = runtime.ComposeSupport.updateChangedFlags(flags)

        /** Updater.set on the node being built. */
        @JvmStatic
        fun <V> set(composer: androidx.compose.runtime.Composer, value: V, block: Function2<*, V, Unit>) =
            runtime.ComposeSupport.set(composer, value, block)

        /** The channels of the signed-in user's direct messages and groups, as the store holds them. */
        @JvmStatic
        fun getDirectAndGroupChannels(): ArrayList<v4.Channel> = AppState.channels.values.filterTo(ArrayList()) {
            it.kind == ChannelKind.DirectMessage || it.kind == ChannelKind.Group
        }
    }
}

@JvmField
var traceTagApp: Long = 0L

@JvmField
var isTagEnabledMethod: Method? = null

@JvmField
var exitToAppIconCache: ImageVector? = null

@JvmField
var cachedVectorIcon: ImageVector? = null

fun spFromDouble(value: Double): Long = packTextUnit(value.toFloat(), 4294967296L)

fun spFromInt(value: Int): Long = packTextUnit(value.toFloat(), 4294967296L)

fun formatIsoDate(date: Date): String {
    val timeZone = ISO8601Utils.TIMEZONE_UTC
    val calendar: Calendar = GregorianCalendar(timeZone, Locale.US)
    calendar.time = date
    val capacity = 23 + if (timeZone.rawOffset == 0) 1 else 6
    val builder = StringBuilder(capacity)
    ISO8601Utils.padInt(builder, calendar.get(Calendar.YEAR), 4)
    builder.append('-')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.MONTH) + 1, 2)
    builder.append('-')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.DAY_OF_MONTH), 2)
    builder.append('T')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.HOUR_OF_DAY), 2)
    builder.append(':')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.MINUTE), 2)
    builder.append(':')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.SECOND), 2)
    builder.append('.')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.MILLISECOND), 3)
    val offset = timeZone.getOffset(calendar.timeInMillis)
    if (offset != 0) {
        val offsetMinutes = offset / 60000
        val hours = Math.abs(offsetMinutes / 60)
        val minutes = Math.abs(offsetMinutes % 60)
        builder.append(if (offset >= 0) '+' else '-')
        ISO8601Utils.padInt(builder, hours, 2)
        builder.append(':')
        ISO8601Utils.padInt(builder, minutes, 2)
    } else {
        builder.append('Z')
    }
    return builder.toString()
}

/** Uses [Trace.isEnabled] where available, otherwise the hidden `isTagEnabled` via reflection. */
fun isTraceEnabled(): Boolean {
    try {
        if (isTagEnabledMethod == null) {
            return Trace.isEnabled()
        }
    } catch (_: NoSuchMethodError) {
    } catch (_: NoClassDefFoundError) {
    }
    return try {
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        false
    }
}

fun isUnspecifiedUnit(packed: Long): Boolean = (packed and 0xff00000000L) == 0L

/** Copies [map] into a [ConcurrentHashMap], skipping entries with a null key or value. */
fun toConcurrentMap(map: Map<*, *>?): ConcurrentHashMap<Any, Any>? {
    if (map != null) {
        val result = ConcurrentHashMap<Any, Any>()
        for ((key, value) in map) {
            if (key != null && value != null) {
                result[key] = value
            }
        }
        return result
    }
    return null
}

/** Packs [value] into the low 32 bits and [unitType] into the high bits. */
fun packTextUnit(value: Float, unitType: Long): Long =
    unitType or (value.toBits().toLong() and 0xffffffffL)

fun parseHeaderValues(text: String?): List<d9.k> {
    if (text == null) {
        return emptyList()
    }
    val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<d9.k>() }
    var position = 0
    while (position <= text.lastIndex) {
        val parameters = lazy(LazyThreadSafetyMode.NONE) { ArrayList<d9.l>() }
        var valueEnd: Int? = null
        var index = position
        itemLoop@ while (true) {
            if (index > text.lastIndex) {
                items.value.add(
                    d9.k(
                        substringTrimmed(text, position, valueEnd ?: index),
                        if (parameters.isInitialized()) parameters.value else emptyList(),
                    )
                )
                break
            }
            when (text[index]) {
                ',' -> {
                    items.value.add(
                        d9.k(
                            substringTrimmed(text, position, valueEnd ?: index),
                            if (parameters.isInitialized()) parameters.value else emptyList(),
                        )
                    )
                    index++
                    break@itemLoop
                }
                ';' -> {
                    if (valueEnd == null) {
                        valueEnd = index
                    }
                    index++
                    var nameEnd = index
                    while (true) {
                        if (nameEnd > text.lastIndex) {
                            addHeaderParameter(parameters, text, index, nameEnd, "")
                            break
                        }
                        val paramChar = text[nameEnd]
                        if (paramChar == '=') {
                            val valueStart = nameEnd + 1
                            val (nextIndex, parameterValue) = run valueParse@{
                                if (text.length == valueStart) {
                                    return@valueParse valueStart to ""
                                }
                                if (text[valueStart] != '"') {
                                    var valueEndIndex = valueStart
                                    while (valueEndIndex <= text.lastIndex) {
                                        val ch = text[valueEndIndex]
                                        if (ch == ';' || ch == ',') {
                                            return@valueParse valueEndIndex to substringTrimmed(text, valueStart, valueEndIndex)
                                        }
                                        valueEndIndex++
                                    }
                                    return@valueParse valueEndIndex to substringTrimmed(text, valueStart, valueEndIndex)
                                }
                                var current = nameEnd + 2
                                val builder = StringBuilder()
                                while (current <= text.lastIndex) {
                                    val ch = text[current]
                                    if (ch == '"') {
                                        var afterQuote = current + 1
                                        while (afterQuote < text.length && text[afterQuote] == ' ') {
                                            afterQuote++
                                        }
                                        if (afterQuote == text.length || text[afterQuote] == ';') {
                                            return@valueParse (current + 1) to builder.toString()
                                        }
                                    }
                                    if (ch == '\\' && current < text.lastIndex - 2) {
                                        builder.append(text[current + 1])
                                        current += 2
                                        continue
                                    }
                                    builder.append(ch)
                                    current++
                                }
                                // An unterminated quoted value keeps its opening quote.
                                current to "\"" + builder.toString()
                            }
                            addHeaderParameter(parameters, text, index, nameEnd, parameterValue)
                            index = nextIndex
                            continue@itemLoop
                        }
                        if (paramChar == ';' || paramChar == ',') {
                            addHeaderParameter(parameters, text, index, nameEnd, "")
                            break
                        }
                        nameEnd++
                    }
                    index = nameEnd
                }
                else -> index++
            }
        }
        position = index
    }
    return if (items.isInitialized()) items.value else emptyList()
}

fun addHeaderParameter(parameters: Lazy<ArrayList<d9.l>>, text: String, start: Int, end: Int, value: String) {
    val name = substringTrimmed(text, start, end)
    if (name.isEmpty()) {
        return
    }
    parameters.value.add(d9.l(name, value))
}

@Composable
fun disabledContentColor(): Color = LocalContentColor.current.copy(alpha = 0.4f)

fun substringTrimmed(text: String, start: Int, end: Int): String =
    text.substring(start, end).trim()

fun getActivityAnimationResId(context: Context, attr: Int): Int {
    val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    val resourceId = array.getResourceId(0, -1)
    array.recycle()
    return resourceId
}

/** Shows the upper-cased first letter of [name] on a surface-coloured box. */
@Composable
fun InitialAvatar(name: String, modifier: Modifier, fontSize: TextUnit = 20.sp) {
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.surfaceContainerHigh, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = name.first().toString().uppercase(Locale.ROOT),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = fontSize,
            fontWeight = Z0.y_2.A,
        )
    }
}

@Composable
fun OnLifecycleEvent(
    event: Lifecycle.Event,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: () -> Unit
) {
    if (event === Lifecycle.Event.ON_DESTROY) {
        throw IllegalArgumentException(
            "LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, " +
                    "since Compose disposes of the composition before ON_DESTROY observers are invoked."
        )
    }
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(owner) {
        val lifecycleObserver =
            LifecycleEventObserver { _, receivedEvent ->
                if (receivedEvent == event) {
                    currentOnEvent.value()
                }
            }
        owner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            owner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

/**
 * Message composer: a suggestion list above a row with an optional attachment button,
 * the message field, an emoji button and an animated send button.
 */
@Composable
fun MessageInput(
    value: String,
    onValueChange: (String) -> Unit,
    onAddAttachment: () -> Unit,
    onCommitAttachment: (Uri) -> Unit,
    onPickEmoji: () -> Unit,
    onSendMessage: () -> Unit,
    channelType: ChannelKind,
    channelName: String,
    modifier: Modifier = Modifier,
    hasAttachments: Boolean,
    attachmentsEnabled: Boolean,
    sendBlocked: Boolean = false,
    inputDisabled: Boolean = false,
    disabledHint: String? = null,
    initialDraft: String? = null,
    isEditing: Boolean = false,
    onFocus: () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    onEditorAction: (Int) -> Unit = {},
) {
    val placeholderRes = when (channelType) {
        ChannelKind.DirectMessage -> 2131952098
        ChannelKind.Group -> 2131952099
        ChannelKind.TextChannel -> 2131952101
        ChannelKind.VoiceChannel -> 2131952102
        ChannelKind.SavedMessages -> 2131952100
    }
    val requestInputFocus = remember { mutableStateOf<() -> Unit>({}) }
    val clearInputFocus = remember { mutableStateOf<() -> Unit>({}) }
    val canSend = !(value.isBlank() && !hasAttachments || sendBlocked || inputDisabled)
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val highlightColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f).toArgb()
    val primaryColor = MaterialTheme.colorScheme.primary.toArgb()
    val errorColor = MaterialTheme.colorScheme.error.toArgb()
    val contentColor = LocalContentColor.current.toArgb()
    val hintColor = LocalContentColor.current.copy(alpha = 0.5f).toArgb()
    val selection = remember { mutableStateOf(0 to 0) }
    val suggestions = remember { mutableStateListOf<SuggestionQuery>() }
    val suggestionListState = rememberLazyListState()
    LaunchedEffect(isEditing) {
        if (isEditing) {
            requestInputFocus.value()
        }
    }
    Column(modifier.background(MaterialTheme.colorScheme.surfaceContainer)) {
        AnimatedVisibility(
            visible = suggestions.size > 0,
            enter = expandIn(initialSize = { IntSize(it.width, 0) }),
            exit = shrinkOut(targetSize = { IntSize(it.width, 0) }),
        ) {
            SuggestionsList(
                listState = suggestionListState,
                suggestions = suggestions,
                onSelect = { suggestion ->
                    onValueChange(value.applySuggestion(suggestion, selection.value.second))
                },
            )
        }
        Row(
            modifier = Modifier.background(MaterialTheme.colorScheme.surfaceContainer),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(8.dp))
            AnimatedVisibility(visible = attachmentsEnabled) {
                AttachmentButton(
                    visible = isEditing,
                    onClick = onAddAttachment,
                    focusState = clearInputFocus as a0.c0_2,
                )(this)
            }
            AndroidView(
                factory = { context ->
                    createMessageField(
                        context,
                        onEditorAction,
                        coroutineScope,
                        suggestions,
                        initialDraft,
                        selection,
                        suggestionListState,
                        canSend,
                        onSendMessage,
                        density,
                        highlightColor,
                        contentColor,
                        hintColor,
                        primaryColor,
                        onValueChange,
                        onFocusChanged,
                        onCommitAttachment,
                        clearInputFocus,
                        requestInputFocus,
                    )
                },
                modifier = Modifier.weight(1f).testTag("message_field"),
                update = { field: MessageField ->
                    field.bind(value, placeholderRes, errorColor, channelName, disabledHint, inputDisabled, contentColor)
                },
            )
            val emojiIcon = painterResource(2131230994)
            val emojiTint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
            val emojiDescription = stringResource(2131952227)
            Icon(
                painter = emojiIcon,
                contentDescription = emojiDescription,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(32.dp)
                    .clickable {
                        clearInputFocus.value()
                        onPickEmoji()
                    }
                    .padding(4.dp)
                    .testTag("pick_emoji"),
                tint = emojiTint,
            )
            Spacer(Modifier.width(8.dp))
            AnimatedVisibility(
                visible = canSend,
                enter = expandIn(initialSize = { IntSize(0, it.height) }) +
                    slideInHorizontally(animationSpec = ComposerMotion.slideSpec, initialOffsetX = { it }) +
                    fadeIn(animationSpec = ComposerMotion.fadeSpec),
                exit = shrinkOut(targetSize = { IntSize(0, it.height) }) +
                    slideOutHorizontally(animationSpec = ComposerMotion.slideSpec, targetOffsetX = { it }) +
                    fadeOut(animationSpec = ComposerMotion.fadeSpec),
            ) {
                SendButton(isEditing = isEditing, onClick = onSendMessage)
            }
        }
    }
}

/** Splits [availableSize] minus the spacing into [count] sizes, spreading the remainder over the first cells. */
fun distributeCellSizes(availableSize: Int, count: Int, spacing: Int): IntArray {
    val contentSize = availableSize - (count - 1) * spacing
    val slotSize = contentSize / count
    val remainder = contentSize % count
    return IntArray(count) { index ->
        if (slotSize < 0) 0 else slotSize + if (index < remainder) 1 else 0
    }
}

fun TextFieldValue.toExtractedText(): ExtractedText {
    val extracted = ExtractedText()
    val fullText = annotatedString.text
    extracted.text = fullText
    extracted.startOffset = 0
    extracted.partialEndOffset = fullText.length
    extracted.partialStartOffset = -1
    extracted.selectionStart = selection.min
    extracted.selectionEnd = selection.max
    extracted.flags = if ('\n' in annotatedString.text) 0 else ExtractedText.FLAG_SINGLE_LINE
    return extracted
}

/** Replaces the typed query that ends at [cursor] with the text for [suggestion]. */
fun String.applySuggestion(suggestion: SuggestionQuery, cursor: Int): String =
    when (suggestion) {
        is UserQuery -> {
            val user = suggestion.user
            replaceRange(
                cursor - suggestion.query.length - 1,
                cursor,
                "@" + user.username + "#" + user.discriminator + " ",
            ).toString()
        }
        is ChannelQuery -> {
            val name = suggestion.channel.name
            if (name != null && name.contains(" ")) {
                replaceRange(cursor - suggestion.query.length - 1, cursor, "<#" + suggestion.channel.id + "> ").toString()
            } else {
                replaceRange(cursor - suggestion.query.length - 1, cursor, "#" + suggestion.channel.name + " ").toString()
            }
        }
        is EmojiQuery -> {
            replaceRange(cursor - suggestion.query.length - 1, cursor, "${suggestion.replacement} ").toString()
        }
    }

fun requireSpecifiedUnit(packed: Long) {
    if (isUnspecifiedUnit(packed)) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

fun checkNotNullOrThrow(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun checkedAdd(a: Int, b: Int): Int {
    val sum = a.toLong() + b
    val result = sum.toInt()
    if (sum != result.toLong()) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result
}

fun Rect.containsInclusive(x: Float, y: Float): Boolean =
    x <= right && left <= x && y <= bottom && top <= y

fun scaleTypeFromIndex(index: Int): ImageView.ScaleType =
    when (index) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }

fun isSameKind(first: Int, second: Int): Boolean = first == second

fun isSameMode(first: Int, second: Int): Boolean = first == second

/** Returns 1 when bold must be synthesized, 2 for italic, 3 for both, 0 for none. */
fun synthesisFlags(fontWeight: Z0.y_2, fontStyle: Int): Int {
    val needsBold = fontWeight.a(Z0.y_2.u) >= 0
    val needsItalic = Z0.u_2.a(fontStyle, 1)
    return if (needsItalic && needsBold) {
        3
    } else if (needsBold) {
        1
    } else if (needsItalic) {
        2
    } else {
        0
    }
}

fun currentUtcDate(): Date = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC).time

fun dateFromMillis(millis: Long): Date {
    val calendar = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC)
    calendar.timeInMillis = millis
    return calendar.time
}

fun parseIsoDate(timestamp: String): Date =
    try {
        ISO8601Utils.parse(timestamp, ParsePosition(0))
    } catch (e: ParseException) {
        throw IllegalArgumentException("timestamp is not ISO format $timestamp")
    }

fun parseMillisDate(timestamp: String): Date =
    try {
        dateFromMillis(BigDecimal(timestamp).setScale(3, RoundingMode.DOWN).movePointRight(3).toLong())
    } catch (e: NumberFormatException) {
        throw IllegalArgumentException("timestamp is not millis format $timestamp")
    }

fun exitToAppIcon(): ImageVector {
    val cached = exitToAppIconCache
    if (cached != null) {
        return cached
    }
    val icon = ImageVector.Builder(
        name = "AutoMirrored.Filled.ExitToApp",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(10.09f, 15.59f)
            lineTo(11.5f, 17.0f)
            lineToRelative(5.0f, -5.0f)
            lineToRelative(-5.0f, -5.0f)
            lineToRelative(-1.41f, 1.41f)
            lineTo(12.67f, 11.0f)
            horizontalLineTo(3.0f)
            verticalLineToRelative(2.0f)
            horizontalLineToRelative(9.67f)
            lineToRelative(-2.58f, 2.59f)
            close()
            moveTo(19.0f, 3.0f)
            horizontalLineTo(5.0f)
            curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            verticalLineToRelative(4.0f)
            horizontalLineToRelative(2.0f)
            verticalLineTo(5.0f)
            horizontalLineToRelative(14.0f)
            verticalLineToRelative(14.0f)
            horizontalLineTo(5.0f)
            verticalLineToRelative(-4.0f)
            horizontalLineTo(3.0f)
            verticalLineToRelative(4.0f)
            curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(14.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            verticalLineTo(5.0f)
            curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            close()
        }
    }.build()
    exitToAppIconCache = icon
    return icon
}
