/*
 * Declares five shared values from one factory call, three with 400 and two with 350 as the first
 * argument, and one composable entry. Content builds a navigation value with U.n0, puts it and its
 * arguments into an AdaptiveLayoutContent lambda, and passes that lambda to A5.g_2.a with the
 * theme from w4.f_2.c().
 */
package app.chat

import L.N0_2
import a0.*
import v.H0_2
import v4.m0_2

object AdaptiveLayout {
    @JvmField
    val enterSpringSpec: H0_2 = v.f_2.j(400, 0, v.C_2.a, 2)

    @JvmField
    val fadeSpringSpec: H0_2 = v.f_2.j(400, 0, v.C_2.a, 2)

    @JvmField
    val exitSpringSpec: H0_2 = v.f_2.j(400, 0, v.C_2.a, 2)

    init {
        // Built but never stored
        v.f_2.j(400, 0, v.C_2.a, 2)
    }

    @JvmField
    val slideSpringSpec: H0_2 = v.f_2.j(350, 0, v.C_2.a, 2)

    @JvmField
    val sizeSpringSpec: H0_2 = v.f_2.j(350, 0, v.C_2.a, 2)

    @JvmStatic
    fun Content(
        windowSizeClass: Z.c_2,
        text: String?,
        enabled: Boolean,
        state: m0_2?,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        onPrimary: Function0<*>?,
        onSecondary: Function0<*>?,
        onTertiary: Function0<*>?,
        onRetryConnection: N0_2,
        onResult: Function1<*, *>?,
        composer: a0.m_2,
        changed: Int,
        defaults: Int
    ) {
        // AdaptiveLayoutContent takes the flags and state first, windowSizeClass last, and a
        // trailing 1. AdaptiveLayoutRestart keeps Content's own order plus changed and defaults. A
        // new parameter must be threaded through both in its own position.
        val composerImpl = composer as a0.q_2
        composerImpl.W(-1867475539)
        val navController = app.ui.helpers.U.n0(emptyArray<A3.S_2>(), composerImpl)
        val theme = w4.f_2.c()
        A5.g_2.a(
            theme, w4.j_2.c().b,
            i0.m_2.b(
                -238517211,
                AdaptiveLayoutContent(
                    primaryFlag, state, secondaryFlag, navController, onSecondary, onTertiary,
                    onRetryConnection, onPrimary, text, enabled, onResult, windowSizeClass, 1
                ),
                composerImpl
            ),
            composerImpl, 384
        )
        // Re-run this composable with the same arguments on recomposition
        composerImpl.t()?.d = AdaptiveLayoutRestart(
            windowSizeClass, text, enabled, state, primaryFlag, secondaryFlag, onPrimary, onSecondary,
            onTertiary, onRetryConnection, onResult, changed, defaults
        )
    }
}
