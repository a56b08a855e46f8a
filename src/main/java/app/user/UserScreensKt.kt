/*
 * Compose screens built directly against the composer, plus suspend helpers that load and update
 * users through Api. Each screen creates its state holders only when a slot holds the a0.l.a
 * sentinel, draws its layout, and finally gives the current scope a lambda built from its own
 * arguments. fetchSelfUser, fetchUser and fetchUserProfile read the body as UTF-8 and decode it
 * first as ErrorResponse, throwing its message when that succeeds. Only when that decoding throws
 * J9.h_2 do they decode the body as the wanted type. Users with an id are cached in
 * AppState.users, and fetchSelfUser also sets AppState.selfId, which updateCurrentUser needs.
 * Small helpers pack, halve or shrink pairs of floats held in a Long, and encode character ranges
 * to bytes.
 */
package app.user

import P9.v0_2
import a0.c0_2
import a0.q_2
import android.content.Context
import androidx.compose.material3.J6
import androidx.compose.material3.N6_2
import androidx.compose.material3.P6_2
import androidx.compose.material3.T
import androidx.compose.material3.f4_2
import androidx.compose.material3.y6_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.data.Api
import app.data.AppState
import app.data.ErrorResponse
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.max
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import m0.o_2
import m0.r_2
import app.chat.reactions.w_2
import app.ui.settings.n_2
import v4.CustomStatus
import v4.User
import v4.UserProfile
import app.account.H_2
import app.account.p_2
import a0.*
import a1.*
import Q9.*
import androidx.compose.material3.*

fun ContentScreen(composer: a0.m_2, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(-1131884256)
    // The body is rebuilt when changed is nonzero or composerImpl.B() returns false; otherwise the
    // else branch calls composerImpl.O() and nothing below is drawn.
    if (changed != 0 || !composerImpl.B()) {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.U(-54260077)
        var cached: Any? = composerImpl.K()
        val empty = a0.l.a
        // cached is compared by identity with the sentinel, and only on a match is a new holder
        // made with a0.d_2.B(false) and passed to e0, so showDialog starts false and a holder
        // already present is used as-is rather than reset.
        if (cached === empty) {
            cached = a0.d_2.B(false)
            composerImpl.e0(cached)
        }
        val showDialog = cached as c0_2
        composerImpl.p(false)
        val modifier = o_2.c
        val scrollModifier = n8.q_2.s(modifier, n8.q_2.o(composerImpl))
        val columnPolicy = D.z_2.a(D.l.c, m0.b_2.m, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = m0.a_2.d(composerImpl, scrollModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(L0.k.b)
        } else {
            composerImpl.h0()
        }
        a0.d_2.I(composerImpl, columnPolicy, L0.k.g)
        a0.d_2.I(composerImpl, localMap, L0.k.f)
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            kotlin.text.g_2.v(compositeKeyHash, composerImpl, compositeKeyHash, L0.k.j)
        }
        a0.d_2.I(composerImpl, materialized, L0.k.d)
        composerImpl.U(-1684053609)
        // The dialog is composed only while showDialog holds true; the first list item's click
        // sets it true and the dismiss lambda sets it false.
        if (showDialog.value as Boolean) {
            composerImpl.U(-1684050595)
            var onDismiss: Any? = composerImpl.K()
            if (onDismiss === empty) {
                // The dismiss lambda is built only when the slot holds the sentinel, and it closes
                // over the same showDialog holder the click handler writes.
                onDismiss = {
                    showDialog.value = false
                }
                composerImpl.e0(onDismiss)
            }
            composerImpl.p(false)
            ShowDismissDialog(onDismiss as Function0<Unit>, composerImpl, 6)
        }
        composerImpl.p(false)
        S7.b_2.K(p_2.a, composerImpl, 6)
        D.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, 16f))
        val itemTitle = p_2.b
        val itemSubtitle = p_2.c
        composerImpl.U(-1684026796)
        var onClick: Any? = composerImpl.K()
        if (onClick === empty) {
            onClick = {
                showDialog.value = true
            }
            composerImpl.e0(onClick)
        }
        composerImpl.p(false)
        Ha.k.L(itemTitle, itemSubtitle, onClick as Function0<Unit>, null, null, null, false, false, composerImpl, 438, 248)
        // Unlike the first item, this item's click is l5.u_2(context, 6), built on every pass
        // rather than guarded by the sentinel.
        Ha.k.L(p_2.d, p_2.e, l5.u_2(context, 6), null, null, null, false, false, composerImpl, 54, 248)
        composerImpl.p(true)
    } else {
        composerImpl.O()
    }
    // When t() yields a scope, its d field gets a lambda made from changed; a null scope leaves
    // nothing to set.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = A4.I_2(changed, 3)
    }
}

fun ChannelScreen(navController: A3.u_2, channelId: String, composer: a0.m_2, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(180145559)
    // Indexing AppState.channels yields null for an unknown channelId, and that nullable value
    // goes unchanged into the content lambda w5.f_2.
    val channel = AppState.channels[channelId]
    val topAppBarState = J6.a(composerImpl)
    f4_2.a(
        androidx.compose.ui.input.nestedscroll.a_2.b(topAppBarState.e),
        i0.m_2.b(-371518893, h5.k(topAppBarState, navController, 10), composerImpl), null, null, null, 0, 0L, 0L, null,
        i0.m_2.b(-2041070680, w5.f_2(channel, 3), composerImpl), composerImpl, 805306416, 508)
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = t5.o_2(navController, channelId, changed, 2)
    }
}

fun SearchScreen(navController: A3.u_2, composer: a0.m_2, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(-1065722637)
    composerImpl.U(-1109262827)
    // Three holders are set up with the same sentinel test: the query starting as an empty string,
    // the selected tab as null and the dialog flag as false.
    var cached: Any? = composerImpl.K()
    val empty = a0.l.a
    if (cached === empty) {
        cached = a0.d_2.B("")
        composerImpl.e0(cached)
    }
    val searchQuery = cached as c0_2
    var cachedTab: Any? = A4.l.e(-1109260960, composerImpl, false)
    if (cachedTab === empty) {
        cachedTab = a0.d_2.B(null)
        composerImpl.e0(cachedTab)
    }
    val selectedTab = cachedTab as c0_2
    var cachedDialog: Any? = A4.l.e(-1109258888, composerImpl, false)
    if (cachedDialog === empty) {
        cachedDialog = a0.d_2.B(false)
        composerImpl.e0(cachedDialog)
    }
    val showSearchDialog = cachedDialog as c0_2
    composerImpl.p(false)
    // All three holders go into the h5.p_2 content lambda, the only place in this function that
    // reads or writes them.
    x5.d_2.a(
        navController, q5.c_2.a,
        i0.m_2.b(-2057526754, h5.p_2(showSearchDialog, searchQuery, selectedTab, 2), composerImpl),
        composerImpl, 440
    )
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = h5.h_2(navController, changed, 4)
    }
}

fun ShowDismissDialog(
    onDismiss: Function0<Unit>,
    composer: a0.m_2,
    changed: Int
) {
    val composerImpl = composer as q_2
    composerImpl.W(444129325)
    // When the bits under mask 14 of changed are clear, they are filled from h(onDismiss): for
    // changed = 0, a true result gives flag 4 and a false result gives flag 2; otherwise changed
    // is used as is.
    val flag = if (changed and 14 == 0) {
        (if (composerImpl.h(onDismiss)) 4 else 2) or changed
    } else {
        changed
    }
    // Drawing is skipped only when flag and 11 equals 2 and B() is true; with flag 4, 4 and 11 is
    // 0, so the dialog is drawn.
    if (flag and 11 == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.U(401036025)
        var cached: Any? = composerImpl.K()
        val empty = a0.l.a
        if (cached === empty) {
            cached = a0.d_2.B("")
            composerImpl.e0(cached)
        }
        // username starts as an empty string and is shared by the lambdas A4.F_2 and L4.g_2, and
        // A4.F_2 also receives context and the launcher.
        val username = cached as c0_2
        composerImpl.p(false)
        val contract = h.a_2(false)
        composerImpl.U(401041246)
        var onResult: Any? = composerImpl.K()
        if (onResult === empty) {
            // The result callback r5.g_2(10) is made under the sentinel check, then passed with
            // the contract to a.a_2.Z, whose result becomes launcher.
            onResult = r5.g_2(10)
            composerImpl.e0(onResult)
        }
        composerImpl.p(false)
        val launcher = a.a_2.Z(
            contract,
            onResult as Function1<Any?, Unit>,
            composerImpl,
            56
        )
        // flag and 14 forwards only the onDismiss bits, combined by or with the constant;
        // onDismiss is also captured by Z3.h_2 for another slot.
        T.a(
            onDismiss, i0.m_2.b(663935093, A4.F_2(context, username, launcher, 7), composerImpl), null,
            i0.m_2.b(-1369458953, Z3.h_2(onDismiss, 13), composerImpl), null, p_2.h,
            i0.m_2.b(2022900922, L4.g_2(username, 17), composerImpl), null, 0L, 0L, 0L, 0L, 0f,
            null, composerImpl, flag and 14 or 0x1b0c30, 0, 16276
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = M4.c_2(changed, 2, onDismiss)
    }
}

// Packs two floats into one Long, the first in the high 32 bits.
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask drops the sign extension of toLong: for second = -1.0f the raw bits are negative,
    // so toLong would set all upper 32 bits and the or would overwrite first; with the mask,
    // packFloats(1.0f, -1.0f) gives 0x3F800000BF800000. The high part needs no mask because shl 32
    // shifts the extended bits out.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun EmptyStateView(
    modifier: r_2,
    composer: a0.m_2,
    changed: Int,
) {
    val usedModifier: r_2
    val composerImpl = composer as q_2
    composerImpl.W(-1402348983)
    // or 6 forces bits 1 and 2 on, so flags and 0b1011 is 2 for changed = 0 and 3 for changed = 1;
    // only the first case can reach the skip path.
    val flags = changed or 6
    if (flags and 0b1011 != 2 || !composerImpl.B()) {
        val companion = o_2.c
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val spacing = 16f
        val arrangement = D.l.g(spacing)
        val paddedModifier = androidx.compose.foundation.layout.a_2.k(companion, spacing)
        val columnPolicy = D.z_2.a(arrangement, m0.b_2.m, composerImpl, 6)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = m0.a_2.d(composerImpl, paddedModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(L0.k.b)
        } else {
            composerImpl.h0()
        }
        a0.d_2.I(composerImpl, columnPolicy, L0.k.g)
        a0.d_2.I(composerImpl, localMap, L0.k.f)
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            kotlin.text.g_2.v(compositeKeyHash, composerImpl, compositeKeyHash, L0.k.j)
        }
        a0.d_2.I(composerImpl, materialized, L0.k.d)
        n8.e_2.d(
            j_2.O(composerImpl, 2131231159),
            null, androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.d(
                    companion,
                    1.0f
                ), 120f
            ),
            null, null, 0.0f, null, composerImpl, 440, 120
        )
        val title = n6.l.M(composerImpl, 2131952560)
        val typographyLocal = P6_2.a
        val titleStyle = (composerImpl.k(typographyLocal) as N6_2).h
        y6_2.b(
            title,
            androidx.compose.foundation.layout.c_2.d(companion, 1.0f), 0L, 0L, null, null, null, 0L, null,
            f1.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65020
        )
        val text = n6.l.M(composerImpl, 2131952561)
        val textStyle = (composerImpl.k(typographyLocal) as N6_2).k
        y6_2.b(
            text,
            androidx.compose.foundation.layout.c_2.d(companion, 1.0f), 0L, 0L, null, null, null, 0L, null,
            f1.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 65020
        )
        val onClick = l5.u_2(context, 7)
        // In this branch the scope lambda receives o_2.c, while the skip branch passes the
        // modifier argument through.
        usedModifier = companion
        T.b(
            onClick, androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.d(
                    usedModifier, 1.0f
                ), 0.0f, 8f, 0.0f, 0.0f, 13
            ), false, null, null, null, null,
            null, null, H_2.a, composerImpl, 805306416, 508
        )
        composerImpl.p(true)
    } else {
        composerImpl.O()
        usedModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = R4.c_2(usedModifier, changed, 1)
    }
}

suspend fun getUserCached(id: String) {
    // Only a missing entry triggers a fetch; an entry already present, a placeholder included, is
    // kept as it is.
    if (AppState.users.get(id) == null) {
        // The result is stored under the requested id, although fetchUser already stores it under
        // its own id when it has one; a 404 placeholder, which fetchUser does not store, reaches
        // the map only through this put.
        AppState.users.put(id, fetchUser(id))
    }
}

fun CharsetEncoder.encodeToBytes(
    input: CharSequence,
    fromIndex: Int,
    toIndex: Int
): ByteArray {
    // Non-String sequences are encoded by the encoder itself over the range fromIndex until
    // toIndex, and CharBuffer.wrap throws IndexOutOfBoundsException for a bad range.
    if (input !is String) {
        val buffer: ByteBuffer = encode(CharBuffer.wrap(input, fromIndex, toIndex))
        val bytes: ByteArray?
        if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            val array: ByteArray = buffer.array()
            bytes = if (array.size == buffer.remaining()) {
                array
            } else {
                null
            }
        } else {
            bytes = null
        }
        if (bytes != null) {
            return bytes
        }
        // get copies the remaining bytes from the current position into an array of exactly that
        // size.
        val copy: ByteArray = ByteArray(buffer.remaining())
        buffer.get(copy)
        return copy
    } else if (fromIndex == 0 && toIndex == input.length) {
        return input.toByteArray(charset())
    } else {
        return input.substring(fromIndex, toIndex).toByteArray(charset())
    }
}

suspend fun fetchSelfUser(): User {
    val client = Api.client
    val request = a1.j_2.f(Api.url("/users/@me"))
    val statement = a1.j_2.i(request, d9.v_2.b, request, client)
    val response = statement.b()
    val body: String = a9.e_2.a(response, Charsets.UTF_8)
    try {
        val error = Api.json.b(ErrorResponse.serializer(), body)
        // This Exception is not a J9.h_2, so it leaves the function rather than landing in the
        // catch below.
        throw Exception(error.message)
    } catch (e: J9.h_2) {
        // The body is not an error response, so it holds the user
        val user = Api.json.b(User.serializer(), body)
        // A user without an id cannot be keyed in AppState.users, so it is rejected before
        // anything is stored.
        val id = user.id
        if (id == null) {
            throw Exception("Self user ID is null")
        }
        // Both writes come after the id check, so selfId is never set to null here.
        AppState.users.put(id, user)
        AppState.selfId = user.id
        return user
    }
}

suspend fun fetchUser(user: String): User {
    val client = Api.client
    val request = a1.j_2.f(Api.url("/users/$user"))
    val statement = a1.j_2.i(request, d9.v_2.b, request, client)
    val response = statement.b()
    // A 404 returns User.placeholder(user) before the body is read and without touching
    // AppState.users; every other status goes on to the body checks.
    if (response.f().c == 404) {
        return User.placeholder(user)
    }
    val body: String = a9.e_2.a(response, Charsets.UTF_8)
    try {
        val error = Api.json.b(ErrorResponse.serializer(), body)
        throw Exception(error.message)
    } catch (e: J9.h_2) {
        val result = Api.json.b(User.serializer(), body)
        val id = result.id
        // A decoded user with a null id is still returned but not cached.
        if (id != null) {
            AppState.users.put(id, result)
        }
        return result
    }
}

suspend fun fetchUserProfile(
    user: String
): UserProfile {
    val client = Api.client
    val request = a1.j_2.f(
        Api.url(
            "/users/${user}/profile"
        )
    )
    val statement = a1.j_2.i(request, d9.v_2.b, request, client)
    val response = statement.b()
    // No status check comes first here: a 404 body is decoded like any other, as ErrorResponse or
    // UserProfile.
    val body: String = a9.e_2.a(response, Charsets.UTF_8)
    try {
        val error = Api.json.b(ErrorResponse.serializer(), body)
        throw Exception(error.message)
    } catch (e: J9.h_2) {
        // The decoded profile is returned without being cached.
        return Api.json.b(
            UserProfile.serializer(),
            body
        )
    }
}

fun halveSize(size: Long): Long {
    // Both halves NaN marks an unspecified size, which cannot be halved
    if (size == 9205357640488583168L) {
        o2.c_2.k()
    }
    // The upper 32 bits are read as the first float and the lower 32 as the second, and each is
    // halved and passed to n_2.c; for a value from packFloats(100f, 40f) the halves are 50f and
    // 20f.
    return n_2.c(
        Float.fromBits((size shr 32).toInt()) / 2.0f,
        Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
    )
}

fun Charset.getCharsetName(): String {
    return name()
}

fun insetSize(inset: Float, size: Long): Long {
    // Each of the two values read from size by s0.a_2.b and s0.a_2.c is reduced by inset and
    // floored at zero: values 30f and 10f with inset 12f give 18f and 0f.
    return w_2.c(
        max(0.0f, s0.a_2.b(size) - inset),
        max(0.0f, s0.a_2.c(size) - inset)
    )
}

/**
 * The opt-in is needed for javaType, which converts the KType from typeOf<String>() in the request
 * setup below.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun updateCurrentUser(
    status: CustomStatus? = null,
    avatar: String? = null,
    background: String? = null,
    content: String? = null,
    remove: List<String>? = null,
    skipStoreUpdate: Boolean = false,
) {
    // Only non-null arguments become keys, so leaving every argument null sends an empty map.
    val map = LinkedHashMap<String, Q9.n_2>()
    if (status != null) {
        map.put("status", Api.json.c(CustomStatus.serializer(), status))
    }
    if (avatar != null) {
        map.put("avatar", Api.json.c(v0_2.a, avatar))
    }
    // background and content share one profile object; passing content = "hi" alone yields a
    // profile holding only content, with no background key.
    if (background != null || content != null) {
        val profile = LinkedHashMap<String, String>()
        if (background != null) {
            profile.put("background", background)
        }
        if (content != null) {
            profile.put("content", content)
        }
        map.put("profile", Api.json.c(K9.a_2.b(v0_2.a, v0_2.a), profile))
    }
    // An empty remove list is still sent, since only null omits the key.
    if (remove != null) {
        map.put("remove", Api.json.c(K9.a_2.a(v0_2.a), remove))
    }
    val client = Api.client
    val request = a1.j_2.f(Api.url("/users/@me"))
    ha.k.x(request, d9.d_2.a)
    // The whole map is encoded as one body with a String-keyed map serializer whose values use the
    // Q9.n_2 serializer.
    request.d = Api.json.d(K9.a_2.b(v0_2.a, Q9.n_2.serializer()), map)
    val type = typeOf<String>()
    a1.j_2.A(String::class.java, type.javaType, type, request)
    // The request is sent before selfId is checked, so the server receives the update even when
    // the method throws afterwards.
    val statement = a1.j_2.i(request, d9.v_2.e, request, client)
    val response = statement.b()
    val body: String = a9.e_2.a(response, Charsets.UTF_8)
    val selfId = AppState.selfId
    // Error is not a subclass of Exception, so catch blocks for Exception do not catch it.
    if (selfId == null) {
        throw Error("Self ID is null")
    }
    // A self user missing from the cache is loaded with fetchSelfUser, which also stores it and
    // sets selfId.
    var user = AppState.users.get(selfId)
    if (user == null) {
        user = fetchSelfUser()
    }
    // The response body is decoded as User and combined with the cached or fetched copy through
    // mergeWith.
    val merged = user.mergeWith(Api.json.b(User.serializer(), body))
    // The merged user is written back to AppState.users unless skipStoreUpdate is set.
    if (!skipStoreUpdate) {
        // selfId is read again here, and fetchSelfUser may have replaced it with the id from the
        // server.
        AppState.users.put(AppState.selfId!!, merged)
    }
}
