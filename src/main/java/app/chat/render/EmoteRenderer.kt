/*
 * Supplies composable content as a lambda over a String id, the Composer and changed flags, with
 * the branch picked by kind. Kind 0 looks the id up in ChatStore.users and emits a layout node
 * with the markdown background colour and vertical padding. Inside it goes a UserAvatar sized from
 * the current font size. Unknown ids get a string from n6.l.M instead of user data. Other kinds
 * ignore the id, build a modifier from the font size and pass it, with a ColorFillDrawer
 * remembered per background colour, to n3.d_2.a.
 */
package app.chat.render

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.times
import avatars.UserAvatar
import store.ChatStore

/**
 * density turns sp font sizes into dp. kind selects the branch: 0, 1, or any other value.
 */
class EmoteRenderer(
    val density: Density,
    val kind: Int,
) : Function3<String, Composer, Int, Unit> {
    override fun invoke(id: String, composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                var flags = changed

                // If the caller's bits under 0xE are all zero, nothing is known about id yet. The
                // composer is asked directly, and 4 (changed) or 2 (same) is merged in.
                if ((flags and 0xE) == 0) {
                    flags = flags or if (composer.changed(id)) 4 else 2
                }

                // The body is skipped only when the masked flags equal 18 and the composer allows
                // skipping. For example, changed = 16 with an unchanged id gives 16 or 2 = 18, so
                // the previous output is kept.
                if ((flags and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val props = ChatStore.users[id]
                    val markdownState = composer.consume(LocalMarkdownState)
                    val modifier = Modifier
                        .background(markdownState.colors.background, RectangleShape)
                        .padding(vertical = verticalPadding)

                    // centred box node that holds the avatar
                    val measurePolicy = D.s_2.e(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    // This must be matched by the endNode at the end of the branch. A new node is
                    // created only while inserting; otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a value onto the node only when inserting or when it
                    // differs from the stored one.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    if (props == null) {
                        // Each branch has its own group key, so switching between a missing and a
                        // known user replaces the avatar content instead of updating it in place.
                        composer.startReplaceGroup(1837761861)

                        val message = n6.l.M(composer, 2131952514)
                        val fontSize = composer.consume(LocalTextStyle).fontSize

                        // The avatar is 1.5 font sizes minus the padding on both sides, so avatar
                        // plus padding fills one and a half text lines. For example, 16sp at font
                        // scale 1 with 2dp padding gives 24dp - 4dp = 20dp.
                        val size = with(density) { (fontSize * 1.5).toDp() } - verticalPadding * 2

                        // The changed argument shifts id's flags left by three, masks with 0x70
                        // and adds 0x180. With flags = 4 that gives 32 or 384 = 416.
                        UserAvatar(
                            message, id, androidx.compose.foundation.layout.a_2.d(Modifier, 1.0f, true), null, null, null, size,
                            0.0f, null, false, null, null, composer, flags shl 3 and 0x70 or 0x180, 0, 4024
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1838168209)

                        // A null name or description becomes an empty string.
                        val name = props.name ?: ""
                        val alt = props.description ?: ""
                        val fontSize = composer.consume(LocalTextStyle).fontSize

                        val size = with(density) { (fontSize * 1.5).toDp() } - 2 * verticalPadding

                        UserAvatar(
                            name, alt, androidx.compose.foundation.layout.a_2.d(Modifier, 1.0f, true), null, props.avatar, null,
                            size, 0.0f, null, false, null, null, composer, 384, 0, 4008
                        )
                        composer.endReplaceGroup()
                    }

                    composer.endNode()
                }
                return
            }

            1 -> {
                // The id is not used here, so the skip test depends only on the caller's flags.
                // For example, changed = 16 while skipping keeps the previous output.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = composer.consume(LocalMarkdownState).colors.background
                    // The width is a quarter of the font size and the height is 1.5 times it. At
                    // 16sp and font scale 1 that is 4dp by 24dp.
                    val barWidth = composer.consume(LocalTextStyle).fontSize * 0.25
                    val widthModifier = androidx.compose.foundation.layout.c_2.r(Modifier, with(density) { barWidth.toDp() })
                    val lineHeight = composer.consume(LocalTextStyle).fontSize * 1.5
                    val modifier = androidx.compose.foundation.layout.c_2.f(widthModifier, with(density) { lineHeight.toDp() })
                    composer.startReplaceGroup(-1456238927)

                    // changed is evaluated on its own first, so its slot is read on every
                    // composition. The drawer is rebuilt only when the colour differs or nothing
                    // was stored yet.
                    val colorChanged = composer.changed(color.value.toLong())
                    var painter = composer.rememberedValue()
                    if (colorChanged || painter === Composer.Empty) {
                        painter = ColorFillDrawer(0, color)
                        composer.updateRememberedValue(painter)
                    }
                    val onDraw = painter as Function1<*, *>

                    composer.endReplaceGroup()
                    n3.d_2.a(modifier, onDraw, composer, 0)
                }

                return
            }

            else -> {
                // Same as kind 1 except for the group key and the 1 passed to ColorFillDrawer.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = composer.consume(LocalMarkdownState).colors.background
                    val barWidth = composer.consume(LocalTextStyle).fontSize * 0.25
                    val widthModifier = androidx.compose.foundation.layout.c_2.r(Modifier, with(density) { barWidth.toDp() })
                    val lineHeight = composer.consume(LocalTextStyle).fontSize * 1.5
                    val modifier = androidx.compose.foundation.layout.c_2.f(widthModifier, with(density) { lineHeight.toDp() })
                    composer.startReplaceGroup(-1456183567)

                    val colorChanged = composer.changed(color.value.toLong())
                    var painter = composer.rememberedValue()
                    if (colorChanged || painter === Composer.Empty) {
                        painter = ColorFillDrawer(1, color)
                        composer.updateRememberedValue(painter)
                    }
                    val onDraw = painter as Function1<*, *>

                    composer.endReplaceGroup()
                    n3.d_2.a(modifier, onDraw, composer, 0)
                }

                return
            }
        }
    }

}
