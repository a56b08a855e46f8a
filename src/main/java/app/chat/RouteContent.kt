/*
 * Composes the screen for one route, chosen by a destination index fixed when the instance is
 * built. invoke branches on that index. Indices 0 to 27 each call a screen function with the
 * stored controller, and a few first read string arguments from the back stack entry. Any other
 * index builds an inline layout node holding one button that is wired to the controller.
 */
package app.chat

import A3.*
import a0.*
import t0.e
import account.accountRecoveryScreen
import account.hostViewModelScreen
import account.mfaChallengeScreen
import app.labs.CardGraphicsLoader
import channelinfo.Content
import channelinfo.Screen
import app.friends2.ChannelSettingsScreen
import kotlin.Unit
import kotlin.jvm.functions.Function4
import login.LoginContent
import app.ui.screens2.LoginNavAction
import main.Screen
import navigation.ViewModelScreen
import navigation.showEmailPrompt
import navigation.showNavigationScreen
import app.messaging.GroupDmMemberSheetContent
import app.messaging.MessagingHelper
import app.messaging.SettingsScreen
import screens.authNavGraph
import screens.loginScreen
import server.ServerScreen
import app.ui.settings.SettingsNavHost
import app.user.UserScreensKt
import websocket.WebSocketUtilsKt

class RouteContent(
    @JvmField val navController: A3.L_2,
    @JvmField val destination: Int
) :
    Function4<u.i_2, A3.i_2, a0.m_2, Int, Unit> {
    /**
     * The incoming changed value is not forwarded. Every screen call passes the constant 8
     * instead, and scopeModifier is never read.
     */
    override fun invoke(
        scopeModifier: u.i_2,
        backStackEntry: A3.i_2,
        composer: a0.m_2,
        changed: Int
    ) {
        // Each destination index selects the screen composed for that route
        when (destination) {
            0 -> { ChannelSettingsScreen.Screen(navController, null, composer, 8) }
            1 -> { WebSocketUtilsKt.TopBar(navController, composer, 8) }
            2 -> { SettingsNavHost(navController, null, composer, 8) }
            3 -> { ViewModelScreen(navController, null, composer, 8) }
            4 -> { ServerScreen.Screen(navController, null, composer, 8) }
            5 -> { SettingsScreen.Content(navController, null, composer, 8) }
            6 -> { authNavGraph(navController, null, composer, 8) }
            7 -> { GroupDmMemberSheetContent.Content(navController, null, composer, 8) }
            8 -> { hostViewModelScreen(navController, null, composer, 8) }
            9 -> { MessagingHelper .SearchScreen(navController, null, composer, 8) }
            10 -> { showNavigationScreen(navController, null, composer, 8) }
            11 -> {
                // A missing argument bundle and a missing key both fall back to an empty string,
                // so the screen always gets a non-null channelId.
                val channelId = backStackEntry.a()?.getString("channelId") ?: ""
                CardGraphicsLoader.Screen(navController, channelId, composer, 8)
            }
            12 -> {
                val channelId = backStackEntry.a()?.getString("channelId") ?: ""
                Screen(navController, channelId, null, composer, 8)
            }
            13 -> {
                val channelId = backStackEntry.a()?.getString("channelId") ?: ""
                UserScreensKt.ChannelScreen(navController, channelId, composer, 8)
            }
            14 -> { com.bumptech.glide.c_2.a(navController, null, composer, 8) }
            15 -> { com.bumptech.glide.d_2.a(navController, composer, 8) }
            16 -> { Content(navController, composer, 8) }
            17 -> { Screen(navController, null, composer, 8) }
            18 -> { loginScreen(navController, composer, 8) }
            19 -> { GroupDmMemberSheetContent.Sheet(navController, null, composer, 8) }
            20 -> {
                // Both values are read in the order mfaTicket, then allowedAuthTypes, but they are
                // passed in the reverse order. Keep these positions when editing the call.
                val mfaTicket = backStackEntry.a()?.getString("mfaTicket") ?: ""
                val allowedAuthTypes = backStackEntry.a()?.getString("allowedAuthTypes") ?: ""
                mfaChallengeScreen(navController, allowedAuthTypes, mfaTicket, null,
                    composer, 8)
            }
            21 -> { accountRecoveryScreen(navController, composer, 8) }
            22 -> { GroupDmMemberSheetContent.Dialog(navController, null, composer, 8) }
            23 -> {
                val email = backStackEntry.a()?.getString("email") ?: ""
                showEmailPrompt(navController, email, composer, 8)
            }
            24 -> { CardGraphicsLoader.Loader(navController, composer, 8) }
            25 -> { MessagingHelper.GreetingNavHost(navController, composer, 8) }
            26 -> { WebSocketUtilsKt.NavigationContent(navController, composer, 8) }
            27 -> { UserScreensKt.SearchScreen(navController, composer, 8) }
            else -> {
                // Inline Box layout wrapping a single Button
                val modifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c,
                    t0.v_2.e,
                    t0.P_2.a
                )
                val measurePolicy = D.s_2.e(m0.b_2.e, false)
                val composerImpl = composer as a0.q_2
                // The hash is captured before the node is opened. It is later compared with K() to
                // decide whether it must be written again.
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = m0.a_2.d(composer, modifier)
                val nodeFactory = L0.k.b
                composerImpl.Y()
                // When O is true the node is created through l(nodeFactory). Otherwise h0() is
                // called and no node is created.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                // The measure policy, local map and modifier are each written with a0.d_2.I
                // against their own L0.k key. The key hash is written only on the creation path or
                // when it has changed.
                a0.d_2.I(composer, measurePolicy, L0.k.g)
                a0.d_2.I(composer, localMap, L0.k.f)
                val setCompositeKeyHash = L0.k.j
                if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
                    kotlin.text.g_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                }
                a0.d_2.I(composer, materializedModifier, L0.k.d)
                // The button receives a LoginNavAction built over navController with 1, and
                // LoginContent.buttonContent as its content.
                androidx.compose.material3.T.b(
                    LoginNavAction(navController, 1), null, false, null, null, null, null, null, null,
                    LoginContent.buttonContent, composer, 805306368, 510
                )
                // p(true) ends the block begun by Y(), so every write above stays inside it.
                composerImpl.p(true)
            }
        }
    }
}
