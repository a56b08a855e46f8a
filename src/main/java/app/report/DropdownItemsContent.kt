/*
 * Draws one of three dropdowns for a report form, or the items of its menu, depending on
 * caseIndex. Cases 1, 3 and the else branch are box bodies: each shows the selected option's name
 * in a text field with a trailing icon tied to the expanded object, then opens a menu. That menu's
 * content is a new DropdownItemsContent with case 0, 2 or 4, which turns every map entry into a
 * menu item with its own click callback. The outer instance hands its own options, selected and
 * expanded objects to the inner one, so both levels read and pass on the same state objects.
 */
package app.report

import a0.*
import D.C_2
import a0.c0_2
import a0.d0_2
import androidx.compose.material3.h6_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.q1_2
import androidx.compose.material3.q6_2
import app.ui.actions.DismissCallback
import app.home.ReportDialogCallback
import app.ui.compose.ThemedTextLambda
import app.ui.dropdown.TrailingIconContent
import app.ui.handlers.ValueChangeCallback

/**
 * options maps each key to the name shown for it, selected is read as the key of the current
 * choice, and expanded is cast to a Boolean open flag. caseIndex picks the body: 0, 2 and 4 are
 * item lists, 1 and 3 are box bodies, and any other number runs the third box body.
 */
class DropdownItemsContent(
    val options: Map<String, String>,
    val selected: c0_2,
    val expanded: c0_2,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is cast to the chosen body's scope, p2 to the composer and p3 to a Number of change
     * flags; a p3 that is not a Number throws ClassCastException before any case runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val expandedState = expanded
        // Each K() result below is compared by identity with this marker. A new callback is built
        // and passed to e0 only when K() returns the marker, or when the key check fires;
        // otherwise the earlier object is reused.
        val empty: d0_2 = a0.l.a
        val selectedState = selected
        val options = options

        var changed = (p3 as Number).toInt()
        when (caseIndex) {
            0 -> {
                val menuScope = p1 as C_2
                val composer = p2 as a0.m_2

                // Only O() runs when the flags masked with 81 equal 16 and B() is true. For
                // example, changed 16 gives 16 and 81 = 16, while changed 17 gives 17 and the
                // items are emitted.
                if ((changed and 81) == 16 && (composer as a0.q_2).B()) {
                    (composer as a0.q_2).O()
                } else {
                    // Items follow the map's entry order, and an empty map emits no items.
                    for (option in options.entries) {
                        val value = option.key
                        val name = option.value
                        // The entry's display name is wrapped in a ThemedTextLambda with tag 2 and
                        // passed to i0.m_2.b under a fixed key, giving the item's text content.
                        val text = i0.m_2.b(-474906799, ThemedTextLambda(name, 2), composer)
                        val composerImpl = composer as a0.q_2
                        composerImpl.U(1301040875)
                        // f(value) is checked per key, so that when it returns true the callback
                        // is rebuilt for this entry instead of reusing one that captured another
                        // key.
                        val keyChanged = composerImpl.f(value)
                        var onClick: Any? = composerImpl.K()
                        if (keyChanged || onClick === empty) {
                            // Captures the shared selected and expanded objects and this entry's
                            // key, with tag 1 for this list.
                            onClick = ReportDialogCallback(selectedState, value, expandedState, 1)
                            composerImpl.e0(onClick)
                        }
                        composerImpl.p(false)
                        androidx.compose.material3.p_2.b(
                            text,
                            onClick as () -> Unit,
                            null, null, null, false, null, null, null, composerImpl, 6, 508
                        )
                    }
                }
            }
            1 -> {
                val boxScope = p1 as q1_2
                val composer = p2 as a0.m_2

                // When the flag bits under mask 14 are zero, they are filled from f(boxScope): 4
                // if it returns true, else 2. For example, changed 16 becomes 20 or 18.
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as a0.q_2).f(boxScope)) 4 else 2)
                }
                // With changed 18, 18 and 91 = 18, so B() decides whether only O() runs; with
                // changed 20 the result is 16, and the body is drawn.
                if ((changed and 91) == 18 && (composer as a0.q_2).B()) {
                    (composer as a0.q_2).O()
                } else {
                    // selected holds a key. With options {"a" to "A"} and key "a", the field shows
                    // "A"; a key missing from the map yields null, and the result of n6.l.M with
                    // the fixed id is shown instead.
                    val selectedOption = options[selectedState.value]
                    val composerImpl = composer as a0.q_2
                    composerImpl.U(-797272620)
                    val selectedName = selectedOption ?: n6.l.M(composerImpl, 2131952514)
                    composerImpl.p(false)
                    val colors: h6_2 = o1_2.b(composerImpl)
                    val boxModifier = boxScope.b()
                    composerImpl.U(-797266164)
                    var onValueChange: Any? = composerImpl.K()
                    // The change handler captures no key, so it is built only when K() returns the
                    // marker. Tag 17 belongs to this box, and the other two boxes use 18 and 19.
                    if (onValueChange === empty) {
                        onValueChange = ValueChangeCallback(17)
                        composerImpl.e0(onValueChange)
                    }
                    composerImpl.p(false)

                    // The field gets the selected name, the handler, the box modifier,
                    // ReportTypeComposables.dropdownLabel as its label content and a trailing icon
                    // built from the expanded object with tag 4.
                    q6_2.b(
                        selectedName,
                        onValueChange as (String) -> Unit,
                        boxModifier,
                        false,
                        true,
                        null,
                        ReportTypeComposables.dropdownLabel,
                        null,
                        null,
                        i0.m_2.b(1086158209, TrailingIconContent(expandedState, 4), composerImpl),
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        colors,
                        composerImpl,
                        806903856,
                        0,
                        0,
                        4193704
                    )

                    // The expanded object must hold a Boolean; anything else throws
                    // ClassCastException here.
                    val isExpanded = expandedState.value as Boolean
                    composerImpl.U(-797240106)
                    var onDismiss: Any? = composerImpl.K()
                    if (onDismiss === empty) {
                        // Captures the expanded object with tag 10; it is built once and then
                        // reused from K().
                        onDismiss = DismissCallback(expandedState, 10)
                        composerImpl.e0(onDismiss)
                    }
                    composerImpl.p(false)
                    // The menu content is a case-0 instance sharing the same options, selected and
                    // expanded objects. The last flag word is 6 or ((changed shl 3) and 112):
                    // changed 18 gives 144 and 112 = 16, so 22, and changed 20 gives 160 and 112 =
                    // 32, so 38.
                    boxScope.a(
                        isExpanded,
                        onDismiss as () -> Unit,
                        null, null, false, null, 0L, 0f, 0f, null,
                        i0.m_2.b(
                            675529756,
                            DropdownItemsContent(options, selectedState, expandedState, 0),
                            composerImpl
                        ),
                        composerImpl,
                        48,
                        6 or ((changed shl 3) and 112)
                    )
                }
            }
            // Same item list as case 0, under other keys, with text tag 3 and click tag 2; it
            // fills the menu of case 3.
            2 -> {
                val menuScope = p1 as C_2
                val composer = p2 as a0.m_2

                if ((changed and 81) == 16 && (composer as a0.q_2).B()) {
                    (composer as a0.q_2).O()
                } else {
                    for (option in options.entries) {
                        val value = option.key
                        val name = option.value
                        val text = i0.m_2.b(-2015294833, ThemedTextLambda(name, 3), composer)
                        val composerImpl = composer as a0.q_2
                        composerImpl.U(1595792715)
                        val keyChanged = composerImpl.f(value)
                        var onClick: Any? = composerImpl.K()
                        if (keyChanged || onClick === empty) {
                            onClick = ReportDialogCallback(selectedState, value, expandedState, 2)
                            composerImpl.e0(onClick)
                        }
                        composerImpl.p(false)
                        androidx.compose.material3.p_2.b(
                            text,
                            onClick as () -> Unit,
                            null, null, null, false, null, null, null, composerImpl, 6, 508
                        )
                    }
                }
            }
            // Same box as case 1, with the low-bit check written negated but giving the same 2 or
            // 4. It uses SecondDropdownComposables.dropdownLabel, handler tag 18, icon tag 6,
            // dismiss tag 12 and a case-2 menu.
            3 -> {
                val boxScope = p1 as q1_2
                val composer = p2 as a0.m_2

                if ((changed and 14) == 0) {
                    changed = changed or (if (!(composer as a0.q_2).f(boxScope)) 2 else 4)
                }
                if ((changed and 91) == 18 && (composer as a0.q_2).B()) {
                    (composer as a0.q_2).O()
                } else {
                    val selectedOption = options[selectedState.value]
                    val composerImpl = composer as a0.q_2
                    composerImpl.U(-327949260)
                    val selectedName = selectedOption ?: n6.l.M(composerImpl, 2131952514)
                    composerImpl.p(false)
                    val colors: h6_2 = o1_2.b(composerImpl)
                    val boxModifier = boxScope.b()
                    composerImpl.U(-327942804)
                    var onValueChange: Any? = composerImpl.K()
                    if (onValueChange === empty) {
                        onValueChange = ValueChangeCallback(18)
                        composerImpl.e0(onValueChange)
                    }
                    composerImpl.p(false)

                    q6_2.b(
                        selectedName,
                        onValueChange as (String) -> Unit,
                        boxModifier,
                        false,
                        true,
                        null,
                        SecondDropdownComposables.dropdownLabel,
                        null,
                        null,
                        i0.m_2.b(-757805889, TrailingIconContent(expandedState, 6), composerImpl),
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        colors,
                        composerImpl,
                        806903856,
                        0,
                        0,
                        4193704
                    )

                    val isExpanded = expandedState.value as Boolean
                    composerImpl.U(-327916746)
                    var onDismiss: Any? = composerImpl.K()
                    if (onDismiss === empty) {
                        onDismiss = DismissCallback(expandedState, 12)
                        composerImpl.e0(onDismiss)
                    }
                    composerImpl.p(false)
                    boxScope.a(
                        isExpanded,
                        onDismiss as () -> Unit,
                        null, null, false, null, 0L, 0f, 0f, null,
                        i0.m_2.b(
                            -1723595238,
                            DropdownItemsContent(options, selectedState, expandedState, 2),
                            composerImpl
                        ),
                        composerImpl,
                        48,
                        6 or ((changed shl 3) and 112)
                    )
                }
            }
            // Item list for the else box, with text tag 4 and click tag 3.
            4 -> {
                val menuScope = p1 as C_2
                val composer = p2 as a0.m_2

                if ((changed and 81) == 16 && (composer as a0.q_2).B()) {
                    (composer as a0.q_2).O()
                } else {
                    for (option in options.entries) {
                        val value = option.key
                        val name = option.value
                        val text = i0.m_2.b(1822948671, ThemedTextLambda(name, 4), composer)
                        val composerImpl = composer as a0.q_2
                        composerImpl.U(569354867)
                        val keyChanged = composerImpl.f(value)
                        var onClick: Any? = composerImpl.K()
                        if (keyChanged || onClick === empty) {
                            onClick = ReportDialogCallback(selectedState, value, expandedState, 3)
                            composerImpl.e0(onClick)
                        }
                        composerImpl.p(false)
                        androidx.compose.material3.p_2.b(
                            text,
                            onClick as () -> Unit,
                            null, null, null, false, null, null, null, composerImpl, 6, 508
                        )
                    }
                }
            }
            else -> {
                // Any caseIndex outside 0 to 4 runs this box. It uses
                // ThirdDropdownComposables.dropdownLabel, handler tag 19, icon tag 8, dismiss tag
                // 14 and a case-4 menu.
                val boxScope = p1 as q1_2
                val composer = p2 as a0.m_2

                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as a0.q_2).f(boxScope)) 4 else 2)
                }
                if ((changed and 91) == 18 && (composer as a0.q_2).B()) {
                    (composer as a0.q_2).O()
                } else {
                    val selectedOption = options[selectedState.value]
                    val composerImpl = composer as a0.q_2
                    composerImpl.U(-1098495652)
                    val selectedName = selectedOption ?: n6.l.M(composerImpl, 2131952514)
                    composerImpl.p(false)
                    val colors: h6_2 = o1_2.b(composerImpl)
                    val boxModifier = boxScope.b()
                    composerImpl.U(-1098489196)
                    var onValueChange: Any? = composerImpl.K()
                    if (onValueChange === empty) {
                        onValueChange = ValueChangeCallback(19)
                        composerImpl.e0(onValueChange)
                    }
                    composerImpl.p(false)

                    q6_2.b(
                        selectedName,
                        onValueChange as (String) -> Unit,
                        boxModifier,
                        false,
                        true,
                        null,
                        ThirdDropdownComposables.dropdownLabel,
                        null,
                        null,
                        i0.m_2.b(-1498130577, TrailingIconContent(expandedState, 8), composerImpl),
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        colors,
                        composerImpl,
                        806903856,
                        0,
                        0,
                        4193704
                    )

                    val isExpanded = expandedState.value as Boolean
                    composerImpl.U(-1098463138)
                    var onDismiss: Any? = composerImpl.K()
                    if (onDismiss === empty) {
                        onDismiss = DismissCallback(expandedState, 14)
                        composerImpl.e0(onDismiss)
                    }
                    composerImpl.p(false)
                    boxScope.a(
                        isExpanded,
                        onDismiss as () -> Unit,
                        null, null, false, null, 0L, 0f, 0f, null,
                        i0.m_2.b(
                            -1974176182,
                            DropdownItemsContent(options, selectedState, expandedState, 4),
                            composerImpl
                        ),
                        composerImpl,
                        48,
                        6 or ((changed shl 3) and 112)
                    )
                }
            }
        }
    }
}
