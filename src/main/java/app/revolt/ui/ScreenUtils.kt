/*
 * Builds a set of UI pieces and helpers: Compose content for a channel action sheet and an
 * adaptive welcome screen, extension helpers over the za and qa types, a QR encoder that scales
 * modules into a large BitMatrix, routines that pass groups from a source to a consumer, and
 * color-attribute helpers. The welcome screen starts at showAdaptiveLayout. It chooses a stacked
 * or side-by-side arrangement and renders showWelcomeHeader and showWelcomeFooter in equal halves.
 * emitGroupsInRange calls emitGroupAt over a run of indices and may emit a partial group before
 * and after that run. The functions hold no state of their own and only read ChatApi.channelCache
 * and AppSettings.theme.
 */
package app.revolt.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import api.ChatApi
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import components.LinkText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import qa.*
import settings.AppSettings
import sheets.SheetButton
import theme.Theme
import util.logoModifier
import ya.*
import za.*
import kotlin.math.max
import kotlin.math.min

@Composable
fun drawWithFunction(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    // The Spacer has no content, so its size comes wholly from the given modifier, and onDraw
    // paints behind that area.
    Spacer(modifier.drawBehind(onDraw))
}

@Composable
fun showPermissionSheet(
    channelId: String,
    onHideSheet: suspend () -> Unit
) {
    // Until the channel appears in the cache, the sheet shows only a 200dp-tall centred spinner
    // and composes no buttons.
    val channel = ChatApi.channelCache[channelId]
    if (channel == null) {
        Box(modifier = Modifier.fillMaxWidth().height(200.dp)) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        return
    }
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // A null channel id copies an empty string. The sheet is hidden inside a coroutine because
    // onHideSheet is a suspend function.
    SheetButton(
        headlineContent = { Text("Copy ID") },
        leadingContent = { Icon(Icons.Default.ContentCopy, contentDescription = null) },
        onClick = {
            clipboardManager.setText(AnnotatedString(channel.id.orEmpty()))
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
            coroutineScope.launch {
                onHideSheet()
            }
        }
    )
    SheetButton(
        headlineContent = { Text("Mark as read") },
        leadingContent = { Icon(Icons.Default.Done, contentDescription = null) },
        onClick = {
            coroutineScope.launch {
                // Cancellation is rethrown so the launched job ends as cancelled. Any other
                // failure returns before onHideSheet, so the sheet stays open.
                try { ChatApi.markAsRead(channelId, channel) } catch (e: CancellationException) { throw e } catch (e: Exception) { return@launch }
                onHideSheet()
            }
        }
    )
}

@Composable
fun showAdaptiveLayout(
    navController: NavController,
    windowSizeClass: WindowSizeClass
) {
    Box(modifier = Modifier) {
        // Only the M3Dynamic theme tints the logo with tertiaryContainer. Other themes draw it in
        // its own colors.
        val colorFilter = if (AppSettings.theme == Theme.M3Dynamic) {
            ColorFilter.tint(MaterialTheme.colorScheme.tertiaryContainer)
        } else {
            null
        }
        // The logo is composed before the full-size Column or Row below, so that layout is drawn
        // on top of it.
        Image(
            painter = painterResource(2131231058),
            contentDescription = null,
            modifier = logoModifier()
                .padding(vertical = 32.dp)
                .align(Alignment.TopCenter),
            colorFilter = colorFilter
        )

        // Narrow screens stack the two halves, wider ones place them side by side
        if (windowSizeClass.widthSizeClass <= WindowWidthSizeClass.Compact) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Equal weights give the header and the footer half of the column height each.
                Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.Center) {
                    showWelcomeHeader(windowSizeClass)
                }
                Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.Center) {
                    showWelcomeFooter(windowSizeClass)
                }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here the weights split the width in half. Passing true for fill is the same as
                // the default.
                Box(modifier = Modifier.weight(0.5f, true), contentAlignment = Alignment.Center) {
                    showWelcomeHeader(windowSizeClass)
                }
                Box(modifier = Modifier.weight(0.5f, true), contentAlignment = Alignment.Center) {
                    showWelcomeFooter(windowSizeClass)
                }
            }
        }
    }
}

@Composable
fun showWelcomeHeader(windowSizeClass: WindowSizeClass) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 64dp top gap is left out when the height class is Compact.
        if (windowSizeClass.heightSizeClass > WindowHeightSizeClass.Compact) {
            Spacer(modifier = Modifier.height(64.dp))
        }
        Image(
            painter = painterResource(2131231131),
            contentDescription = null,
            modifier = if (windowSizeClass.widthSizeClass <= WindowWidthSizeClass.Compact) {
                Modifier.fillMaxWidth(0.5f)
            } else {
                Modifier.height(32.dp)
            },
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
        )
        Spacer(modifier = Modifier.height(64.dp))
        Text(
            text = "Find your community",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Revolt is the chat app that\u2019s truly built with you in mind.",
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun showWelcomeFooter(windowSizeClass: WindowSizeClass) {
    val context = LocalContext.current
    // spacedBy with Alignment.Bottom packs the children against the bottom edge, with 8dp between
    // them.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 150dp inner column gives both buttons the same width through fillMaxWidth.
        Column(modifier = Modifier.width(150.dp)) {
            Button(
                onClick = {},
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Log in")
            }
            OutlinedButton(
                onClick = {},
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Sign up")
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        LinkText(
            text = stringResource(2131952502),
            url = "https://legal.example/terms"
        )
        LinkText(
            text = stringResource(2131952228),
            url = "https://legal.example/privacy"
        )
        LinkText(
            text = stringResource(2131951782),
            url = "https://legal.example/aup"
        )
    }
}

fun za.e_2.getDeepestChild(pos: ya.c_2): za.d_2 {
    // Requires pos.b to be -1 and throws otherwise. The receiver must be a za.d_2, or the cast
    // fails.
    if (pos.b != -1) {
        throw Q8.e0_2("")
    }
    // Starting from b(pos), current is replaced by whatever a returns until a gives null, and the
    // last non-null value is returned. The argument to a is pos.f applied to one past
    // min(current.d, length of pos.d). With current.d = 7 and a five-character pos.d, pos.f
    // receives 6.
    var current = (this as za.d_2).b(pos)
    while (true) {
        val child = current.a(pos.f(current.clampEndToLength(pos.d) + 1))
        if (child == null) {
            return current
        }
        current = child
    }
}

fun za.e_2.substringOfRange(s: CharSequence): CharSequence {
    // Returns s from index d to its end: for example, d = 3 on "hello" gives "lo". When s is
    // shorter than d, the function returns an empty sequence instead of throwing.
    return if (s.length < (this as za.d_2).d) "" else s.subSequence((this as za.d_2).d, s.length)
}

@Throws(WriterException::class)
fun encodeQrCode(
    contents: String,
    format: BarcodeFormat,
    hints: Map<EncodeHintType, *>?
): BitMatrix {
    // Basic validation
    if (contents.isEmpty()) {
        throw IllegalArgumentException("Found empty contents")
    }
    if (format != BarcodeFormat.QR_CODE) {
        throw IllegalArgumentException("Can only encode QR_CODE, but got $format")
    }

    // Pull out hints, if any
    var errorCorrectionLevel = ErrorCorrectionLevel.L
    // The hint value is read through toString, so either an ErrorCorrectionLevel or its name
    // works. An unknown name makes valueOf throw IllegalArgumentException. Without the hint, level
    // L is used.
    if (hints != null && hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel =
            ErrorCorrectionLevel.valueOf(hints[EncodeHintType.ERROR_CORRECTION]!!.toString())
    }

    var quietZone = 4
    if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
        // The margin is parsed from its string form, so a non-integer value throws
        // NumberFormatException. Without the hint the quiet zone is 4 modules.
        quietZone = hints[EncodeHintType.MARGIN]!!.toString().toInt()
    }

    val code = Encoder.encode(contents, errorCorrectionLevel, hints)

    // Scale the modules into an output of at least 512x512, centred with the quiet zone around it
    val input = code.matrix
    val inputWidth = input.width
    val inputHeight = input.height
    val qrWidth = inputWidth + quietZone * 2
    val qrHeight = inputHeight + quietZone * 2
    // The output is at least 512 in each direction. A code that is wider than that once its quiet
    // zone is added gets an output of exactly its own size and a multiple of 1.
    val outputWidth = max(512, qrWidth)
    val outputHeight = max(512, qrHeight)
    // Each module becomes a multiple×multiple block. A 21-module code with a quiet zone of 4 gives
    // qrWidth 29, output 512 and multiple 512 / 29 = 17 by integer division.
    val multiple = min(outputWidth / qrWidth, outputHeight / qrHeight)
    // The padding centres only the scaled modules, so the quiet zone becomes part of the leftover
    // border. In that example the padding is (512 − 21 × 17) / 2 = 77.
    val leftPadding = (outputWidth - inputWidth * multiple) / 2
    val topPadding = (outputHeight - inputHeight * multiple) / 2

    val output = BitMatrix(outputWidth, outputHeight)
    var outputY = topPadding
    for (inputY in 0 until inputHeight) {
        var outputX = leftPadding
        for (inputX in 0 until inputWidth) {
            // A module whose byte value is 1 fills its whole block. Any other value leaves the
            // block unset.
            if (input.get(inputX, inputY).toInt() == 1) {
                output.setRegion(outputX, outputY, multiple, multiple)
            }
            outputX += multiple
        }
        outputY += multiple
    }
    return output
}

/**
 * Emits the groups from the start time of [range] onwards and, if [range] asks for all of them,
 * the groups before it as well.
 */
fun emitGroupsInRange(
    groups: n3.f_2,
    range: n3.k,
    c: u2.c_2
) {
    // When range.a equals -0x7fffffffffffffffL, the scan starts at index 0 and no partial group is
    // emitted. Otherwise the index comes from groups.d, and a result of -1 is mapped to
    // groups.m().
    var startIndex = if (range.a == -0x7fffffffffffffffL) {
        0
    } else {
        var index = groups.d(range.a)
        if (index == -1) {
            index = groups.m()
        }
        if (index > 0 && groups.f(index - 1) == range.a) {
            // A group beginning exactly at the start time is emitted whole
            index--
        }
        index
    }

    val startSkip =
        if (range.a != -0x7fffffffffffffffL && startIndex < groups.m()) {
            val startIndexChannels = groups.l(range.a)
            val startIndexStart = groups.f(startIndex)
            // A partial group is emitted only when the channels at range.a are non-empty and
            // range.a falls before the start of the group at startIndex. It covers range.a up to
            // that start: range.a = 15 and a start of 20 give start 15 and size 5.
            val hasStartGap = !startIndexChannels.isEmpty() && range.a < startIndexStart
            if (hasStartGap) {
                val startIndexSize = startIndexStart - range.a
                c.b(n3.b_2(startIndexChannels, range.a, startIndexSize))
            }
            hasStartGap
        } else false

    // Now do the groups between start index & end index
    for (k in startIndex until groups.m()) {
        emitGroupAt(
            groups,
            k,
            c
        )
    }

    // When range.b is set, the groups before startIndex are emitted afterwards. Output then runs
    // from range.a to the end and wraps round to the beginning.
    if (range.b) {
        // After a partial emission, startIndex steps back so the loop below skips the group that
        // range.a cut. The front piece of that group is emitted last: if the group starts at 10
        // and range.a = 15, the final emission starts at 10 with size 5.
        if (startSkip) {
            startIndex--
        }
        for (k in 0 until startIndex) {
            emitGroupAt(groups, k, c)
        }
        if (startSkip) {
            // The remainder of the group cut at the start time
            c.b(n3.b_2(groups.l(range.a), groups.f(startIndex), range.a - groups.f(startIndex)))
        }
    }
}

/**
 * Tries to emit the group at the specified index in the source
 * @param groups The source of groups
 * @param index The index to get the group at
 * @param c The consumer to receive emitted groups
 */
fun emitGroupAt(
    groups: n3.f_2,
    index: Int,
    c: u2.c_2
) {
    // A group's size is the next group's start minus its own start; for example, starts of 10 and
    // 20 give 10. An empty channel set or a size that is not positive emits nothing.
    val groupStart = groups.f(index)
    val groupChannels = groups.l(groupStart)
    if (groupChannels.isEmpty()) {
        return
    }
    // The last index has no following start to measure against. It throws IllegalStateException
    // unless its channel set is empty, in which case the function has already returned.
    if (index == groups.m() - 1) throw IllegalStateException()
    val groupSize = groups.f(index + 1) - groups.f(index)
    if (groupSize > 0) {
        val result = n3.b_2(groupChannels, groupStart, groupSize)
        c.b(result)
    }
}

fun qa.a_2.textInRange(allFileText: CharSequence): CharSequence {
    // b and c serve as the start index and the exclusive end index into allFileText. subSequence
    // throws IndexOutOfBoundsException if either falls outside the text or c is below b.
    return allFileText.subSequence(
        this.b,
        this.c
    )
}

fun za.d_2.isPrefixOf(other: za.e_2): Boolean {
    // Both checks cast the argument to za.d_2, so any other za.e_2 throws ClassCastException. This
    // one calls h on the receiver with other and tests c against the size of other's b.
    return this.h(other) && !this.c((other as za.d_2).b.size)
}

fun za.d_2.isSuffixOf(other: za.e_2): Boolean {
    // Here h is called on other with the receiver, and c is tested against the receiver's own b
    // size.
    return (other as za.d_2).h(this) && !this.c(this.b.size)
}

fun za.e_2.clampEndToLength(s: CharSequence): Int {
    // Caps d at the length of s: d = 2 with a five-character s gives 2, and d = 9 gives 5.
    return min((this as za.d_2).d, s.length)
}

@ColorInt
fun Context.getColorAttrOrDefault(
    @AttrRes attrRes: Int,
    @ColorInt default: Int
): Int {
    // A null result from J falls back to default. A nonzero resourceId is resolved through
    // C1.b_2.a with this context. Otherwise data is returned as the color itself.
    return com.bumptech.glide.c_2.J(this, attrRes)?.let {
        if (it.resourceId != 0) {
            C1.b_2.a(this, it.resourceId)
        } else {
            it.data
        }
    } ?: default
}

@ColorInt
fun View.getViewColorAttr(@AttrRes attrRes: Int): Int {
    val context = this.context
    // Unlike getColorAttrOrDefault, there is no fallback: the value from L is used directly. The
    // view's canonical class name is passed along with the attribute.
    val value = com.bumptech.glide.c_2.L(attrRes, this.context, this.javaClass.canonicalName)
    return if (value.resourceId != 0) {
        C1.b_2.a(context, value.resourceId)
    } else {
        value.data
    }
}

@ColorInt
fun withAlpha(
    @FloatRange(
        from = 0.0,
        to = 1.0
    ) alphaValue: Float,
    baseColor: Int,
    color: Int
): Int {
    // Color.alpha returns 0–255, which is scaled by alphaValue and rounded; for example, 200 × 0.5
    // gives 100. That alpha goes to E1.a_2.h together with color, and the result goes to E1.a_2.f
    // with baseColor.
    val colorAlpha: Int = Color.alpha(color)
    return E1.a_2.f(
        E1.a_2.h(color, Math.round(colorAlpha * alphaValue)),
        baseColor
    )
}

val Int.isLightColor: Boolean
    get() = this != Color.TRANSPARENT && E1.a_2.d(this) > 0.5
