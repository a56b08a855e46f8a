/*
 * Renders one of three composable bodies chosen by kind, and reads its five untyped captured
 * values through casts that must match that kind. Kind 0 hosts a back stack entry: it remembers an
 * effect keyed on the entry and the navigator, registers that effect as a disposable effect, and
 * provides remembered entry content through a saveable state holder. Kind 1 builds a user card in
 * a constraint scope: it creates twelve references, then places a logo, five uppercase labels, a
 * name, a tag, a date, an avatar, a box and a footer, each with a remembered constraint block. Any
 * other kind forwards its five captured lambdas to a slot layout.
 */
package app.grid.scroll

import android.graphics.Bitmap
import android.icu.text.DateFormat
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SlotLayouts
import androidx.compose.material3.TextComponents
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.lambdas.NavBackStackEntry
import card.BetweenConstraint
import card.CardConstraints
import card.LinkedConstraint
import card.UserContent
import com.bumptech.glide.EntryOwners
import composable.ComposableLambda
import composable.ComposableLambdas
import constraint.ConstraintScope
import container.Boxes
import font.FontWeights
import graphics.BitmapImage
import host.EntryContent
import host.EntryEffect
import ids.IdTimestamps
import image.Images
import io.sentry.ReferencesHolder
import java.time.Instant
import java.util.Date
import java.util.Locale
import resources.PainterResources
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import saveable.SaveableStateHolder
import snapshot.MutableItemList
import strings.StringResources
import text.AnnotatedBuilder
import text.SpanStyle
import theme.Typefaces
import units.TextUnits
import v4.User

// The captured values mean different things depending on kind
class SessionInfoContent(
    val subject: Any?,
    val target: Any?,
    val holder: Any?,
    val data: Any?,
    val payload: Any?,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Every branch begins with the same skip test. When the low two bits of changed equal 2 and
     * the composer reports that it is skipping, the whole group is skipped. For example, changed =
     * 6 gives 6 and 3 = 2, so the group can be skipped, while changed = 7 gives 3 and never skips.
     * If kind does not match the captured values, the first cast fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    val entry = subject as NavBackStackEntry
                    // changedInstance tests the entry by identity and changed tests the navigator.
                    // A change in either one, or an empty slot on the first pass, rebuilds the
                    // effect, so the effect never keeps a stale entry or navigator.
                    val entryChanged = composerImpl.changedInstance(entry)
                    val navigator = target as HostNavigator
                    val anyChanged = entryChanged or composerImpl.changed(navigator)
                    var effect = composerImpl.rememberedValue()
                    if (anyChanged || effect === ComposerDefaults.EMPTY) {
                        effect = EntryEffect(data as MutableItemList<androidx.navigation.NavBackStackEntry>, entry, navigator, 1)
                        composerImpl.updateRememberedValue(effect)
                    }
                    // The disposable effect is keyed on the entry, so it starts again whenever a
                    // different entry is shown.
                    Effects.disposableEffect(entry, effect as (Any?) -> Any?, composerImpl)
                    // The content lambda is remembered under a fixed key and wraps the payload,
                    // cast to HostDestination, together with the entry.
                    val content = ComposableLambdas.rememberLambda(
                        -497631156,
                        EntryContent(1, payload as HostDestination, entry),
                        composerImpl,
                    )
                    // holder must be a SaveableStateHolder. The entry, the holder and the
                    // remembered content are passed together to EntryOwners.provide.
                    EntryOwners.provide(entry, holder as SaveableStateHolder, content, composerImpl, 384)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (subject as MutableState<Any?>).value = Unit
                    val scope = target as ConstraintScope
                    // Clear references left over from the previous pass
                    scope.layoutState.references.clear()
                    // The count is zeroed along with the cleared references, so on every pass the
                    // createRef calls below start from an empty scope instead of adding to the
                    // previous pass.
                    scope.referenceCount = 0
                    val composerImpl = composer as ComposerImpl
                    // Outer replace group for the whole card, closed by the last end(false) after
                    // the footer. Each nested startReplaceGroup below has its own end(false), so a
                    // new conditional or remembered slot needs a matching pair.
                    composerImpl.startReplaceGroup(1208838820)
                    var refsHolder = scope.refsHolder
                    // The references holder is built once and cached on the scope, so later passes
                    // reuse it instead of building a new one.
                    if (refsHolder == null) {
                        refsHolder = ReferencesHolder(scope, 15)
                        scope.refsHolder = refsHolder
                    }
                    val refScope = refsHolder.scope as ConstraintScope
                    // Twelve references are created in a fixed order. Each composable below is
                    // bound to exactly one of them, and constraint blocks point at the others
                    // through these values.
                    val logoRef = refScope.createRef()
                    val firstLabelRef = refScope.createRef()
                    val nameRef = refScope.createRef()
                    val secondLabelRef = refScope.createRef()
                    val tagRef = refScope.createRef()
                    val thirdLabelRef = refScope.createRef()
                    val dateRef = refScope.createRef()
                    val fourthLabelRef = refScope.createRef()
                    val avatarRef = refScope.createRef()
                    val fifthLabelRef = refScope.createRef()
                    val boxRef = refScope.createRef()
                    val footerRef = refScope.createRef()

                    // The logo takes half the width and uses the header block from
                    // CardConstraints. That block depends on no reference, so it is remembered
                    // only on the first pass.
                    val logoPainter = PainterResources.painterResource(composerImpl, 2131231147)
                    val modifier = Modifier
                    val logoModifier = modifier.fillMaxWidth(0.5f)
                    composerImpl.startReplaceGroup(-1623566506)
                    var logoConstraint = composerImpl.rememberedValue()
                    // EMPTY marks a slot with nothing remembered yet. Every remember step below
                    // compares against it by identity to decide whether to store a new value.
                    val empty = ComposerDefaults.EMPTY
                    if (logoConstraint === empty) {
                        logoConstraint = CardConstraints.header
                        composerImpl.updateRememberedValue(logoConstraint)
                    }
                    val logoBlock = logoConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    Images.image(
                        logoPainter, null, ConstraintScope.constrainAs(logoModifier, logoRef, logoBlock),
                        null, null, 0.0f, null, composerImpl, 56, 120,
                    )

                    // Each label is a string resource formatted with one number argument. It is
                    // uppercased with Locale.ROOT so the casing does not change with the device
                    // locale, and drawn at 12 sp with 1 sp letter spacing in the label typeface.
                    val firstLabel = StringResources.formatted(2131952526, arrayOf<Any?>(1), composerImpl)
                    val locale = Locale.ROOT
                    val firstLabelText = firstLabel.uppercase(locale)
                    val labelFont = Typefaces.label
                    val firstLabelSize = TextUnits.sp(12)
                    val firstLabelSpacing = TextUnits.sp(1)
                    composerImpl.startReplaceGroup(-1623550987)
                    // This block is built from the name reference and the number 1, and is rebuilt
                    // only when that reference changes or the slot is empty. The same pattern,
                    // using numbers 2 to 7, links the name, second label, tag, third label, date
                    // and fourth label each to the item that follows it.
                    val nameRefChanged = composerImpl.changed(nameRef)
                    var firstLabelConstraint = composerImpl.rememberedValue()
                    if (nameRefChanged || firstLabelConstraint === empty) {
                        firstLabelConstraint = LinkedConstraint(nameRef, 1)
                        composerImpl.updateRememberedValue(firstLabelConstraint)
                    }
                    val firstLabelBlock = firstLabelConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    TextComponents.text(
                        firstLabelText, ConstraintScope.constrainAs(modifier, firstLabelRef, firstLabelBlock),
                        0L, firstLabelSize, null, null, labelFont, firstLabelSpacing, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 14158848, 0, 130868,
                    )

                    var painter: BitmapPainter? = null
                    val user = data as User?
                    var name = user?.displayName ?: user?.username
                    composerImpl.startReplaceGroup(-1623544840)
                    if (name == null) {
                        name = StringResources.string(composerImpl, 2131952514)
                    }
                    composerImpl.end(false)
                    val nameSize = TextUnits.sp(24)
                    val titleWeight = FontWeights.titleWeight
                    // The name spans two thirds of the width at 24 sp in the title weight.
                    val nameModifier = modifier.fillMaxWidth(0.66f)
                    composerImpl.startReplaceGroup(-1623535498)
                    val secondLabelRefChanged = composerImpl.changed(secondLabelRef)
                    var nameConstraint = composerImpl.rememberedValue()
                    if (secondLabelRefChanged || nameConstraint === empty) {
                        nameConstraint = LinkedConstraint(secondLabelRef, 2)
                        composerImpl.updateRememberedValue(nameConstraint)
                    }
                    val nameBlock = nameConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    TextComponents.text(
                        name, ConstraintScope.constrainAs(nameModifier, nameRef, nameBlock),
                        0L, nameSize, null, titleWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 199680, 0, 131028,
                    )

                    val secondLabelText = StringResources.formatted(2131952530, arrayOf<Any?>(2), composerImpl)
                        .uppercase(locale)
                    val secondLabelSize = TextUnits.sp(12)
                    val secondLabelSpacing = TextUnits.sp(1)
                    composerImpl.startReplaceGroup(-1623518979)
                    val tagRefChanged = composerImpl.changed(tagRef)
                    var secondLabelConstraint = composerImpl.rememberedValue()
                    if (tagRefChanged || secondLabelConstraint === empty) {
                        secondLabelConstraint = LinkedConstraint(tagRef, 3)
                        composerImpl.updateRememberedValue(secondLabelConstraint)
                    }
                    val secondLabelBlock = secondLabelConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    TextComponents.text(
                        secondLabelText, ConstraintScope.constrainAs(modifier, secondLabelRef, secondLabelBlock),
                        0L, secondLabelSize, null, null, labelFont, secondLabelSpacing, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 14158848, 0, 130868,
                    )

                    composerImpl.startReplaceGroup(-1623512018)
                    // The tag is an annotated string with two spans: the username in the value
                    // weight, then # and the discriminator in the tag weight. For example,
                    // username abc and discriminator 0042 give abc#0042. With no user, a fixed
                    // fallback discriminator is used.
                    val builder = AnnotatedBuilder()
                    val valueWeight = FontWeights.valueWeight
                    builder.pushStyle(
                        SpanStyle(
                            0L, 0L, valueWeight, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65531,
                        )
                    )
                    val username = user?.username
                    // The username fallback lookup gets its own group nested inside the tag group,
                    // since it runs only when the user or the username is null.
                    composerImpl.startReplaceGroup(-1623508189)
                    val shownUsername = username ?: StringResources.string(composerImpl, 2131952514)
                    composerImpl.end(false)
                    builder.append(shownUsername)
                    // Each pop closes the style pushed just before it, so the username and
                    // discriminator styles cover separate ranges.
                    builder.pop()
                    builder.pushStyle(
                        SpanStyle(
                            0L, 0L, FontWeights.tagWeight, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65531,
                        )
                    )
                    val discriminator = user?.discriminator ?: "0000"
                    builder.append("#" + discriminator)
                    builder.pop()
                    val tagText = builder.build()
                    // Closes the tag group opened before the builder. The nested fallback group
                    // was closed earlier, so the pairs stay balanced.
                    composerImpl.end(false)
                    val tagSize = TextUnits.sp(24)
                    // Like the name, the tag spans two thirds of the width at 24 sp, but its
                    // weights come from the spans rather than a weight argument.
                    val tagModifier = modifier.fillMaxWidth(0.66f)
                    composerImpl.startReplaceGroup(-1623493546)
                    val thirdLabelRefChanged = composerImpl.changed(thirdLabelRef)
                    var tagConstraint = composerImpl.rememberedValue()
                    if (thirdLabelRefChanged || tagConstraint === empty) {
                        tagConstraint = LinkedConstraint(thirdLabelRef, 4)
                        composerImpl.updateRememberedValue(tagConstraint)
                    }
                    val tagBlock = tagConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    TextComponents.annotatedText(
                        tagText, ConstraintScope.constrainAs(tagModifier, tagRef, tagBlock),
                        0L, tagSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, null, composerImpl, 3072, 0, 262132,
                    )

                    val thirdLabelText = StringResources.formatted(2131952527, arrayOf<Any?>(3), composerImpl)
                        .uppercase(locale)
                    val thirdLabelSize = TextUnits.sp(12)
                    val thirdLabelSpacing = TextUnits.sp(1)
                    composerImpl.startReplaceGroup(-1623476995)
                    val dateRefChanged = composerImpl.changed(dateRef)
                    var thirdLabelConstraint = composerImpl.rememberedValue()
                    if (dateRefChanged || thirdLabelConstraint === empty) {
                        thirdLabelConstraint = LinkedConstraint(dateRef, 5)
                        composerImpl.updateRememberedValue(thirdLabelConstraint)
                    }
                    val thirdLabelBlock = thirdLabelConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    TextComponents.text(
                        thirdLabelText, ConstraintScope.constrainAs(modifier, thirdLabelRef, thirdLabelBlock),
                        0L, thirdLabelSize, null, null, labelFont, thirdLabelSpacing, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 14158848, 0, 130868,
                    )

                    // The date is formatted by the default ICU date instance. With no user, a
                    // fixed fallback id is passed to IdTimestamps.timestampOf, and the epoch
                    // milliseconds it returns are turned into a java.util.Date through Instant,
                    // the type this format call takes.
                    val dateFormat = DateFormat.getDateInstance()
                    val id = user?.id ?: "00000000000000000000000000"
                    // The id carries its creation time
                    val dateText = dateFormat.format(Date.from(Instant.ofEpochMilli(IdTimestamps.timestampOf(id))))
                    val dateSize = TextUnits.sp(24)
                    composerImpl.startReplaceGroup(-1623453270)
                    val fourthLabelRefChanged = composerImpl.changed(fourthLabelRef)
                    var dateConstraint = composerImpl.rememberedValue()
                    if (fourthLabelRefChanged || dateConstraint === empty) {
                        dateConstraint = LinkedConstraint(fourthLabelRef, 6)
                        composerImpl.updateRememberedValue(dateConstraint)
                    }
                    val dateBlock = dateConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    TextComponents.text(
                        dateText, ConstraintScope.constrainAs(modifier, dateRef, dateBlock),
                        0L, dateSize, null, valueWeight, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composerImpl, 199680, 0, 131028,
                    )

                    val fourthLabelText = StringResources.formatted(2131952529, arrayOf<Any?>(4), composerImpl)
                        .uppercase(locale)
                    val fourthLabelSize = TextUnits.sp(12)
                    val fourthLabelSpacing = TextUnits.sp(1)
                    composerImpl.startReplaceGroup(-1623437391)
                    val avatarRefChanged = composerImpl.changed(avatarRef)
                    var fourthLabelConstraint = composerImpl.rememberedValue()
                    if (avatarRefChanged || fourthLabelConstraint === empty) {
                        fourthLabelConstraint = LinkedConstraint(avatarRef, 7)
                        composerImpl.updateRememberedValue(fourthLabelConstraint)
                    }
                    val fourthLabelBlock = fourthLabelConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    TextComponents.text(
                        fourthLabelText, ConstraintScope.constrainAs(modifier, fourthLabelRef, fourthLabelBlock),
                        0L, fourthLabelSize, null, null, labelFont, fourthLabelSpacing, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 14158848, 0, 130868,
                    )

                    // The avatar bitmap is read from the payload state and wrapped in a
                    // BitmapPainter. When the state holds null, a drawable resource is shown
                    // instead, and that lookup sits in its own replace group.
                    val bitmap = (payload as MutableState<*>).value as Bitmap?
                    if (bitmap != null) {
                        painter = BitmapPainter(BitmapImage(bitmap))
                    }
                    composerImpl.startReplaceGroup(-1623430959)
                    val avatarPainter = painter ?: PainterResources.painterResource(composerImpl, 2131231148)
                    composerImpl.end(false)
                    // The avatar takes half the width and is made square by aspectRatio 1. It is
                    // placed by the picture block, which is remembered only on the first pass.
                    val avatarModifier = modifier.fillMaxWidth(0.5f).aspectRatio(1.0f, false)
                    composerImpl.startReplaceGroup(-1623419972)
                    var avatarConstraint = composerImpl.rememberedValue()
                    if (avatarConstraint === empty) {
                        avatarConstraint = CardConstraints.picture
                        composerImpl.updateRememberedValue(avatarConstraint)
                    }
                    val avatarBlock = avatarConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    Images.image(
                        avatarPainter, null, ConstraintScope.constrainAs(avatarModifier, avatarRef, avatarBlock),
                        null, null, 0.0f, null, composerImpl, 56, 120,
                    )

                    val fifthLabelText = StringResources.formatted(2131952528, arrayOf<Any?>(5), composerImpl)
                        .uppercase(locale)
                    val fifthLabelSize = TextUnits.sp(12)
                    val fifthLabelSpacing = TextUnits.sp(1)
                    composerImpl.startReplaceGroup(-1623404456)
                    // The fifth label sits between the first label and the box, so its block
                    // depends on two references and is rebuilt when either one changes. The two
                    // changed calls are joined with or rather than ||, so both always run and
                    // record their values.
                    val boundsChanged = composerImpl.changed(firstLabelRef) or composerImpl.changed(boxRef)
                    var fifthLabelConstraint = composerImpl.rememberedValue()
                    if (boundsChanged || fifthLabelConstraint === empty) {
                        fifthLabelConstraint = BetweenConstraint(firstLabelRef, boxRef)
                        composerImpl.updateRememberedValue(fifthLabelConstraint)
                    }
                    val fifthLabelBlock = fifthLabelConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    TextComponents.text(
                        fifthLabelText, ConstraintScope.constrainAs(modifier, fifthLabelRef, fifthLabelBlock),
                        0L, fifthLabelSize, null, null, labelFont, fifthLabelSpacing, null, null, 0L, 0,
                        false, 0, 0, null, null, composerImpl, 14158848, 0, 130868,
                    )

                    composerImpl.startReplaceGroup(-1623397488)
                    val fifthLabelRefChanged = composerImpl.changed(fifthLabelRef)
                    var boxConstraint = composerImpl.rememberedValue()
                    if (fifthLabelRefChanged || boxConstraint === empty) {
                        // The box is linked back to the fifth label with the number 0. Its content
                        // is a remembered lambda built from the same user, which may be null.
                        boxConstraint = LinkedConstraint(fifthLabelRef, 0)
                        composerImpl.updateRememberedValue(boxConstraint)
                    }
                    val boxBlock = boxConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    Boxes.box(
                        ConstraintScope.constrainAs(modifier, boxRef, boxBlock), null, false,
                        ComposableLambdas.rememberLambda(-1556332202, UserContent(user, 0), composerImpl),
                        composerImpl, 3072, 6,
                    )

                    // The footer shows a fixed literal at 16 sp in the title weight, placed by the
                    // footer block remembered on the first pass.
                    val footerSize = TextUnits.sp(16)
                    composerImpl.startReplaceGroup(-1623374152)
                    var footerConstraint = composerImpl.rememberedValue()
                    if (footerConstraint === empty) {
                        footerConstraint = CardConstraints.footer
                        composerImpl.updateRememberedValue(footerConstraint)
                    }
                    val footerBlock = footerConstraint as (Any?) -> Unit
                    composerImpl.end(false)
                    TextComponents.text(
                        "messenger.example", ConstraintScope.constrainAs(modifier, footerRef, footerBlock),
                        0L, footerSize, null, titleWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131028,
                    )
                    // Closes the outer card group opened before the references were read.
                    composerImpl.end(false)
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Every kind other than 0 and 1 ends up here. All five captured values must be
                    // composable lambdas, and they are passed in the order subject, target,
                    // holder, data, payload.
                    val thirdSlot = holder as ComposableLambda
                    val fifthSlot = payload as ComposableLambda
                    SlotLayouts.layout(
                        subject as ComposableLambda, target as ComposableLambda, thirdSlot,
                        data as ComposableLambda, fifthSlot, composer, 384,
                    )
                }
            }
        }
    }
}
