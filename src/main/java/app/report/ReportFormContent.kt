/*
 * Builds a report form as one column. In order it holds two texts fetched by fixed ids, spacers, a
 * bounded box previewing the given Message, an optional extra text, a dropdown over typeOptions
 * and a text input bound to messageText. The column and the inner box are each started with Y()
 * and the node steps and ended with p(true), so the preview goes inside the box and every later
 * child into the column. The dropdown reuses DropdownItemsContent with case 1 and passes it
 * typeOptions, selectedType and switchState, so the open flag read here is the same object that
 * the dropdown's box and items receive.
 */
package app.report

import a0.*
import Z0.B
import androidx.compose.material3.c
import D.B
import D.z_2
import J0.O_2
import a0.c0_2
import a0.d0_2
import a0.d1_2
import a0.o0_2
import androidx.compose.material3.A4_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.t1_2
import androidx.compose.material3.y4_2
import androidx.compose.material3.y6_2
import app.model.Message
import app.ui.components.MessagePreviews
import app.ui.components.TextInputs
import app.ui.state.StateUpdateCallback
import t0.P_2

/**
 * switchState and messageText are cast on read to a Boolean and a String, so they must hold those
 * types. showHint is fixed per instance and decides whether the extra text appears.
 */
class ReportFormContent(
    val showHint: Boolean,
    val switchState: c0_2,
    val messageText: c0_2,
    val fieldState: Message,
    val typeOptions: Map<String, String>,
    val selectedType: c0_2,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as a0.m_2

        // Only O() runs when the flags masked with 11 equal 2 and B() is true. For example, p2 = 2
        // or 6 gives 2, while p2 = 4 gives 0 and the form is drawn.
        if (((p2 as Number).toInt() and 11) == 2 && (composer as a0.q_2).B()) {
            (composer as a0.q_2).O()
        } else {
            val columnModifier = m0.o_2.c

            // Column layout
            val columnPolicy: B = z_2.a(D.l.c, m0.b_2.m, composer, 0)
            val composerImpl = composer as a0.q_2
            val compositeKeyHash = composerImpl.P
            val localMap: o0_2 = composerImpl.m()
            val columnContentModifier = m0.a_2.d(composer, columnModifier)
            val nodeFactory = L0.k.b
            composerImpl.Y()
            // The O flag picks between l(nodeFactory) and h0(); the same factory and setters are
            // reused for the box below.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = L0.k.g
            a0.d_2.I(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = L0.k.f
            a0.d_2.I(composer, localMap, setLocalMap)
            val setCompositeKeyHash = L0.k.j
            // g_2.v is called only when O is set or K() differs from the current hash; otherwise
            // that step is skipped.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                kotlin.text.g_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = L0.k.d
            a0.d_2.I(composer, columnContentModifier, setModifier)

            y6_2.b(
                n6.l.M(composer, 2131952275),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )

            val smallSpacing = 8f
            // Spacer
            D.d_2.b(
                composer,
                androidx.compose.foundation.layout.c_2.f(columnModifier, smallSpacing)
            )

            y6_2.b(
                n6.l.M(composer, 2131952278),
                null, 0L, Ea.b_2.D(12), null, Z0.y_2.B, null, 0L, null, null, 0L, 0,
                false,
                0, 0, null, null, composer, 199680, 0, 131030
            )

            // Spacer
            D.d_2.b(
                composer,
                androidx.compose.foundation.layout.c_2.f(columnModifier, 4f)
            )

            // Clipped, scrollable box (at most 200 high) holding the message preview
            val shapesLocal: d1_2 = A4_2.a
            val shapeScheme = composerImpl.k(shapesLocal) as y4_2
            val colorSchemeScheme = composerImpl.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme
            // Going outward, the chain applies theme shape c, the surfaceContainer background with
            // P_2.a, n8.q_2.s with n8.q_2.o(composer), the range 0 to 200, and finally
            // smallSpacing as the last value of the outer call.
            val cardModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.h(
                    n8.q_2.s(
                        androidx.compose.foundation.a_2.b(
                            o2.c_2.d(columnModifier, shapeScheme.c),
                            colorSchemeScheme.surfaceContainer,
                            P_2.a
                        ),
                        n8.q_2.o(composer)
                    ),
                    0f, 200f, 1
                ),
                0f, 0f, 0f, smallSpacing, 7
            )
            val boxPolicy: O_2 = D.s_2.e(m0.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocalMap: o0_2 = composerImpl.m()
            val boxContentModifier = m0.a_2.d(composer, cardModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            a0.d_2.I(composer, boxPolicy, setMeasurePolicy)
            a0.d_2.I(composer, boxLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                kotlin.text.g_2.v(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            a0.d_2.I(composer, boxContentModifier, setModifier)
            // The preview receives the result of Message.copyWith on fieldState with the fixed
            // mask, not fieldState directly.
            MessagePreviews.MessagePreview(
                Message.copyWith(fieldState, null, null, false, 30719),
                null, null, null, false, null, null, false, null, composer, 8, 510
            )
            // Ends the box started by the Y() above, so the following spacers and texts come after
            // it in the column.
            composerImpl.p(true)

            composerImpl.U(369405205)
            // With showHint false, neither the 8-unit spacer nor the extra text is emitted, and
            // the next gap is the 16-unit spacer.
            if (showHint) {
                D.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(columnModifier, smallSpacing))
                y6_2.b(
                    n6.l.M(composer, 2131952276),
                    null, 0L, Ea.b_2.D(12), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3072, 0, 131062
                )
            }
            composerImpl.p(false)

            val largeSpacing = 16f
            // Spacer
            D.d_2.b(
                composer,
                androidx.compose.foundation.layout.c_2.f(columnModifier, largeSpacing)
            )

            // switchState drives the dropdown's open flag and is also the expanded object of the
            // case-1 DropdownItemsContent, so this callback and the menu's own callbacks act on
            // one object.
            val isExpanded = switchState.getValue() as Boolean
            composerImpl.U(369422988)
            var onExpandedChange: Any? = composerImpl.K()
            val empty: d0_2 = a0.l.a
            if (onExpandedChange === empty) {
                // Built only when K() returns the marker and then reused; tag 8 sets it apart from
                // the tag-9 callback for messageText.
                onExpandedChange = StateUpdateCallback(switchState, 8)
                composerImpl.e0(onExpandedChange)
            }
            composerImpl.p(false)
            t1_2.a(
                isExpanded,
                onExpandedChange as (Boolean) -> Unit,
                null,
                i0.m_2.b(1104661018, DropdownItemsContent(typeOptions, selectedType, switchState, 1), composer),
                composer,
                3120
            )

            // Spacer
            D.d_2.b(
                composer,
                androidx.compose.foundation.layout.c_2.f(columnModifier, largeSpacing)
            )

            // INPUT FIELD (Message)
            val msgVal = messageText.getValue() as String
            // The placeholder comes from n6.l.M with a fixed id and is fetched on every pass.
            val hintText = n6.l.M(composer, 2131952280)
            composerImpl.U(369496902)
            var onValueChange: Any? = composerImpl.K()
            if (onValueChange === empty) {
                onValueChange = StateUpdateCallback(messageText, 9)
                composerImpl.e0(onValueChange)
            }
            composerImpl.p(false)
            val imeOptions = ReportTypeComposables.messageFieldLabel
            val keyboardActions = false
            val readOnly = false

            TextInputs.TextInput(
                msgVal, hintText, onValueChange as (String) -> Unit,
                null, 0, 0, imeOptions, keyboardActions, readOnly, composer, 1573248, 440
            )

            // Ends the column started before the first text, which holds every child above.
            composerImpl.p(true)
        }
    }
}
