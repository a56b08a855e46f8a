/*
 * Supplies twenty-six shared three-argument content lambdas that differ only by the index chosen
 * when each is constructed, and invoke switches on that index to decide what to emit. Each branch
 * casts the first argument to the scope type it expects, the second to the composer and the third
 * to an Int of change flags, so other argument types throw ClassCastException. Most branches first
 * test those flags and the composer's skipping state and, when both allow, call skipToGroupEnd
 * instead of emitting. Otherwise they look up a string resource or use a literal and pass it to
 * y6_2.b, some after an icon and an 8f spacer. The companion fields hold one instance per index,
 * so the same object can be passed wherever that content is needed.
 */
package app.account

import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.N6_2
import androidx.compose.material3.P1_2
import androidx.compose.material3.P6_2
import androidx.compose.material3.y6_2
import animation.AnimatedVisibilityScope
import graphics.Colors
import graphics.SolidBrush
import icons.IconsKt
import layout.ButtonScope
import layout.SheetHeaderScope
import layout.Spacer
import lazy.LazyItemScope
import modifier.ModifierCompanion
import path.PathBuilder
import resources.StringResources
import runtime.Composer
import runtime.ComposerImpl
import unit.Dp
import vector.ImageVectorBuilder
import vector.PathData
import kotlin.jvm.functions.Function3

/**
 * Composable content lambdas (sheet titles, button labels and icons), selected by [index].
 */
class ComposableLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The parameters are untyped because the class implements Function3 directly, and p3 is read
     * as a Number and converted with toInt, so a boxed Int is accepted. Nothing is returned, so
     * every visible effect goes through calls made with the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = ModifierCompanion.INSTANCE
        // Indexes 0 through 24 each have their own branch, and every other value, including the 25
        // held by the last companion field, falls to the else branch.
        when (index) {
            0 -> {
                // The cast result is unused; it only asserts the receiver type and throws if a
                // different scope is passed.
                p1 as SheetHeaderScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping happens only when the flags masked with 0x51 equal exactly 16 and the
                // composer reports skipping; changed = 16 gives 16 and may skip, while changed =
                // 17 gives 17, so the title is emitted again even if the composer is skipping.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is looked up through the composer on every call that is not
                    // skipped.
                    val title = StringResources.stringResource(composer, 2131951657)
                    // Unlike the button labels, this call passes a style, the f field of the
                    // current P6_2.a value, and ends with 65534 instead of 131070; indexes 8 and 9
                    // do the same.
                    y6_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false,
                        0, 0, null, ((composer as ComposerImpl).consume(P6_2.a) as N6_2).f,
                        composer, 0, 0, 65534
                    )
                }
            }

            // The button labels from here on share one shape: the 0x51 skip check, then a resource
            // string with no style argument and 131070 as the last value.
            1 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(
                        StringResources.stringResource(composer, 2131951655), null,
                        0L, 0L, null, null,
                        null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        null, composer, 0, 0,
                        131070
                    )
                }
            }

            // Indexes 2 and 19 read the same resource ID, so those two labels always show the same
            // text.
            2 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(
                        StringResources.stringResource(composer, 2131951683), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false,
                        0, 0, null, null, composer,
                        0, 0, 131070
                    )
                }
            }

            3 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(
                        StringResources.stringResource(composer, 2131951753), null, 0L, 0L, null,
                        null, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 0,
                        0, 131070
                    )
                }
            }

            // Index 4 is the only branch that builds its own icon; it then emits the icon, an 8f
            // spacer and a label, in that order.
            4 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The check-circle icon is built once and cached
                    var checkCircle = android.support.v4.media.session.b_2.c
                    // The icon is kept in the static field b_2.c, so the first call that is not
                    // skipped builds it and every later call, from any instance, reuses the stored
                    // object.
                    if (checkCircle == null) {
                        // Viewport and size are both 24 by 24, so the path coordinates below lie
                        // in a 24-unit square.
                        val builder = ImageVectorBuilder("Filled.CheckCircle", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        PathData.empty
                        val fill = SolidBrush(Colors.black)
                        val path = PathBuilder(12)
                        // The first four segments trace a circle of radius 10 around (12, 12):
                        // from (12, 2) a curve to (2, 12), then reflected curves to (12, 22), to
                        // (22, 12) and back to (12, 2).
                        path.moveTo(12f, 2f)
                        path.curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                        path.reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                        path.reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
                        path.reflectiveCurveTo(17.52f, 2f, 12f, 2f)
                        path.close()
                        // The second subpath is the check mark drawn as a closed outline: (10, 17)
                        // to (5, 12), to (6.41, 10.59), to (10, 14.17), to (17.59, 6.58), to (19,
                        // 8), then by (-9, 9) back to (10, 17).
                        path.moveTo(10f, 17f)
                        path.lineToRelative(-5f, -5f)
                        path.lineToRelative(1.41f, -1.41f)
                        path.lineTo(10f, 14.17f)
                        path.lineToRelative(7.59f, -7.59f)
                        path.lineTo(19f, 8f)
                        path.lineToRelative(-9f, 9f)
                        path.close()
                        // Both subpaths go into one path with the solid black fill.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        // Storing the built vector back into the static field is what makes the
                        // null check pass next time; without that store the icon would be rebuilt
                        // on every call.
                        checkCircle = builder.build()
                        android.support.v4.media.session.b_2.c = checkCircle
                    }
                    // The cached vector goes to P1_2.b, the same call indexes 5 and 6 use for
                    // icons they obtain elsewhere.
                    P1_2.b(
                        checkCircle,
                        null, null, 0L, composer,
                        48, 12
                    )
                    // The spacer sits between icon and label, so changing the 8f value changes
                    // only the gap between them.
                    Spacer.emit(composer, c_2.r(modifier, 8f))
                    y6_2.b(
                        StringResources.stringResource(composer, 2131951761), null, 0L, 0L, null,
                        null, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 0,
                        0, 131070
                    )
                }
            }

            // Index 5 has index 4's layout but calls com.bumptech.glide.d_2.y() for its icon on
            // each call, with no cache in this class.
            5 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P1_2.b(com.bumptech.glide.d_2.y(), null, null, 0L, composer, 48, 12)
                    Spacer.emit(composer, c_2.r(modifier, 8f))
                    y6_2.b(
                        StringResources.stringResource(composer, 2131951749), null, 0L, 0L, null,
                        null, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0,
                        131070
                    )
                }
            }

            // Index 6 matches index 5 except for its icon source, c_2.w() in the same package, and
            // its label resource.
            6 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P1_2.b(
                        com.bumptech.glide.c_2.w(),
                        null,
                        null, 0L, composer, 48,
                        12
                    )
                    Spacer.emit(composer, c_2.r(modifier, 8f))
                    y6_2.b(
                        StringResources.stringResource(composer, 2131951747), null, 0L, 0L, null,
                        null, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 0,
                        0, 131070
                    )
                }
            }

            // Index 7 is a label with no icon, using the plain button shape.
            7 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(
                        StringResources.stringResource(composer, 2131952443), null, 0L, 0L, null,
                        null, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 0,
                        0, 131070
                    )
                }
            }

            // Index 8 shows a fixed English literal rather than a resource, with the same style
            // lookup as index 0, and passes 6 where the resource branches pass 0.
            8 -> {
                p1 as SheetHeaderScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Because the text is a literal, changing it here is the only way to change
                    // this title.
                    y6_2.b(
                        "Inspect AST", null,
                        0L, 0L, null, null,
                        null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        ((composer as ComposerImpl).consume(P6_2.a) as N6_2).f,
                        composer, 6, 0, 65534
                    )
                }
            }

            // Index 9 repeats index 0 with a different title resource, including the same style
            // read.
            9 -> {
                p1 as SheetHeaderScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = StringResources.stringResource(composer, 2131951707)
                    y6_2.b(
                        title, null, 0L, 0L, null,
                        null, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, ((composer as ComposerImpl).consume(P6_2.a) as N6_2).f,
                        composer, 0, 0, 65534
                    )
                }
            }

            // Indexes 10, 11 and 16 to 19 and the else branch differ only in the resource ID they
            // read.
            10 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(StringResources.stringResource(composer, 2131952084), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            11 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(StringResources.stringResource(composer, 2131952082), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Indexes 12 to 14 use literal labels and pass 6 in the same slot as index 8, where
            // resource labels pass 0.
            12 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            13 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b("I dare to try!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            14 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b("I shall not risk it.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            // Index 15 emits nothing: it only runs the skip check, so the lazy item it is given
            // gets no content either way.
            15 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }

            // Index 16 uses the plain button shape with its own resource ID.
            16 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(StringResources.stringResource(composer, 2131952332), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            17 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(StringResources.stringResource(composer, 2131952331), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Index 18 uses the plain button shape with its own resource ID.
            18 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(StringResources.stringResource(composer, 2131952193), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            19 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(StringResources.stringResource(composer, 2131951683), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Index 20 has no skip check, so every invocation emits again; the flags in p3 are
            // converted but never consulted.
            20 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // A spacer built from c_2.f with 16f is emitted before the message.
                Spacer.emit(composer, c_2.f(modifier, 16f))
                val message = StringResources.stringResource(composer, 2131952531)
                val composerImpl = composer as ComposerImpl
                // The style here is the l_2 field of the current P6_2.a value, not the f field
                // used by the sheet titles.
                val style = (composerImpl.consume(P6_2.a) as N6_2).l_2
                // The text color is the error color of the current color scheme, converted with
                // value.toLong, and the last value is 65530 instead of 65534.
                y6_2.b(message, null, (composerImpl.consume(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).error.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
            }

            // Indexes 21 and 22 draw a drawable resource through IconsKt.vectorPainter and P1_2.a
            // rather than P1_2.b, then an 8f spacer, then a label that also passes 2, 1 and 3120
            // where the other labels pass zeros.
            21 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P1_2.a(IconsKt.vectorPainter(composer, 2131231046), null, null, 0L, composer, 56, 12)
                    Spacer.emit(composer, c_2.r(modifier, 8f))
                    y6_2.b(StringResources.stringResource(composer, 2131952431), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830)
                }
            }

            // Index 22 repeats index 21 with a different drawable and a different label resource.
            22 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P1_2.a(IconsKt.vectorPainter(composer, 2131230987), null, null, 0L, composer, 56, 12)
                    Spacer.emit(composer, c_2.r(modifier, 8f))
                    y6_2.b(StringResources.stringResource(composer, 2131951784), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830)
                }
            }

            // Index 23 takes a Dp whose value sizes the icon, so the change flags must also cover
            // that argument.
            23 -> {
                val size = (p1 as Dp).value
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Mark whether the size argument changed unless the caller already did
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(size)) 4 else 2) else changed
                // With the size bits merged in, the mask is 0x5b and the skip value 18; changed =
                // 16 with an unchanged size gives dirty 18, which may skip, while a changed size
                // gives 20, and 20 and 0x5b is 16, so the icon is emitted at the new size; changed
                // = 0 gives 2 and always emits.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The drawable is the same one index 24 uses, with the incoming size passed to
                    // c_2.n.
                    P1_2.a(IconsKt.vectorPainter(composer, 2131230965), null, c_2.n(modifier, size), 0L, composer, 56, 8)
                }
            }

            // Index 24 reads the Dp argument but passes a fixed 24f to c_2.n, so the size it draws
            // does not depend on that argument; it uses the same 0x51 check as the labels.
            24 -> {
                (p1 as Dp).value
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Besides the fixed size, the only difference from index 23's call is 440 in
                    // place of 56.
                    P1_2.a(IconsKt.vectorPainter(composer, 2131230965), null, c_2.n(modifier, 24f), 0L, composer, 440, 8)
                }
            }

            else -> {
                // The else branch handles index 25 and any value outside 0 to 24, so an unexpected
                // index still expects a ButtonScope receiver and shows this one label.
                p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(StringResources.stringResource(
                        composer,
                        2131952562
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
    }

    /**
     * Each field wraps one index from 0 to 25, and what it draws depends only on that index, so
     * editing a branch changes every place that uses the matching field.
     */
    companion object {
        /**
         * Index 0: a header title read from a resource, with the style lookup.
         */
        @JvmField val sheetTitle = ComposableLambda(0)
        @JvmField val firstTextButton = ComposableLambda(1)
        @JvmField val secondTextButton = ComposableLambda(2)
        @JvmField val thirdTextButton = ComposableLambda(3)
        /**
         * Index 4: the cached check-circle vector, a spacer and a label.
         */
        @JvmField val checkCircleButton = ComposableLambda(4)
        @JvmField val iconButton = ComposableLambda(5)
        @JvmField val buttonWithIcon = ComposableLambda(6)
        @JvmField val thirdTextAction = ComposableLambda(7)
        @JvmField val inspectAstButton = ComposableLambda(8)
        @JvmField val sheetTitleAlt = ComposableLambda(9)
        @JvmField val confirmButton = ComposableLambda(10)
        @JvmField val dismissTextButton = ComposableLambda(11)
        @JvmField val okButton = ComposableLambda(12)
        @JvmField val dareButton = ComposableLambda(13)
        @JvmField val declineButton = ComposableLambda(14)
        /**
         * Index 15: runs the skip check and emits nothing.
         */
        @JvmField val lazyItemContent = ComposableLambda(15)
        @JvmField val primaryButton = ComposableLambda(16)
        @JvmField val cancelTextButton = ComposableLambda(17)
        @JvmField val helpTextButton = ComposableLambda(18)
        @JvmField val retryTextButton = ComposableLambda(19)
        /**
         * Index 20: a spacer and a message in the error color, emitted on every call.
         */
        @JvmField val animatedErrorText = ComposableLambda(20)
        @JvmField val iconTextButton = ComposableLambda(21)
        @JvmField val iconTextAction = ComposableLambda(22)
        /**
         * Index 23: the icon sized by the Dp argument.
         */
        @JvmField val iconSpacedContent = ComposableLambda(23)
        /**
         * Index 24: the same icon at a fixed 24f.
         */
        @JvmField val iconContent = ComposableLambda(24)
        /**
         * Index 25 has no branch of its own and is served by else.
         */
        @JvmField val fallbackButton = ComposableLambda(25)
    }
}
