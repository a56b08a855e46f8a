/*
 * Groups unrelated helpers: Compose wrappers that hand UI work to other screens, charset helpers
 * that move text in and out of kotlinx.io Buffers, Ktor fetches of server members, a composable
 * that builds a shimmer bounds holder, and a repeating-key XOR over an okio buffer. The member
 * fetches share AppState.members and AppState.channels. They only add entries that are absent and
 * never replace cached ones. Each fetch first tries to read the response body as an ErrorBody and
 * only then parses the expected type.
 */
package websocket

import android.content.res.Resources
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import api.AppJson
import api.AppState
import api.ErrorBody
import app.chat.VersionDialogLambda
import app.lambdas.AppNavigator
import app.licenses.TopBarLambda
import app.ui.settings2.SettingsFrameDefaults
import app.util2.AppUtils
import app.ui.screens.ComposeScreens
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.core.remaining
import kotlinx.io.Buffer
import kotlinx.io.bytestring.decodeToString
import kotlinx.io.readByteString
import kotlinx.io.readString
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import members.MembersResponse
import model.Member
import okio.Buffer.UnsafeCursor
import screens.EmptyContent
import shimmer.LocalShimmerTheme
import shimmer.NoBounds
import shimmer.ScreenBounds
import shimmer.ShimmerBounds
import shimmer.ShimmerBoundsHolder
import shimmer.ShimmerStyle
import shimmer.ZeroBounds
import ui.settings.ScreenFrame
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

/**
 * Wraps the plain color in a SolidColor brush so callers can pass a Color where a BorderStroke is
 * expected.
 */
fun makeStroke(width: Dp, color: Color): BorderStroke {
    return BorderStroke(width, SolidColor(color))
}

@Composable
fun VersionDialog(
    versionName: String,
    enabled: Boolean,
    renderedContents: String,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val savedStateRegistryOwner = AppUtils.findSavedStateRegistryOwner(context)

    // Starts empty and survives recomposition, so VersionDialogLambda can keep its own text
    // between runs.
    val state = remember {
        mutableStateOf("")
    }

    // The effect is keyed on versionName and renderedContents, so the lambda runs again only when
    // one of them changes.
    LaunchedEffect(
        versionName,
        renderedContents,
        VersionDialogLambda(renderedContents, onDismiss, versionName, enabled, savedStateRegistryOwner, state)
    )
}

@Composable
fun TopBar(navController: AppNavigator){
    Scaffold(
        topBar = { TopBarLambda(navController) },
        content = EmptyContent.content
    )
}

@Composable
fun NavigationContent(navController: AppNavigator){
    ScreenFrame.frame(navController, SettingsFrameDefaults.title, SettingsFrameDefaults.content)
}

fun CharsetDecoder.decodeString(input: Buffer, max: Int): String {
    // Used only as the builder's capacity hint; for example max 100 with 40 bytes remaining gives
    // 40.
    val length = minOf(max.toLong(), input.remaining).toInt()

    return buildString(length) {
        // UTF-8 text is read straight from the buffer, while any other charset is read as raw
        // bytes and decoded with this decoder's charset.
        if (charset() == Charsets.UTF_8) {
            append(input.readString())
        } else {
            ComposeScreens.input(input)

            append(input.readByteString().decodeToString(charset()))
        }
    }
}

fun CharsetEncoder.encodeTo(destination: Buffer, input: CharSequence, inputStartIndex: Int, inputEndIndex: Int) {
    // An empty or reversed range writes nothing.
    if (inputStartIndex >= inputEndIndex) return

    var current = inputStartIndex
    // Each pass encodes the range from current to inputEndIndex and appends the bytes to
    // destination, until current reaches inputEndIndex.
    do {
        val bytes = app.user.encodeToBytes(this, input, current, inputEndIndex)
        destination.write(bytes, 0, bytes.size)
        val delta = bytes.size
        check(delta >= 0)
        current += delta
    } while (current < inputEndIndex)
}

internal suspend fun fetchMembers(serverId: String, fullSync: Boolean, forceUpdate: Boolean): MembersResponse {
    val response = AppJson.client.get(AppJson.getUrl("/servers/$serverId/members")) {
        // A full sync sends exclude_offline=false, so offline members are included.
        parameter("exclude_offline", !fullSync)
    }
    val response_text = response.bodyAsText()

    // A body that parses as ErrorBody is rethrown with its message; a SerializationException means
    // it has another shape, and parsing continues below.
    try {
        val error = AppJson.json.decodeFromString<ErrorBody>(response_text)
        throw Error(error.message)
    } catch (e: SerializationException) {
        // not an error body
    }

    val membersResponse = AppJson.json.decodeFromString<MembersResponse>(response_text)
    // With forceUpdate set, the caches are left untouched; otherwise only missing members and
    // channels are added, and channels without an id are skipped.
    if (!forceUpdate) {
        for (member in membersResponse.members) {
            val userId = member.id!!.user
            if (!AppState.members.contains(serverId, userId)) {
                AppState.members.put(serverId, member)
            }
        }

        for (channel in membersResponse.channels) {
            channel.id?.let { AppState.channels.putIfAbsent(it, channel) }
        }
    }

    return membersResponse
}

internal suspend fun fetchMember(serverId: String, userId: String, forceUpdate: Boolean): Member {
    val response = AppJson.client.get(AppJson.getUrl("/servers/$serverId/members/$userId"))

    try {
        val error = AppJson.json.decodeFromString<ErrorBody>(response.bodyAsText())
        throw Exception(error.message)
    } catch (e: SerializationException) {
        // not an error body
    }

    val member = AppJson.json.decodeFromString<Member>(response.bodyAsText())
    // Same rule as fetchMembers: an already cached member for this server and user is kept.
    if (!forceUpdate) {
        val id = member.id
        // A member without an id has no key to cache under, so it is returned but not stored.
        if (id != null) {
            if (!AppState.members.contains(serverId, id.user)) {
                AppState.members.put(serverId, member)
            }
        }
    }

    return member
}



@Composable
public fun rememberShimmerBounds(shimmerBounds: ShimmerBounds): ShimmerBoundsHolder {
    val theme = LocalShimmerTheme.current
    // Converts the theme's dp width to pixels with the current density, because ShimmerStyle takes
    // pixels.
    val shimmerWidthPx = with(LocalDensity.current) { theme.shimmerWidth.toPx() }
    val style = remember(theme) {
        ShimmerStyle(
            theme.animationSpec,
            theme.blendMode,
            theme.rotation,
            shimmerWidthPx
        )
    }
    // Runs once for each ShimmerStyle instance and starts again only when the style is rebuilt.
    LaunchedEffect(style) {
        style.startAnimation()
    }
    // ZeroBounds gives an empty rect and NoBounds gives null; ScreenBounds gives the full display,
    // for example Rect(0, 0, 1080, 2400) on a 1080x2400 screen.
    val bounds: Rect? = when (shimmerBounds) {
        ZeroBounds -> Rect.Zero
        NoBounds -> null
        ScreenBounds -> remember {
            val metrics = Resources.getSystem().displayMetrics
            Rect(0f, 0f, metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat())
        }
    }
    val holder = remember(theme, style) { ShimmerBoundsHolder(theme, style, bounds) }
    // The holder is reused while theme and style stay the same, so the current bounds are pushed
    // on every recomposition.
    holder.boundsState.update(bounds)
    return holder
}

// XORs every byte reachable through the cursor with the key, repeating the key as needed.
fun xorCursor(cursor: UnsafeCursor, key: ByteArray) {
    val keyLength = key.size
    // Carries the key position across segments; with a 4-byte key and a 6-byte segment, the next
    // segment starts at key[2].
    var next = 0

    do {
        val bytes = cursor.data
        var i = cursor.start
        val lastIndex = cursor.end

        // A null data array means no segment is mapped, so there is nothing to XOR.
        if (bytes != null) {
            while (i < lastIndex) {
                val keyIndex = next % keyLength
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                i++
                next = keyIndex + 1
            }
        }

        // An offset equal to the buffer size ends the walk with an IllegalStateException.
        if (cursor.offset == cursor.buffer!!.size) {
            throw IllegalStateException("no more bytes")
        }

        // The next seek goes just past the current segment, or to 0 if the cursor has no position
        // (-1); a seek result of -1 ends the loop.
        val offset = cursor.offset
    } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
}
