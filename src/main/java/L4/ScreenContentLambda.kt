/*
 * Emits one of twenty-six composable blocks, picked by switchId, and a surface wrapper for any
 * other id; every block reads or writes the one StateHolder it was given. invoke takes the
 * composer and the changed flags. It skips the whole block when the flags and the composer allow
 * it; otherwise it emits the block by calling the composer directly. Most blocks build a callback
 * around state once, keep it in the composer's slot table inside a keyed group, and pass it to a
 * widget call. Layout blocks instead open nodes with startNode, set measure policy, local values,
 * key hash and modifier, emit their children, and close each node with endGroup(true). Block 13
 * and the fallback nest more ScreenContentLambda instances over the same state, with ids 12 and
 * 25.
 */
package L4

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.N6_2
import androidx.compose.material3.P1_2
import androidx.compose.material3.P6_2
import androidx.compose.material3.T
import androidx.compose.material3.d5_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.o3_2
import androidx.compose.material3.u0_2
import androidx.compose.material3.y6_2
import clicks.ClickAction
import containers.Containers
import draw.Clipping
import editor.EditorAction
import editor.EditorButtonTexts
import editor.EditorLabels
import editor.EditorTexts
import fields.TextFields
import fonts.AppFonts
import graphics.Shapes
import insets.Insets
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicy
import layout.Columns
import layout.LayoutElements
import layout.RowPolicy
import layout.Rows
import markdown.MarkdownView
import models.Entry
import node.NodeFactory
import node.NodeOps
import node.NodeSetter
import options.OptionTexts
import panels.PanelContent
import previews.Previews
import report.ReportAction
import report.ReportTexts
import reporttexts.ReportButtonText
import reporttexts.SendButtonText
import reporttexts.SubmitButtonText
import resources.Painters
import runtime.ComposerDefaults
import runtime.EmptyMarker
import runtime.LocalKey
import runtime.LocalValueMap
import runtime.StateHolder
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.Updaters
import settings.SettingsTexts
import setters.StateSetter
import shapes.RoundedShapes
import strings.Strings
import text.TextStyles
import toggles.StateAction
import ui.Alignments
import ui.ModifierChain
import ui.ModifierRoot
import ui.Modifiers
import ui.VerticalAlignment

/**
 * Composable content blocks that all read [state]; [switchId] selects the block.
 */
class ScreenContentLambda(val state: StateHolder, val switchId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * This is the two-argument function entry point. composerArg must be a UiComposerImpl and
     * changedArg a Number, or the casts throw ClassCastException. The method keeps no state
     * besides state and switchId, and every branch falls through to return Unit. It must run
     * inside a composition, because each branch reads and writes the composer's slots in a fixed
     * order. A given switchId has to produce the same sequence of groups on every pass so that
     * stored slots line up.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Every block skips its work when its inputs are unchanged and the composer allows skipping.
        when (switchId) {
            0 -> {
                val composer = composerArg as UiComposer
                // The mask 0xb keeps bits 0, 1 and 3 of the changed flags, and skipping needs
                // exactly bit 1 among them. For example, changed = 2 gives 2 and 0xb = 2, so the
                // group is skipped when isSkipping() is true. changed = 3 gives 3 and changed = 10
                // gives 10, so in those cases the block runs. skipGroup() moves the composer past
                // the slots written last time instead of emitting them again.
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(-175292140)
                    // nextValue() reads the slot at the current position. On the first composition
                    // that slot holds ComposerDefaults.empty, so a new ClickAction is built and
                    // stored, and every later pass gets the same object back. This gives the
                    // callback a stable identity, so the widget call below sees an unchanged
                    // argument across recompositions.
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        remembered = ClickAction(state, 12)
                        // The stored callback keeps the StateHolder it was built with; it is not
                        // rebuilt if this block later runs under a different state object.
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    // endGroup(false) closes the group opened by startGroup just above. Closing it
                    // before T.n keeps the widget's own slots outside the remember group.
                    impl.endGroup(false)
                    // Blocks 2, 14, 16, 18, 19 and 21 repeat this exact call shape with the same
                    // trailing integers, differing only in the remembered callback and the label
                    // object.
                    T.n(function, null, false, null, null, null, null, null, null, ScreenTexts.label, impl, 805306374, 510)
                }
            }
            1 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // Outer column, with a top arrangement and start alignment under the bare
                    // ModifierRoot.instance. It holds a spacer followed by an inner column.
                    val modifier = ModifierRoot.instance
                    val columnPolicy: ColumnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val impl = composer as UiComposerImpl
                    // groupKeyHash, localValues() and the materialized modifier are all captured
                    // before startNode. The values later written into the node therefore come from
                    // the composer as it stands at this point.
                    val keyHash = impl.groupKeyHash
                    val localMap: LocalValueMap = impl.localValues()
                    val materialized: ModifierChain = Modifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeOps.create
                    impl.startNode()
                    // inserting is true the first time this position is composed, so a node is
                    // built from the factory. On later passes the existing node is reused and only
                    // the setters below can change it. The setters act on the current node, so
                    // they have to follow this step.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    val setMeasurePolicy: NodeSetter = NodeOps.setMeasurePolicy
                    // Updaters.set writes the column policy into the current node through
                    // setMeasurePolicy. The local map and the materialized modifier reach the node
                    // the same way a few lines below.
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap: NodeSetter = NodeOps.setLocalMap
                    Updaters.set(composer, localMap, setLocalMap)
                    val setKeyHash: NodeSetter = NodeOps.setKeyHash
                    // The key hash is written when the node is new or when the stored value
                    // differs. On a first pass inserting is true, so the hash is written without
                    // reading the slot. On a recomposition whose stored hash equals keyHash,
                    // nothing is written.
                    if (impl.inserting || impl.nextValue() != keyHash) {
                        kotlin.text.g_2.v(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier: NodeSetter = NodeOps.setModifier
                    Updaters.set(composer, materialized, setModifier)
                    // One spacing value, 16f, feeds both the spacer below and the inner column's
                    // spacedBy arrangement, so changing it moves both.
                    val spacing = 16f
                    LayoutElements.spacer(composer, androidx.compose.foundation.layout.c_2.n(modifier, spacing))
                    // Inner column, with spacedBy(16f) and horizontally centred children. It
                    // holds, in order, a clipped box, the numeric text and the d5_2.b call.
                    val innerPolicy: ColumnPolicy =
                        Columns.measurePolicy(Arrangements.spacedBy(spacing), Alignments.centerHorizontally, composer, 54)
                    val innerKeyHash = impl.groupKeyHash
                    val innerLocalMap: LocalValueMap = impl.localValues()
                    val innerMaterialized: ModifierChain = Modifiers.materialize(composer, modifier)
                    // The inner node repeats the outer create-or-reuse and setter sequence,
                    // reusing the factory and setter references fetched above. It still gets its
                    // own policy, locals, key hash and modifier.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    Updaters.set(composer, innerPolicy, setMeasurePolicy)
                    Updaters.set(composer, innerLocalMap, setLocalMap)
                    if (impl.inserting || impl.nextValue() != innerKeyHash) {
                        kotlin.text.g_2.v(innerKeyHash, impl, innerKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, innerMaterialized, setModifier)
                    // Preview box whose corner percentage follows the slider value
                    val clipped: ModifierChain =
                        Clipping.clip(modifier, RoundedShapes.percent((state.value as Number).toFloat().toInt()))
                    // The primary colour is read from the local colour scheme through the
                    // composer, so the value passed to a_2.b follows whatever scheme the
                    // surrounding composition provides.
                    val localColorScheme: LocalKey = ColorSchemeKt.getLocalColorScheme()
                    val colorImpl = composer as UiComposerImpl
                    // The clipped modifier takes state.value truncated to an Int percent, so 12.7
                    // gives 12. It goes with the primary colour and Shapes.rectangle into a_2.b,
                    // and that result goes with 64f into c_2.n. No child content is given to
                    // Boxes.box.
                    Boxes.box(
                        androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.a_2.b(
                                clipped,
                                (colorImpl.read(localColorScheme) as ColorScheme).getPrimary_0d7_KjU(),
                                Shapes.rectangle
                            ),
                            64f
                        ),
                        composer,
                        0
                    )
                    // The same truncated value is shown as text, so 12.7 displays as "12". The
                    // style copies the one read through P6_2.a and adds the OpenType "tnum"
                    // tabular-figures feature, so digits keep equal widths as the number changes.
                    y6_2.b(
                        (state.value as Number).toFloat().toInt().toString(), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.copy(
                            (colorImpl.read(P6_2.a) as N6_2).m, 0L, 0L, null, null, "tnum", 0L, 0, 0L, null, null,
                            16777151
                        ),
                        composer, 0, 0, 65534
                    )
                    // Here state.value is read as a plain Float without truncation. The value
                    // handed to d5_2.b keeps its fraction, while the corner percent and the text
                    // drop it.
                    val sliderValue = (state.value as Number).toFloat()
                    impl.startGroup(-566057821)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        // StateSetter(state, 4) is remembered like the click callbacks and cast to
                        // Function1<Float, Unit>, so d5_2.b receives a stable callback that takes
                        // a Float.
                        remembered = StateSetter(state, 4)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function1<Float, Unit>
                    impl.endGroup(false)
                    d5_2.b(sliderValue, function, null, false, 0.0f..50.0f, 51, null, null, null, composer, 196656, 460)
                    // The two endGroup(true) calls close the nodes in the reverse order of
                    // opening: first the inner column, then the outer one. Dropping either would
                    // leave the composer's group stack unbalanced for everything emitted
                    // afterwards.
                    impl.endGroup(true)
                    impl.endGroup(true)
                }
            }
            2 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(1491677794)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        // This follows the same remember-then-call pattern as block 0, with a
                        // ReportAction built from code 1 and labelled by ReportTexts.label.
                        remembered = ReportAction(state, 1)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    T.n(function, null, false, null, null, null, null, null, null, ReportTexts.label, impl, 805306374, 510)
                }
            }
            3 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(-1464468208)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        remembered = ReportAction(state, 9)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    // Blocks 3, 5 and 7 differ only in the ReportAction code (9, 11 or 13) and the
                    // text object. All three pass the same "report_send" string through a_2.a, so
                    // that string alone cannot tell them apart.
                    T.n(
                        function, androidx.compose.ui.platform.a_2.a(ModifierRoot.instance, "report_send"), false, null,
                        null, null, null, null, null, SendButtonText.content, impl, 805306422, 508
                    )
                }
            }
            4 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // state.value must be a non-null Boolean here, or the cast fails before
                    // o1_2.a.a is reached. Blocks 6 and 8 make the identical call.
                    o1_2.a.a(state.value as Boolean, null, composer, 0)
                }
            }
            5 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(1515653999)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        remembered = ReportAction(state, 11)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    // This variant is labelled by SubmitButtonText.content and uses ReportAction
                    // code 11. Its modifier string is the same as in block 3.
                    T.n(
                        function, androidx.compose.ui.platform.a_2.a(ModifierRoot.instance, "report_send"), false, null,
                        null, null, null, null, null, SubmitButtonText.content, impl, 805306422, 508
                    )
                }
            }
            6 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    o1_2.a.a(state.value as Boolean, null, composer, 0)
                }
            }
            7 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(-1510864747)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        remembered = ReportAction(state, 13)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    // This variant is labelled by ReportButtonText.content and uses ReportAction
                    // code 13. Its modifier string is the same as in blocks 3 and 5.
                    T.n(
                        function, androidx.compose.ui.platform.a_2.a(ModifierRoot.instance, "report_send"), false, null,
                        null, null, null, null, null, ReportButtonText.content, impl, 805306422, 508
                    )
                }
            }
            8 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    o1_2.a.a(state.value as Boolean, null, composer, 0)
                }
            }
            9 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // ComposableLambdas.remember keys PanelContent(state, 3) with 1382236518 in
                    // this composer, so o3_2.a gets the same content object across recompositions.
                    o3_2.a(
                        null, 0L, 0L, 0.0f, null,
                        ComposableLambdas.remember(1382236518, PanelContent(state, 3), composer), composer, 196608
                    )
                }
            }
            10 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // This has the same shape as block 9, but it hands PanelContent(state, 4) to
                    // LayoutElements.container under its own remember key.
                    LayoutElements.container(
                        null, null, false,
                        ComposableLambdas.remember(1005211723, PanelContent(state, 4), composer), composer, 3072, 7
                    )
                }
            }
            11 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // state.value must be a String or null here. null leads to the placeholder
                    // text, and any string leads to the MarkdownView output.
                    val value = state.value as String?
                    val impl = composer as UiComposerImpl
                    // The keyed group wraps only the rendering branch. Its contents switch between
                    // empty and a MarkdownView subtree as the value moves between null and text,
                    // while the placeholder call sits outside the group.
                    impl.startGroup(51233972)
                    val unit: Unit?
                    if (value == null) {
                        unit = null
                    } else {
                        MarkdownView.render(value, ModifierRoot.instance, impl, 48, 0)
                        // unit only records whether rendering happened; it is set to Unit only on
                        // the non-null path.
                        unit = Unit
                    }
                    impl.endGroup(false)
                    // unit is null exactly when value was null, so the placeholder is composed
                    // only when nothing was rendered, never both.
                    if (unit == null) {
                        y6_2.b(
                            "Submit some Markdown and see the output.", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, impl, 6, 0, 131070
                        )
                    }
                }
            }
            12 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else if (state.value as Boolean) {
                    val impl = composer as UiComposerImpl
                    // Each branch has its own group key. Flipping state.value between true and
                    // false therefore swaps one group for the other rather than updating the same
                    // group in place, and each branch loads its own painter and string.
                    impl.startGroup(1526925196)
                    P1_2.a(Painters.load(impl, 2131230997), Strings.resolve(impl, 2131951911), null, 0L, impl, 8, 12)
                    impl.endGroup(false)
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(1527274256)
                    P1_2.a(Painters.load(impl, 2131230995), Strings.resolve(impl, 2131952438), null, 0L, impl, 8, 12)
                    impl.endGroup(false)
                }
            }
            13 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(-1092690367)
                    var remembered = impl.nextValue()
                    val empty: EmptyMarker = ComposerDefaults.empty
                    if (remembered === empty) {
                        // StateAction(state, 0) is remembered as the click callback. The local
                        // empty holds ComposerDefaults.empty for the same identity check that the
                        // other blocks write inline.
                        remembered = StateAction(state, 0)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    // The lambda passed to T.h is a remembered ScreenContentLambda over the same
                    // state with id 12. It composes block 12's painter-and-string pair, which
                    // flips with state.value.
                    T.h(
                        function, null, false, null, null, null,
                        ComposableLambdas.remember(1431319837, ScreenContentLambda(state, 12), impl), impl,
                        1572870, 62
                    )
                }
            }
            14 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(1624282149)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        // This is the same remember pattern with StateAction code 4; block 16
                        // below uses code 7 with SettingsTexts.label.
                        remembered = StateAction(state, 4)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    T.n(function, null, false, null, null, null, null, null, null, OptionTexts.label, impl, 805306374, 510)
                }
            }
            15 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // The cast is to String?, so a null state.value is passed on as null together
                    // with AppFonts.family to y6_2.b.
                    y6_2.b(
                        state.value as String?, null, 0L, 0L, null, null, AppFonts.family, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1572864, 0, 131006
                    )
                }
            }
            16 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(-1871512159)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        remembered = StateAction(state, 7)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    T.n(function, null, false, null, null, null, null, null, null, SettingsTexts.label, impl, 805306374, 510)
                }
            }
            17 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // This column holds a resolved title string, an 8f spacer and a labelled text
                    // field bound to state. It opens one node, closed by the single endGroup(true)
                    // at the end of the block.
                    val modifier = ModifierRoot.instance
                    val columnPolicy: ColumnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val impl = composer as UiComposerImpl
                    val keyHash = impl.groupKeyHash
                    val localMap: LocalValueMap = impl.localValues()
                    val materialized: ModifierChain = Modifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeOps.create
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    Updaters.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    Updaters.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash: NodeSetter = NodeOps.setKeyHash
                    if (impl.inserting || impl.nextValue() != keyHash) {
                        kotlin.text.g_2.v(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeOps.setModifier)
                    y6_2.b(
                        Strings.resolve(composer, 2131951653), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                    // The spacer's modifier comes from c_2.f with 8f, unlike the c_2.n call used
                    // for the spacer in block 1.
                    LayoutElements.spacer(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8f))
                    val label = Strings.resolve(composer, 2131951654)
                    val value = state.value as String?
                    impl.startGroup(-749905283)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        // StateSetter(state, 23) is remembered and cast to Function1<String,
                        // Unit>, so text edits are handed back as String values.
                        remembered = StateSetter(state, 23)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function1<String, Unit>
                    impl.endGroup(false)
                    // The field shows state.value as String? and writes changes back through the
                    // remembered setter. Its label is resolved again on every pass.
                    TextFields.labeled(value, label, function, null, 0, 0, null, false, false, composer, 384, 504)
                    impl.endGroup(true)
                }
            }
            18 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(-541737323)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        // Blocks 18 to 21 build EditorAction callbacks with codes 1, 2, 3 and 6
                        // respectively, each remembered under its own group key.
                        remembered = EditorAction(state, 1)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    T.n(function, null, false, null, null, null, null, null, null, EditorTexts.label, impl, 805306374, 510)
                }
            }
            19 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(1804429138)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        remembered = EditorAction(state, 2)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    T.n(function, null, false, null, null, null, null, null, null, EditorButtonTexts.primary, impl, 805306374, 510)
                }
            }
            20 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(1804465458)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        remembered = EditorAction(state, 3)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    // Block 20 alone calls T.b instead of T.n, with the same trailing arguments
                    // and EditorButtonTexts.secondary.
                    T.b(function, null, false, null, null, null, null, null, null, EditorButtonTexts.secondary, impl, 805306374, 510)
                }
            }
            21 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(1168072213)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        remembered = EditorAction(state, 6)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    impl.endGroup(false)
                    T.n(function, null, false, null, null, null, null, null, null, EditorLabels.label, impl, 805306374, 510)
                }
            }
            22 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // This column holds a title text followed by a row with u0_2.a and a label.
                    // Two nodes are opened, so the two endGroup(true) calls at the end close the
                    // row first and then the column.
                    val modifier = ModifierRoot.instance
                    val columnPolicy: ColumnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val impl = composer as UiComposerImpl
                    val keyHash = impl.groupKeyHash
                    val localMap: LocalValueMap = impl.localValues()
                    val materialized: ModifierChain = Modifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeOps.create
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    val setMeasurePolicy: NodeSetter = NodeOps.setMeasurePolicy
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap: NodeSetter = NodeOps.setLocalMap
                    Updaters.set(composer, localMap, setLocalMap)
                    val setKeyHash: NodeSetter = NodeOps.setKeyHash
                    if (impl.inserting || impl.nextValue() != keyHash) {
                        kotlin.text.g_2.v(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier: NodeSetter = NodeOps.setModifier
                    Updaters.set(composer, materialized, setModifier)
                    y6_2.b(
                        Strings.resolve(composer, 2131952330), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                    // The row's modifier starts from c_2.d(modifier, 1.0f) and then goes through
                    // a_2.n with 16f in its second position and zero in the other three. The title
                    // text above uses none of this.
                    val fullWidth: ModifierChain = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val zero = 0f
                    val rowModifier: ModifierChain =
                        androidx.compose.foundation.layout.a_2.n(fullWidth, zero, 16f, zero, zero)
                    val centerVertically: VerticalAlignment = Alignments.centerVertically
                    // The row uses a start arrangement with vertically centred children, so the
                    // u0_2.a call and the label share one vertical centre line.
                    val rowPolicy: RowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = impl.groupKeyHash
                    val rowLocalMap: LocalValueMap = impl.localValues()
                    val rowMaterialized: ModifierChain = Modifiers.materialize(composer, rowModifier)
                    // The row node goes through the same create-or-reuse step and setters as the
                    // column, using the row's own policy, locals, key hash and materialized
                    // modifier.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    Updaters.set(composer, rowPolicy, setMeasurePolicy)
                    Updaters.set(composer, rowLocalMap, setLocalMap)
                    if (impl.inserting || impl.nextValue() != rowKeyHash) {
                        kotlin.text.g_2.v(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, rowMaterialized, setModifier)
                    // checked must be a non-null Boolean. The remembered StateSetter(state, 28) is
                    // cast to Function1<Boolean, Unit>, so changes from u0_2.a come back as a
                    // Boolean.
                    val checked = state.value as Boolean
                    impl.startGroup(1244411612)
                    var remembered = impl.nextValue()
                    if (remembered === ComposerDefaults.empty) {
                        remembered = StateSetter(state, 28)
                        impl.storeValue(remembered)
                    }
                    val function = remembered as Function1<Boolean, Unit>
                    impl.endGroup(false)
                    u0_2.a(checked, function, null, false, null, null, composer, 48, 60)
                    // The label's modifier comes from a_2.o with 4f in the first position and
                    // zeros after it; the label is the second child of the row.
                    y6_2.b(
                        Strings.resolve(composer, 2131952333),
                        androidx.compose.foundation.layout.a_2.o(modifier, 4f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068
                    )
                    impl.endGroup(true)
                    impl.endGroup(true)
                }
            }
            23 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // Nothing is emitted while state.value is null. A non-null string is shown in
                    // the error colour read from the local colour scheme through the composer.
                    val value = state.value as String?
                    if (value != null) {
                        val localColorScheme: LocalKey = ColorSchemeKt.getLocalColorScheme()
                        y6_2.b(
                            value, null,
                            ((composer as UiComposerImpl).read(localColorScheme) as ColorScheme).getError_0d7_KjU(), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                        )
                    }
                }
            }
            24 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // Blocks 24 and 25 are identical. state.value must hold an Entry with a
                    // non-null label, since label!! throws NullPointerException when either the
                    // Entry or its label is null.
                    val value = state.value as Entry?
                    val label: String? = if (value != null) {
                        value.label
                    } else {
                        null
                    }
                    Previews.show(label!!, null, composer, 0, 2)
                }
            }
            25 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    val value = state.value as Entry?
                    val label: String? = if (value != null) {
                        value.label
                    } else {
                        null
                    }
                    // Block 25 is also what the fallback branch nests inside its surface, so the
                    // same non-null label rule applies there.
                    Previews.show(label!!, null, composer, 0, 2)
                }
            }
            else -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // Any switchId outside 0 to 25, such as 26 or -1, lands here. It builds a
                    // Containers.surface padded by Insets.current(composer), whose content is a
                    // remembered ScreenContentLambda over the same state with id 25.
                    Containers.surface(
                        Insets.padding(ModifierRoot.instance, Insets.current(composer)),
                        ComposableLambdas.remember(1770437820, ScreenContentLambda(state, 25), composer),
                        composer, 48, 0
                    )
                }
            }
        }
        // The result carries no data; everything this method produces goes through the composer.
        return Unit
    }
}
