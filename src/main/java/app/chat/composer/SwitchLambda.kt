/*
 * Packs many unrelated one-argument functions into one class, where caseIndex picks the body that
 * runs on invoke. Each case first casts input to the type it expects, so a mismatched or null
 * input throws before any work is done. Some cases compute values, such as packed pairs, negated
 * ints, configured WebViews or lookups, while others only check the type and return Unit. Case 9
 * builds more instances with indices 6, 10 and 11 and passes them on as functions.
 */
package app.chat.composer

import android.content.Context
import android.webkit.WebView
import kotlin.reflect.KClass

class SwitchLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(input: Any?) = when(caseIndex) {
        // Type check only; the result is always Unit.
        0 -> { input as g.a_2
            Unit
        }
        1 -> { input as g1.j_2
            // Takes the upper 32 bits of the Long field a as the first argument and 0 as the
            // second, so a = 0x0000000500000003 gives (5, 0); case 2 is identical.
            g1.j_2(e6.f0_2.b((input.a shr 32).toInt(), 0))
        }
        2 -> { input as g1.j_2
            g1.j_2(e6.f0_2.b((input.a shr 32).toInt(), 0))
        }
        3 -> { input as g1.j_2
            // Masks to the lower 32 bits instead, giving (0, 3) for the same value; case 5 repeats
            // this.
            g1.j_2(e6.f0_2.b(0, (input.a and 0xffffffffL).toInt()))
        }
        // Negation overflows for Int.MIN_VALUE, which comes back unchanged; cases 10 and 11 behave
        // the same.
        4 -> { input as Int
            -input
        }
        5 -> { input as g1.j_2
            g1.j_2(e6.f0_2.b(0, (input.a and 0xffffffffL).toInt()))
        }
        6 -> { input as Int
            input
        }
        7 -> { input as Boolean
            Unit
        }
        8 -> { input as Pair<*, *>
            Unit
        }
        9 -> { input as u.n_2
            // Both values taken from input must be SizeState, or the cast throws.
            val state = input.c() as SizeState
            val other = input.a() as SizeState
            // Direction of the vertical slide depends on which state is taller
            if (state.height > other.height)
                // With heights 300 and 200 this pair (10 negates, 6 returns its input) is used;
                // equal heights fall to the else pair, 6 and 11.
                o.d1_2.j(u.I_2.j(SwitchLambda(10)), u.I_2.l(SwitchLambda(6)))
            else
                o.d1_2.j(u.I_2.j(SwitchLambda(6)), u.I_2.l(SwitchLambda(11)))
        }
        10 -> { input as Int
            -input
        }
        11 -> { input as Int
            -input
        }
        12 -> { input as Context
            // JavaScript and automatically opened windows are on, media may play without a user
            // gesture, and zoom and both scrollbars are off.
            WebView(input).apply {
                settings.javaScriptEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.builtInZoomControls = false
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.displayZoomControls = false
                settings.setSupportZoom(false)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
            }
        }
        // Builds the same WebView as case 12.
        13 -> { input as Context
            WebView(input).apply {
                settings.javaScriptEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.builtInZoomControls = false
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.displayZoomControls = false
                settings.setSupportZoom(false)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
            }
        }
        14 -> { input as Boolean
            Unit
        }
        15 -> { input as F.y_2
            // The input is only type-checked; the result is a new F.b_2 built from ha.k.g(9), and
            // cases 15 to 17 share this body.
            F.b_2(ha.k.g(9))
        }
        16 -> { input as F.y_2
            F.b_2(ha.k.g(9))
        }
        17 -> { input as F.y_2
            F.b_2(ha.k.g(9))
        }
        18 -> { input as g.a_2
            Unit
        }
        19 -> { input as Float
            Unit
        }
        20 -> { input as Int
            // When the entry's name is null the Int itself is returned, so callers may receive
            // either a String or an Int.
            app.ui.composer.MessageInputUtils.getDirectAndGroupChannels().get(input).name ?: input
        }
        21 -> { input as String
            Unit
        }
        22 -> { input as String
            Unit
        }
        23 -> { input as String
            Unit
        }
        24 -> { input as WebView
            Unit
        }
        25 -> { input as KClass<*>
            // Tries Ha.k.u0 first; only when it yields null and P9.f0_2.c accepts the class is the
            // class wrapped in J9.e_2, otherwise the result is null.
            Ha.k.u0(input) ?: (if (P9.f0_2.c(input)) J9.e_2(input) else null)
        }
        // Same lookup as case 25, then a non-null result is passed through K9.a_2.c while null
        // stays null.
        26 -> { input as KClass<*>
            (Ha.k.u0(input) ?: (if (P9.f0_2.c(input)) J9.e_2(input) else null))
                ?.let { K9.a_2.c(it) }
        }
        27 -> { input as K8.e_2
            Q8.p_2.a
            // Registers K8.c_2(3, null, 1) on input.v under Y8.f_2.i before the two entries on
            // input.w.
            input.v.g(Y8.f_2.i, K8.c_2(3, null, 1))
            val phase = a9.f_2.g
            val pipeline = input.w
            // Q8.o_2 is added to the phase before Q8.r_2, both with the same arguments.
            pipeline.g(phase, Q8.o_2(3, null))
            pipeline.g(phase, Q8.r_2(3, null))
            Unit
        }
        // Accepts any non-null value; null throws NullPointerException.
        28 -> { input!!
            Unit
        }
        else ->{ input as O8.b_2
            // Every index outside 0 to 28 ends here, so the O8.b_2 cast alone decides whether the
            // call throws.
            Unit
        }
    }
}
