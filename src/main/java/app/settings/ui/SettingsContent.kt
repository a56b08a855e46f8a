/*
 * Renders one of several UI sections, picked by an integer branch, from six untyped slots (data,
 * state, callback, owner, context, settings). Each public constructor fills those slots in its own
 * order, and invoke casts them back to the types that constructor accepted. Every branch reads p2
 * as m_2 and p3 as an Int flag value, and most branches first test that value against a mask and
 * B(), calling O() instead of emitting anything when the test passes. Several callbacks are kept
 * between passes: a new object is built only when K() returns the a0.l.a marker or f(...) returns
 * true for its key, and it is stored with e0 inside a U(...)/p(false) bracket. Branch 2 and the
 * else branch open nested node groups with Y(), and each group must be closed by its own p(true).
 */
package app.settings.ui

import D.C_2
import D.E0_2
import D.x0_2
import D.z_2
import L0.k
import M0.q0_2
import a0.c0_2
import a0.m_2
import a0.q_2
import actions.ContextStateAction
import app.chat.composer.ServerListItemAction
import activity.ActivityCallback
import android.content.Context
import androidx.compose.material3.I4_2
import androidx.compose.material3.N6_2
import androidx.compose.material3.P6_2
import androidx.compose.material3.T
import androidx.compose.material3.p_2
import androidx.compose.material3.y6_2
import appstate.AppState
import app.messaging.GroupDmMemberSheetContent
import app.account.ChannelLaunchLambda
import app.profile.DatabaseSummary
import app.profile.ServerRowAction
import app.profile.SettingsIcons
import app.home.ClearFlagSuspendAction
import app.home.ReportDialogCallback
import listitems.ListItemKt
import m0.o_2
import app.chat.composer.ChannelRowAction
import model.AppSettings
import model.Member
import model.User
import people.ChangelogSelection
import app.account.ChannelRemovalTask
import app.settings.ui.ComposableLambdas
import people.ListItem
import app.account.MemberItem
import people.MemberItemSource
import people.MemberSelection
import people.OptionAction
import people.Repository
import people.SearchJob
import app.account.UserItem
import people.UserRemovalTask
import resources.StringResources
import app.server.ui.ServerSheetKt
import app.account.ResetStateTask
import z9.f_2

/**
 * Settings page content. Each branch of [branch] draws one of the dropdown,
 * sheet, list or settings sections.
 */
class SettingsContent private constructor(
    val branch: Int,
    val data: Any?,
    val state: Any?,
    val callback: Any?,
    val owner: Any?,
    val context: Any?,
    val settings: Any?,
) : Function3<Any?, Any?, Any?, Any> {

    /** Built by branch 0. */
    constructor(
        state: c0_2<*>,
        data: String,
        callback: ActivityCallback,
        owner: f_2,
        context: Context,
        serverName: AppSettings,
    ) : this(0, data, state, callback, owner, context, serverName)

    /** Built by branch 1. */
    constructor(
        data: String,
        callback: I4_2,
        state: c0_2<*>,
        owner: c0_2<*>,
        context: c0_2<*>,
        settings: c0_2<*>,
    ) : this(1, data, state, callback, owner, context, settings)

    /** Built by branch 3. */
    constructor(
        data: String?,
        callback: String,
        owner: I4_2,
        state: c0_2<*>,
        context: c0_2<*>,
        settings: Repository,
    ) : this(3, data, state, callback, owner, context, settings)

    /** Built by branch 6. */
    constructor(
        state: Member?,
        owner: f_2,
        context: Context,
        data: I4_2,
        callback: Function1<*, *>,
        settings: q0_2,
    ) : this(6, data, state, callback, owner, context, settings)

    /** Built by branch 2. */
    constructor(
        data: DatabaseSummary,
        state: c0_2<*>,
        context: Context,
        callback: c0_2<*>?,
        owner: c0_2<*>,
        settings: c0_2<*>?,
    ) : this(2, data, state, callback, owner, context, settings)

    /** Built by branches 4 and 5, the list item being a [MemberItem] or a [UserItem]. */
    constructor(
        data2: ListItem,
        data: String,
        callback: c0_2<*>?,
        owner: c0_2<*>,
        context: c0_2<*>?,
        settings: c0_2<*>,
        branch: Int,
    ) : this(branch, data, callback, data2, owner, context, settings)

    /**
     * Dispatches on branch. Any value other than 0 to 5 falls to the else branch, including the 6
     * passed by the Member constructor. Only branches 2 and 3 read p1, as x0_2 and C_2, and every
     * branch returns Unit. Each slot cast must match the slot order set by the constructor that
     * chose the branch; a mismatch throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (branch) {
            // Branch 0 comes from the ActivityCallback/AppSettings constructor. It emits two p_2.b
            // entries that share the same data and state. Only the second entry also receives
            // owner, context and settings.
            0 -> {
                val composer = p2 as m_2
                val hash = (p3 as Number).toInt()
                // Skip when nothing the content reads has changed.
                if ((hash and 81) == 16 && (composer as q_2).B()) {
                    // Runs instead of emitting when the mask test passes and B() returns true. For
                    // example, hash 16 or 18 gives 16 and 81 = 16, so B() is consulted, while hash
                    // 17 gives 17 and the entries are emitted without asking B().
                    composer.O()
                } else {
                    // Apart from their text and action objects, the two p_2.b calls pass identical
                    // arguments, including the trailing 6 and 508.
                    val firstText = ComposableSingletons2.firstMenuItemText
                    val callback3 = callback as ActivityCallback
                    val data4 = state as c0_2<*>
                    // The constructor required a non-null String here, so the nullable cast always
                    // holds.
                    val data3 = data as String?
                    p_2.b(
                        firstText,
                        ServerListItemAction(data4, data3, callback3, 6),
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        508,
                    )
                    val secondText = ComposableSingletons2.secondMenuItemText
                    val callback4 = owner as f_2
                    val callback5 = context as Context
                    val data2 = data as String?
                    val data5 = state as c0_2<*>
                    val callback7 = settings as AppSettings
                    val callback8 = callback as ActivityCallback
                    // ChannelRowAction takes six slots positionally in the order state, owner,
                    // context, data, settings, callback, plus a trailing 2. Swapping two slots of
                    // the same type would compile but pass the wrong values.
                    p_2.b(
                        secondText,
                        ChannelRowAction(data5, callback4, callback5, data2, callback7, callback8, 2),
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        508,
                    )
                }
                return Unit
            }
            // Branch 1 passes ServerSheet a String read from state.value and two callbacks. Each
            // callback is cached by the K()/e0 pattern under its own U key and its own f(...)
            // argument.
            1 -> {
                val composer = p2 as m_2
                val hash = (p3 as Number).toInt()
                if ((hash and 81) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    // state.value must currently hold a String; a null or any other type throws at
                    // this cast.
                    val selection = (state as c0_2<*>).value as String
                    val composerImpl = composer as q_2
                    // This U call and the p(false) after the callback is taken form a balanced
                    // pair. Removing either one leaves the bracket open.
                    composerImpl.U(1491594419)
                    val data4 = data as String
                    // Only data is passed to f, so a new ReportDialogCallback is built only when
                    // f(data4) returns true or K() yields the a0.l.a marker on the first pass. A
                    // later change to owner or context alone keeps the old callback, which still
                    // holds the earlier owner and context objects.
                    val invalid = composerImpl.f(data4)
                    var next = composerImpl.K()
                    val empty = a0.l.a
                    if (invalid || next == empty) {
                        val callback6 = owner as c0_2<*>
                        val callback7 = context as c0_2<*>
                        next = ReportDialogCallback(data4, callback6, callback7)
                        composerImpl.e0(next)
                    }
                    // This unchecked cast relies on K() returning the object that e0 stored
                    // earlier, or on the one just built.
                    val callback4 = next as Function0<Unit>
                    composerImpl.p(false)
                    composerImpl.U(1491589424)
                    val callback5 = callback as I4_2
                    // The second cached callback is keyed only on the callback slot, the I4_2.
                    // ClearFlagSuspendAction receives that I4_2, the settings slot and a null
                    // third argument, and is used as a suspend lambda.
                    val invalid2 = composerImpl.f(callback5)
                    var next2 = composerImpl.K()
                    if (invalid2 || next2 == empty) {
                        val callback6 = settings as c0_2<*>
                        next2 = ClearFlagSuspendAction(callback5, callback6, null)
                        composerImpl.e0(next2)
                    }
                    val callback8 = next2 as suspend () -> Unit
                    composerImpl.p(false)
                    // Besides the selection string and the two cached callbacks, no slot reaches
                    // ServerSheet directly.
                    ServerSheetKt.ServerSheet(selection, callback4, callback8, composerImpl, 512)
                }
                return Unit
            }
            // Branch 2 comes from the DatabaseSummary constructor. It nests an outer group padded
            // by pv and an inner group padded by 20f. Inside those it places four header sections:
            // button rows for Sparks, Notifications and Changelogs, and for Database two count
            // lines with a 200f list each. Each row is closed by one p(true), and the two outer
            // groups are closed by the last two.
            2 -> {
                val pv = p1 as x0_2
                val composer = p2 as m_2
                var i3 = (p3 as Number).toInt()
                // When the bits masked by 14 are zero, they are filled from f(pv): 4 if it returns
                // true, else 2. A value such as 6 already has bits set and is left as is.
                if ((i3 and 14) == 0) {
                    i3 = i3 or if ((composer as q_2).f(pv)) 4 else 2
                }
                // Here the mask is 91 and the target 18. Starting from p3 = 16, the fill above
                // gives 18 when f(pv) returns false, which passes the test and lets B() decide on
                // skipping. It gives 20 when f(pv) returns true, and 20 and 91 = 16, so the
                // content is always emitted.
                if ((i3 and 91) == 18 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    // o_2.c is the base that every modifier in this branch starts from, including
                    // each header's padding and both list heights.
                    val composeModifier = o_2.c
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(composeModifier, pv)
                    val groupAlignment = androidx.compose.foundation.layout.c_2.c

                    // === Settings panel layout ===
                    val parameter = paddedModifier.Z(groupAlignment)
                    // anchor and data4 feed both column policies, indicator here and indicator2
                    // for the inner group, so changing them moves both levels.
                    val anchor = D.l.c
                    val data4 = m0.b_2.m
                    val indicator = z_2.a(anchor, data4, composer, 0)
                    val composerImpl = composer as q_2
                    // P is read before m() and before the node is emitted. It is later passed to
                    // g_2.v, which runs only when O is set or K() differs from this saved value.
                    val rememberedValue = composerImpl.P
                    val next = composerImpl.m()
                    val applier = m0.a_2.d(composer, parameter)
                    val nodeFactory = k.b
                    // Emit the layout node, then set its policy, locals, key and modifier.
                    composerImpl.Y()
                    // O chooses between l(nodeFactory) and h0(). The a0.d_2.I calls that follow
                    // run in both cases.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    // k.g, k.f, k.j and k.d are read once here and reused by every later group in
                    // this branch, rows included.
                    val setMeasurePolicy = k.g
                    a0.d_2.I(composer, indicator, setMeasurePolicy)
                    val setLocalMap = k.f
                    a0.d_2.I(composer, next, setLocalMap)
                    val setCompositeKey = k.j
                    if (composerImpl.O || composerImpl.K() != rememberedValue) {
                        kotlin.text.g_2.v(rememberedValue, composerImpl, rememberedValue, setCompositeKey)
                    }
                    val setModifier = k.d
                    a0.d_2.I(composer, applier, setModifier)
                    // The inner group's modifier is n8.q_2.s applied to groupAlignment and
                    // n8.q_2.o(composer), with 20f added through a_2.k. Its content therefore sits
                    // inside the outer pv-padded group.
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        n8.q_2.s(groupAlignment, n8.q_2.o(composer)),
                        20f,
                    )
                    // Same emit sequence as the outer group, with indicator2, next2 and applier2
                    // in place of the outer values.
                    val indicator2 = z_2.a(anchor, data4, composer, 0)
                    val rememberedValue2 = composerImpl.P
                    val next2 = composerImpl.m()
                    val applier2 = m0.a_2.d(composer, modifier)
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    a0.d_2.I(composer, indicator2, setMeasurePolicy)
                    a0.d_2.I(composer, next2, setLocalMap)
                    if (composerImpl.O || composerImpl.K() != rememberedValue2) {
                        kotlin.text.g_2.v(rememberedValue2, composerImpl, rememberedValue2, setCompositeKey)
                    }
                    a0.d_2.I(composer, applier2, setModifier)

                    // === Section header: Sparks ===
                    val textStyle = P6_2.a
                    // The header style is the f field of k(P6_2.a) cast to N6_2. It is read again
                    // before each of the four headers rather than kept from this first read.
                    val titleStyle = (composerImpl.k(textStyle) as N6_2).f
                    // The 10f bottom padding goes through a_2.o with mask 7 under every header and
                    // both count lines.
                    val bottomPadding = 10f
                    // Headers pass titleStyle with 54 and 65532. The count lines further down pass
                    // a null style with 48 and 131068.
                    y6_2.b(
                        "Sparks",
                        androidx.compose.foundation.layout.a_2.o(composeModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        54,
                        0,
                        65532,
                    )
                    val modifier2 = n8.q_2.h(composeModifier, n8.q_2.o(composer))
                    val rowArrangement = D.l.a
                    val alignment2 = m0.b_2.j
                    val rowPolicy = E0_2.b(rowArrangement, alignment2, composer, 0)
                    val rememberedValue3 = composerImpl.P
                    val next3 = composerImpl.m()
                    val parameter3 = m0.a_2.d(composer, modifier2)
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    a0.d_2.I(composer, rowPolicy, setMeasurePolicy)
                    a0.d_2.I(composer, next3, setLocalMap)
                    if (composerImpl.O || composerImpl.K() != rememberedValue3) {
                        kotlin.text.g_2.v(rememberedValue3, composerImpl, rememberedValue3, setCompositeKey)
                    }
                    a0.d_2.I(composer, parameter3, setModifier)
                    // data holds the DatabaseSummary. Its ServerRowAction objects differ only in
                    // the integer 0, 1, 2 or 3: the first three serve the Sparks buttons and 3 the
                    // Changelogs button. They are created fresh on each pass.
                    val callback2 = data as DatabaseSummary
                    T.d(
                        ServerRowAction(callback2, 0),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SettingsIcons.firstSparksButton,
                        composer,
                        805306368,
                        510,
                    )
                    T.d(
                        ServerRowAction(callback2, 1),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SettingsIcons.secondSparksButton,
                        composer,
                        805306368,
                        510,
                    )
                    // The third Sparks button goes through T.b, whereas the first two use T.d with
                    // the same argument layout.
                    T.b(
                        ServerRowAction(callback2, 2),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SettingsIcons.thirdSparksButton,
                        composer,
                        805306368,
                        510,
                    )
                    // Closes the Sparks row group opened by the Y() above.
                    composerImpl.p(true)

                    // === Section header: Notifications ===
                    val titleStyle2 = (composerImpl.k(textStyle) as N6_2).f
                    y6_2.b(
                        "Notifications",
                        androidx.compose.foundation.layout.a_2.o(composeModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle2,
                        composer,
                        54,
                        0,
                        65532,
                    )
                    val modifier3 = n8.q_2.h(composeModifier, n8.q_2.o(composer))
                    val parameter5 = E0_2.b(rowArrangement, alignment2, composer, 0)
                    val rememberedValue4 = composerImpl.P
                    val next4 = composerImpl.m()
                    val parameter6 = m0.a_2.d(composer, modifier3)
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    a0.d_2.I(composer, parameter5, setMeasurePolicy)
                    a0.d_2.I(composer, next4, setLocalMap)
                    if (composerImpl.O || composerImpl.K() != rememberedValue4) {
                        kotlin.text.g_2.v(rememberedValue4, composerImpl, rememberedValue4, setCompositeKey)
                    }
                    a0.d_2.I(composer, parameter6, setModifier)
                    // The first Notifications action is a ResetStateTask(state, 5) built only when
                    // K() yields the a0.l.a marker. No f(...) key is checked, so if a different
                    // state object reaches this slot later, the cached task keeps the first one.
                    composerImpl.U(1429309963)
                    var next5 = composerImpl.K()
                    if (next5 == a0.l.a) {
                        next5 = ResetStateTask(state as c0_2<*>, 5)
                        composerImpl.e0(next5)
                    }
                    val callback3 = next5 as Function0<Unit>
                    composerImpl.p(false)
                    T.d(
                        callback3,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SettingsIcons.firstNotificationsButton,
                        composer,
                        805306374,
                        510,
                    )
                    // callback and settings may be null here, as the nullable constructor
                    // parameters allow. ContextStateAction receives context, callback, owner,
                    // settings and 8, and is rebuilt on every pass.
                    val settings2 = settings as c0_2<*>?
                    val context2 = context as Context
                    val callback4 = callback as c0_2<*>?
                    val owner2 = owner as c0_2<*>
                    T.d(
                        ContextStateAction(context2, callback4, owner2, settings2, 8),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SettingsIcons.secondNotificationsButton,
                        composer,
                        805306368,
                        510,
                    )
                    // Closes the Notifications row group.
                    composerImpl.p(true)

                    // === Section header: Changelogs ===
                    val titleStyle3 = (composerImpl.k(textStyle) as N6_2).f
                    y6_2.b(
                        "Changelogs",
                        androidx.compose.foundation.layout.a_2.o(composeModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle3,
                        composer,
                        54,
                        0,
                        65532,
                    )
                    val modifier4 = n8.q_2.h(composeModifier, n8.q_2.o(composer))
                    val parameter8 = E0_2.b(rowArrangement, alignment2, composer, 0)
                    val rememberedValue5 = composerImpl.P
                    val next6 = composerImpl.m()
                    val parameter9 = m0.a_2.d(composer, modifier4)
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    a0.d_2.I(composer, parameter8, setMeasurePolicy)
                    a0.d_2.I(composer, next6, setLocalMap)
                    if (composerImpl.O || composerImpl.K() != rememberedValue5) {
                        kotlin.text.g_2.v(rememberedValue5, composerImpl, rememberedValue5, setCompositeKey)
                    }
                    a0.d_2.I(composer, parameter9, setModifier)
                    // The single Changelogs button uses ServerRowAction with index 3 on the same
                    // DatabaseSummary.
                    T.d(
                        ServerRowAction(callback2, 3),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SettingsIcons.changelogsButton,
                        composer,
                        805306368,
                        510,
                    )
                    // Closes the Changelogs row group.
                    composerImpl.p(true)

                    // === Section header: Database ===
                    val titleStyle4 = (composerImpl.k(textStyle) as N6_2).f
                    y6_2.b(
                        "Database",
                        androidx.compose.foundation.layout.a_2.o(composeModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle4,
                        composer,
                        54,
                        0,
                        65532,
                    )
                    // The label comes from g_2.m applied to servers.size and the "Servers: "
                    // prefix, so it follows the summary's list on every pass.
                    y6_2.b(
                        kotlin.text.g_2.m(callback2.servers.size, "Servers: "),
                        androidx.compose.foundation.layout.a_2.o(composeModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        131068,
                    )
                    // Both lists get this 200f height through c_2.f on the base modifier.
                    val listHeight = 200f
                    // ChannelLaunchLambda with index 0 supplies the content of this first list,
                    // and index 1 the channels list below. Both take the same DatabaseSummary.
                    ha.k.l(
                        androidx.compose.foundation.layout.c_2.f(composeModifier, listHeight),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        ChannelLaunchLambda(callback2, 0),
                        composer,
                        6,
                        254,
                    )
                    // Same layout as the Servers count line, built from channels.size and the
                    // "Channels: " prefix.
                    y6_2.b(
                        kotlin.text.g_2.m(callback2.channels.size, "Channels: "),
                        androidx.compose.foundation.layout.a_2.o(composeModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        131068,
                    )
                    ha.k.l(
                        androidx.compose.foundation.layout.c_2.f(composeModifier, listHeight),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        ChannelLaunchLambda(callback2, 1),
                        composer,
                        6,
                        254,
                    )
                    // Closes the inner 20f-padded group. The next p(true) closes the outer
                    // pv-padded group, which leaves this branch's Y() calls balanced.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }
            // Branch 3 picks its content by whether data is null. Non-null data goes to
            // ContentWithLabel with a SearchJob, and null goes to Content with a MemberItemSource.
            // Each path has its own outer U/p(false) pair and a nested pair around its cached
            // selector.
            3 -> {
                val scope = p1 as C_2
                val composer = p2 as m_2
                var hash = (p3 as Number).toInt()
                // Same scope-bit fill as branch 2, but with f(scope); the result then meets the
                // same 91/18 test.
                if ((hash and 14) == 0) {
                    hash = hash or (if ((composer as q_2).f(scope)) 4 else 2)
                }
                if ((hash and 91) == 18 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    val empty = a0.l.a
                    val context3 = context as c0_2<*>
                    val callback2 = callback as String
                    val settings3 = settings as Repository
                    val data2 = state as c0_2<*>
                    val data5 = data as String?
                    val callback8 = owner as I4_2
                    // data5 is the nullable data slot, and the two paths use different U keys.
                    if (data5 != null) {
                        val composerImpl6 = composer as q_2
                        composerImpl6.U(-713606752)
                        val selection = data2.value as String
                        composerImpl6.U(-1408481611)
                        // ChangelogSelection is keyed only on owner (callback8). It captures
                        // context3 when it is built, and a later change to context3 alone does not
                        // rebuild it.
                        val invalid3 = composerImpl6.f(callback8)
                        var next7 = composerImpl6.K()
                        if (invalid3 || next7 == empty) {
                            next7 = ChangelogSelection(callback8, context3, null)
                            composerImpl6.e0(next7)
                        }
                        val onSelect = next7 as suspend () -> Unit
                        composerImpl6.p(false)
                        // SearchJob is rebuilt on every pass from data5, the callback String, a
                        // null and the Repository.
                        val searchJob = SearchJob(data5, callback2, null, settings3)
                        // data is non-null on this path, so the String cast holds. The last
                        // argument keeps only the scope bits of hash (hash and 14) and ORs in
                        // 294912.
                        GroupDmMemberSheetContent.ContentWithLabel(
                            scope,
                            selection,
                            data as String,
                            callback as String,
                            onSelect,
                            searchJob,
                            composerImpl6,
                            hash and 14 or 294912,
                        )
                        composerImpl6.p(false)
                    } else {
                        val composerImpl7 = composer as q_2
                        composerImpl7.U(-713076621)
                        val selection = data2.value as String
                        composerImpl7.U(-1408466091)
                        val invalid4 = composerImpl7.f(callback8)
                        var next8 = composerImpl7.K()
                        if (invalid4 || next8 == empty) {
                            // MemberSelection is cached the same way, keyed only on owner, with
                            // its own U key.
                            next8 = MemberSelection(callback8, context3, null)
                            composerImpl7.e0(next8)
                        }
                        val onSelect = next8 as suspend () -> Unit
                        composerImpl7.p(false)
                        // MemberItemSource takes the callback String and the Repository but not
                        // data, which is null on this path.
                        val itemSource = MemberItemSource(callback2, null, settings3)
                        // The last argument combines the scope bits with 36864, the counterpart of
                        // the 294912 used on the other path.
                        GroupDmMemberSheetContent.Content(
                            scope,
                            selection,
                            callback as String,
                            onSelect,
                            itemSource,
                            composerImpl7,
                            hash and 14 or 36864,
                        )
                        composerImpl7.p(false)
                    }
                }
                return Unit
            }
            // Branch 4 comes from the ListItem constructor with a MemberItem. That constructor
            // puts the list item in callback and its own callback argument in state, so here
            // callback is the MemberItem and state is the nullable c0_2.
            4 -> {
                val composer = p2 as m_2
                val hash = (p3 as Number).toInt()
                if ((hash and 81) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    val users = AppState.users
                    val memberItem = callback as MemberItem
                    // The User is looked up in AppState.users by member.id.user, and the cast to
                    // User? lets a missing entry reach d_2.h as null.
                    val user = users.get(memberItem.member.id.user) as User?
                    val member = memberItem.member
                    val id = member.id.user
                    val modifier = o_2.c
                    // Both strings come from fixed resource IDs through StringResources.string,
                    // and branch 5 uses the same two.
                    val title = StringResources.string(composer, 2131952550)
                    val description = StringResources.string(composer, 2131952067)
                    val composerImpl8 = composer as q_2
                    composerImpl8.U(-1863709071)
                    // Both removal tasks are keyed on memberItem. The first pairs state with owner
                    // and index 0, and the second pairs context with settings and index 1, so a
                    // new item rebuilds both.
                    val invalid5 = composerImpl8.f(memberItem)
                    var next10 = composerImpl8.K()
                    val empty2 = a0.l.a
                    if (invalid5 || next10 == empty2) {
                        val owner2 = owner as c0_2<*>
                        val callback16 = state as c0_2<*>?
                        next10 = ChannelRemovalTask(memberItem, callback16, owner2, 0)
                        composerImpl8.e0(next10)
                    }
                    val callback17 = next10 as Function0<Unit>
                    composerImpl8.p(false)
                    composerImpl8.U(-1863719833)
                    val invalid6 = composerImpl8.f(memberItem)
                    var next11 = composerImpl8.K()
                    if (invalid6 || next11 == empty2) {
                        val settings2 = settings as c0_2<*>
                        val context2 = context as c0_2<*>?
                        next11 = ChannelRemovalTask(memberItem, context2, settings2, 1)
                        composerImpl8.e0(next11)
                    }
                    val callback18 = next11 as Function0<Unit>
                    composerImpl8.p(false)
                    // d_2.f receives the base modifier, both strings, the first task, a null and
                    // the second task, together with 37.
                    val parameter2 = androidx.compose.foundation.d_2.f(
                        modifier,
                        title,
                        description,
                        callback17,
                        null,
                        callback18,
                        37,
                    )
                    // Branch 4 passes the member, the possibly null user, data, the user id and
                    // the value from d_2.f, with 72. Branch 5 passes null for the member and uses
                    // 70.
                    com.bumptech.glide.d_2.h(
                        member,
                        user,
                        data as String?,
                        id,
                        parameter2,
                        null,
                        composerImpl8,
                        72,
                        32,
                    )
                }
                return Unit
            }
            // Branch 5 mirrors branch 4 for a UserItem. The user comes straight from the item, so
            // there is no AppState lookup and user is non-null.
            5 -> {
                val composer = p2 as m_2
                val hash = (p3 as Number).toInt()
                if ((hash and 81) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    val callback2 = callback as UserItem
                    val user = callback2.user
                    val userId = user.id
                    val modifier = o_2.c
                    val title = StringResources.string(composer, 2131952550)
                    val description = StringResources.string(composer, 2131952067)
                    val composerImpl11 = composer as q_2
                    composerImpl11.U(-1863673314)
                    // Both UserRemovalTask objects are keyed on the UserItem, with the same slot
                    // pairs and indices 0 and 1 as the MemberItem tasks in branch 4.
                    val invalid9 = composerImpl11.f(callback2)
                    var next14 = composerImpl11.K()
                    val empty3 = a0.l.a
                    if (invalid9 || next14 == empty3) {
                        val callback30 = owner as c0_2<*>
                        val data5 = state as c0_2<*>?
                        next14 = UserRemovalTask(callback2, data5, callback30, 0)
                        composerImpl11.e0(next14)
                    }
                    val callback31 = next14 as Function0<Unit>
                    composerImpl11.p(false)
                    composerImpl11.U(-1863683212)
                    val invalid10 = composerImpl11.f(callback2)
                    var next15 = composerImpl11.K()
                    if (invalid10 || next15 == empty3) {
                        val callback28 = settings as c0_2<*>
                        val data2 = context as c0_2<*>?
                        next15 = UserRemovalTask(callback2, data2, callback28, 1)
                        composerImpl11.e0(next15)
                    }
                    val callback33 = next15 as Function0<Unit>
                    composerImpl11.p(false)
                    val parameter4 = androidx.compose.foundation.d_2.f(
                        modifier,
                        title,
                        description,
                        callback31,
                        null,
                        callback33,
                        37,
                    )
                    com.bumptech.glide.d_2.h(
                        null,
                        user,
                        data as String?,
                        userId,
                        parameter4,
                        null,
                        composerImpl11,
                        70,
                        32,
                    )
                }
                return Unit
            }
            else -> {
                // The else branch serves the Member constructor, which passes 6. It opens one
                // column group on n8.q_2.s(o_2.c, ...), emits three ListItemKt.OptionRow entries
                // and closes the group with p(true).
                val composer = p2 as m_2
                val hash = (p3 as Number).toInt()
                if ((hash and 81) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    val parameter = n8.q_2.s(o_2.c, n8.q_2.o(composer))
                    val indicator2 = z_2.a(D.l.c, m0.b_2.m, composer, 0)
                    val composerImpl = composer as q_2
                    val rememberedValue6 = composerImpl.P
                    val next16 = composerImpl.m()
                    val parameter11 = m0.a_2.d(composer, parameter)
                    val nodeFactory = k.b
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    a0.d_2.I(composer, indicator2, k.g)
                    a0.d_2.I(composer, next16, k.f)
                    val setCompositeKey = k.j
                    if (composerImpl.O || composerImpl.K() != rememberedValue6) {
                        kotlin.text.g_2.v(rememberedValue6, composerImpl, rememberedValue6, setCompositeKey)
                    }
                    a0.d_2.I(composer, parameter11, k.d)
                    // Each OptionRow takes one text and icon pair from ComposableLambdas: first,
                    // second and third in order.
                    val leadingRowIcon = ComposableLambdas.firstOptionText
                    val badge = ComposableLambdas.firstOptionIcon
                    // Member may be null here, as the constructor declared it Member?.
                    val callback21 = state as Member?
                    val owner2 = owner as f_2
                    val context2 = context as Context
                    val data6 = data as I4_2
                    val callback22 = callback as Function1<*, *>
                    val settings7 = settings as q0_2
                    // All three OptionAction calls receive the same six values with the Member
                    // first. The other five appear in a different order in each call, and that
                    // order is the only thing besides text and icon that separates the three rows.
                    // The options are built fresh on every pass.
                    ListItemKt.OptionRow(
                        leadingRowIcon,
                        badge,
                        OptionAction(callback21, owner2, context2, data6, callback22, settings7),
                        null,
                        null,
                        null,
                        false,
                        false,
                        composer,
                        54,
                        248,
                    )
                    ListItemKt.OptionRow(
                        ComposableLambdas.secondOptionText,
                        ComposableLambdas.secondOptionIcon,
                        OptionAction(callback21, context2, owner2, settings7, data6, callback22),
                        null,
                        null,
                        null,
                        false,
                        false,
                        composer,
                        54,
                        248,
                    )
                    ListItemKt.OptionRow(
                        ComposableLambdas.thirdOptionText,
                        ComposableLambdas.thirdOptionIcon,
                        OptionAction(callback21, settings7, context2, owner2, data6, callback22),
                        null,
                        null,
                        null,
                        false,
                        false,
                        composer,
                        54,
                        248,
                    )
                    // Closes the column group opened by the Y() above.
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
