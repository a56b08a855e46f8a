/*
 * Implements a single-argument function whose body is chosen by the integer c fixed at
 * construction, and invoke switches on it each time it is called. Most branches cast the argument
 * to a plugin object, read its configuration from field b and register handlers through its
 * two-argument a method under keys such as Q8.a_2.t or R8.f_2.s. Other branches set flags on a
 * builder, add named elements to a descriptor builder, or map a value to a string or a boolean.
 * Each branch casts p1 to its own type, so the caller must pass the type that matches c.
 */
package L9

import A4.S_2
import A4.m_2
import Q8.F_2
import Q8.H_2
import Q8.I_2
import Q8.J_2
import Q8.P_2
import Q8.Y_2
import Q8.b0_2
import Q8.u_2
import Q9.n_2
import Q9.q_2
import R9.N_2
import Z9.x_2
import Z9.y_2
import java.nio.charset.Charset
import kotlin.math.roundToInt
import v4.X_2
import v4.a0_2
import v4.j1_2

/**
 * Single-argument lambdas merged into one class; [c] selects the body that runs.
 */
class b_2(
    @JvmField val c: Int,
) : (Any?) -> Any? {
    /**
     * Any c outside 0 to 28 reaches else, which does the same as branch 28.
     */
    override fun invoke(p1: Any?): Any? {
        return when (c) {
            0 -> {
                val builder = p1 as f_2
                builder.a = false
                builder.b = true
                builder.c = true
                builder.d = true
                builder.e = true
                builder.f = true
                builder.g = true
                builder.h = true
                builder.i = true
                builder.j = S9.a_2.a
                Unit
            }

            1 -> {
                // Only checks the type: a null or differently typed argument throws, and otherwise
                // nothing happens.
                p1 as N9.a_2
                Unit
            }

            2 -> {
                val options = p1 as x_2
                options.h = false
                options.i = false
                options.f = true
                Unit
            }

            3 -> {
                p1 as y_2
                Unit
            }

            4 -> {
                val plugin = p1 as R8.b_2
                plugin.a(Q8.a_2.t, Q8.c_2(3, null))
                plugin.a(Q8.a_2.s, Q8.d_2(2, null))
                Unit
            }

            5 -> {
                val plugin = p1 as R8.b_2
                plugin.a.y.g(a9.a_2.f, K8.c_2(3, null, 2))
                Unit
            }

            6 -> {
                val plugin = p1 as R8.b_2
                // reversed returns new lists, so the handlers get config.a and config.b in reverse
                // order while the configuration itself stays unchanged.
                val primaryList = (plugin.b as u_2).a.reversed()
                val config = plugin.b as u_2
                val secondaryList = config.b.reversed()
                val flag = config.c
                plugin.a(R8.f_2.t, Q8.x_2(flag, null))
                plugin.a(R8.f_2.s, K8.b_2(primaryList, null, 2))
                // The same reversed secondary list feeds two handlers, which differ only in the
                // trailing constructor argument, 0 or 1.
                plugin.a(Q8.a_2.w, Q8.y_2(secondaryList, null, 0))
                plugin.a(Q8.a_2.u, Q8.y_2(secondaryList, null, 1))
                Unit
            }

            7 -> {
                val plugin = p1 as R8.b_2
                // Entries of the weight map config.b are ordered with comparator J_2(1). Charsets
                // in config.a that have no weight are gathered separately below.
                val weightedCharsets = (plugin.b as F_2).b.toList().sortedWith(J_2(1))
                val config = plugin.b as F_2
                val fallbackCharset = config.c
                val unweightedCharsets = ArrayList<Charset>()
                for (item in config.a) {
                    val charset = item as Charset
                    if (!config.b.containsKey(charset)) {
                        unweightedCharsets.add(charset)
                    }
                }
                val sortedCharsets = unweightedCharsets.sortedWith(J_2(0))
                val builder = StringBuilder()
                // Unweighted names come first, each without a q part. A comma is added only once
                // the builder already holds text, so no comma leads the string.
                for (charset in sortedCharsets) {
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    builder.append(m9.i_2.m(charset))
                }
                for (pair in weightedCharsets) {
                    val charset = pair.component1() as Charset
                    val quality = (pair.component2() as Number).toFloat()
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    val qualityValue = quality.toDouble()
                    // A weight outside 0.0 to 1.0 makes check throw IllegalStateException, and
                    // nothing is registered.
                    check(0.0 <= qualityValue && qualityValue <= 1.0)
                    // Rounds the weight to two decimals, for example 0.456f gives 45.6, which
                    // rounds to 46 and yields ";q=0.46".
                    val rounded = (100 * quality).roundToInt() / 100.0
                    builder.append(m9.i_2.m(charset) + ";q=" + rounded)
                }
                // This happens only when config.a and config.b add no entries, and then only the
                // fallback charset's name is written.
                if (builder.length == 0) {
                    builder.append(m9.i_2.m(fallbackCharset))
                }
                val header = builder.toString()
                // The charset passed on is the first unweighted one, otherwise the first weighted
                // one, and UTF-8 when both lists are empty.
                var requestCharset: Charset? = sortedCharsets.firstOrNull()
                if (requestCharset == null) {
                    val firstPair = weightedCharsets.firstOrNull()
                    requestCharset = if (firstPair != null) firstPair.first as Charset? else null
                    if (requestCharset == null) {
                        requestCharset = Charsets.UTF_8
                    }
                }
                plugin.a(Q8.a_2.v, H_2(header, requestCharset, null))
                plugin.a(R8.f_2.v, I_2(fallbackCharset, null))
                Unit
            }

            8 -> {
                val plugin = p1 as R8.b_2
                plugin.a(R8.f_2.s, K8.b_2(plugin, null, 3))
                Unit
            }

            9 -> {
                val plugin = p1 as R8.b_2
                plugin.a(Q8.a_2.x, P_2(plugin, null))
                Unit
            }

            10 -> {
                val plugin = p1 as R8.b_2
                val config = plugin.b as Y_2
                val first = config.a
                val second = config.b
                val third = config.c
                plugin.a(R8.f_2.s, b0_2(first, second, third, null))
                Unit
            }

            11 -> {
                val descriptorBuilder = p1 as N9.a_2
                // Adds five named elements to the descriptor builder in this fixed order.
                N9.a_2.a(descriptorBuilder, "JsonPrimitive", q_2(m_2(15)))
                N9.a_2.a(descriptorBuilder, "JsonNull", q_2(m_2(16)))
                N9.a_2.a(descriptorBuilder, "JsonLiteral", q_2(m_2(17)))
                N9.a_2.a(descriptorBuilder, "JsonObject", q_2(m_2(18)))
                N9.a_2.a(descriptorBuilder, "JsonArray", q_2(m_2(19)))
                Unit
            }

            12 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as n_2
                val builder = StringBuilder()
                // The key is written by N_2.a, then a colon and the value's string form, giving
                // text shaped like key:value.
                N_2.a(builder, key)
                builder.append(':').append(value).toString()
            }

            13 -> {
                val plugin = p1 as R8.b_2
                val config = plugin.b as S8.b_2
                val listPart = config.b
                val setPart = config.a
                plugin.a(R8.f_2.u, S8.d_2(plugin, listPart, setPart, null))
                plugin.a(R8.f_2.v, S8.e_2(plugin, listPart, setPart, null))
                Unit
            }

            14 -> (p1 as S8.a_2).a.toString()

            15 -> {
                val plugin = p1 as R8.b_2
                val lazyValue = U8.i_2.a
                val transformer = U0.N_2(3)
                val config = plugin.b as U8.j_2
                val settings = config.c
                val firstList = config.a
                val secondList = config.b
                plugin.a(U8.g_2.v, U8.l(firstList, transformer, settings, secondList, null))
                plugin.a(U8.g_2.u, b0_2(settings, secondList, null))
                plugin.a(U8.g_2.t, K8.b_2(settings, null, 5))
                // The extra task is hooked onto plugin.a only when settings.t is true. In every
                // case the three handlers above are registered first.
                if (settings.t) {
                    val task = U8.n_2(settings, null)
                    val hook = V8.i_2.a
                    hook.g(hook.f(S_2(task, 23)), plugin.a)
                }
                Unit
            }

            16 -> {
                val plugin = p1 as R8.b_2
                val block = (plugin.b as V8.f_2).a
                @Suppress("UNCHECKED_CAST")
                plugin.a(V8.b_2.c, U8.l(plugin, block as Function2<Any?, Any?, Any?>, null))
                Unit
            }

            // Branches 17 to 22 are identical: the Long is truncated to Int and used as a Unicode
            // code point, so 0x1F600 yields a two-char surrogate pair. An invalid code point makes
            // toChars throw IllegalArgumentException.
            17 -> String(Character.toChars((p1 as Long).toInt()))
            18 -> String(Character.toChars((p1 as Long).toInt()))
            19 -> String(Character.toChars((p1 as Long).toInt()))
            20 -> String(Character.toChars((p1 as Long).toInt()))
            21 -> String(Character.toChars((p1 as Long).toInt()))
            22 -> String(Character.toChars((p1 as Long).toInt()))
            23 -> (p1 as X_2).b
            // The comparison is exact and case-sensitive, so "server" gives false.
            24 -> (p1 as a0_2).a == "Server"
            25 -> (p1 as a0_2).b
            26 -> {
                // Looks up b4.k.c with the possibly null key and casts the result to a nullable
                // j1_2.
                val key = p1 as String?
                b4.k.c.get(key) as j1_2?
            }

            27 -> {
                p1 as Y8.c_2
                Unit
            }

            28 -> (p1 as MatchResult).value

            else -> (p1 as MatchResult).value
        }
    }
}
