/*
 * Provides fixed rows for a lazy list as reusable composable lambdas. ChannelListItems picks its
 * content by kind, and the companion keeps one shared instance per kind. Each invoke receives the
 * item scope, the Composer and the changed flags, and skips its whole group when Compose allows
 * it. Otherwise kinds 0 and 1 call T.g on a full-width modifier, and kind 1 adds a spacer below
 * it. Kinds 2 and 4 emit a spacer as tall as the bottom window inset, and kind 3 lays out a padded
 * title and message.
 */
package app.channel

import androidx.compose.material3.N6_2
import androidx.compose.material3.P6_2
import androidx.compose.material3.T
import androidx.compose.material3.y6_2
import layout.Arrangements
import layout.MeasurePolicies
import layout.Spacers
import layout.WindowInsetsHolders
import lazylist.ItemScope
import node.NodeSetters
import platform.CompositionLocals
import resources.Strings
import runtime.ComposeHelpers
import runtime.Composer
import runtime.ComposerImpl
import style.TextAlign
import text.TextStyle
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import unit.Density
import util.UiHelpers

class ChannelListItems(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Every branch starts from the shared ModifierCompanion instance and keeps no state between
   * calls, so each companion singleton can be reused by any number of lists.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val modifier = ModifierCompanion.instance
    when (kind) {
      0 -> {
        p1 as ItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).getSkipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          T.g(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
              8f, 0.0f, 2), 0.0f, 0L, composer, 6, 6)
        }
        return Unit
      }
      1 -> {
        p1 as ItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).getSkipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
          val spacing = 4f
          // The same spacing value, 4f, goes to the l call and to the spacer's c_2.f modifier, so
          // changing it moves both.
          T.g(androidx.compose.foundation.layout.a_2.l(fillWidth, 8f, spacing), 0.0f, 0L, composer, 6, 6)
          Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
        }
        return Unit
      }
      2 -> {
        p1 as ItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).getSkipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          // spacer as tall as the bottom window inset
          val holder = WindowInsetsHolders.current(composer)
          val densityLocal = CompositionLocals.localDensity
          // The inset is read in pixels and converted with the current density to size the spacer
          // in dp; for example, a 63 px inset at density 2.625 becomes a 24 dp spacer.
          val density = (composer as ComposerImpl).consume(densityLocal) as Density
          Spacers.spacer(composer,
              androidx.compose.foundation.layout.c_2.f(modifier, density.toDp(holder.insets.getBottom(density))))
        }
        return Unit
      }
      3 -> {
        p1 as ItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).getSkipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val base = ModifierCompanion.instance
          val padding = 16f
          val paddedModifier = androidx.compose.foundation.layout.a_2.k(base, padding)
          val alignment = Alignments.contentAlignment
          val measurePolicy = MeasurePolicies.create(Arrangements.defaultArrangement, alignment, composer, 54)
          val impl = composer as ComposerImpl
          val keyHash = impl.compoundKeyHash
          val localMap = impl.currentCompositionLocalMap()
          val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
          val constructor = NodeSetters.constructor
          // emit the layout node holding both texts
          impl.startReusableNode()
          // A fresh node is created only while Compose is inserting new content; on recomposition
          // the existing node is reused, and the setters below update it in place.
          if (impl.inserting) {
            impl.createNode(constructor)
          } else {
            impl.useNode()
          }
          ComposeHelpers.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
          ComposeHelpers.set(composer, localMap, NodeSetters.setCompositionLocalMap)
          val setKeyHash = NodeSetters.setCompositeKeyHash
          // The composite key hash is written only for a new node or when the remembered value
          // differs, so an unchanged node skips this setter.
          if (impl.inserting || impl.rememberedValue() != keyHash) {
            kotlin.text.g_2.v(keyHash, impl, keyHash, setKeyHash)
          }
          ComposeHelpers.set(composer, materialized, NodeSetters.setModifier)
          val title = Strings.stringResource(composer, 2131952182)
          val typographyLocal = P6_2.a
          val titleStyle: TextStyle = (impl.consume(typographyLocal) as N6_2).m
          val fontSize = UiHelpers.sp(24)
          // The title uses the typography's m style at 24 sp, with bottom padding equal to the 16f
          // outer padding to separate it from the message, which uses the k style with no extra
          // modifier.
          y6_2.b(title, androidx.compose.foundation.layout.a_2.o(base, 0.0f, 0.0f, 0.0f, padding, 7), 0L, fontSize, null,
              null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 3120, 0, 65012)
          val message = Strings.stringResource(composer, 2131952181)
          val messageStyle: TextStyle = (impl.consume(typographyLocal) as N6_2).k
          y6_2.b(message, null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
              messageStyle, composer, 0, 0, 65022)
          // end(true) closes the node opened by startReusableNode; both texts must be emitted
          // between those two calls to become its children.
          impl.end(true)
        }
        return Unit
      }
      else -> {
        p1 as ItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).getSkipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val holder = WindowInsetsHolders.current(composer)
          val densityLocal = CompositionLocals.localDensity
          val density = (composer as ComposerImpl).consume(densityLocal) as Density
          Spacers.spacer(composer,
              androidx.compose.foundation.layout.c_2.f(modifier, density.toDp(holder.insets.getBottom(density))))
        }
        return Unit
      }
    }
  }

  companion object {
    @JvmField
    val paddedDivider = ChannelListItems(0)

    @JvmField
    val dividerWithSpacer = ChannelListItems(1)

    @JvmField
    val bottomInsetSpacer = ChannelListItems(2)

    @JvmField
    val emptyMessage = ChannelListItems(3)

    /**
     * Kind 4 has no branch of its own and falls through to else, as would any other kind passed to
     * the constructor.
     */
    @JvmField
    val trailingInsetSpacer = ChannelListItems(4)
  }
}
