/*
 * Renders one piece of settings content per instance: the constructor stores a kind, and invoke,
 * called with a Composer and an int of flags, switches on that kind. Twelve kinds read a string
 * resource and pass it to TextKt.b, and seven pass an icon from a helper or drawable to IconKt.
 * Kinds 1 and 3 instead call ComposerUtils.drawIcon with the theme's error color and a wrapper
 * taken from LambdaCache. The twenty-one shared instances, kinds 0 to 20, are each wrapped with a
 * key in LambdaCache, SecondLambdaCache or TailLambdaCache, and every case starts with the same
 * skip check.
 */
package app.settings.ui2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.Q0_2;
import androidx.compose.material3.TextKt;

import app.ui.helpers.ComposeHelpers;
import app.ui.helpers.FormFieldKt;

import graphics.StringBuilders;
import app.user.ComposeUtilsKt;
import res.StringResources_androidKt;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable texts and icons of the settings screen, picked by kind
public final class StringComposables implements Function2 {
    /**
     * Shared instances for kinds 0 to 20: LambdaCache wraps kinds 0 to 10, SecondLambdaCache wraps
     * 11 to 18 and TailLambdaCache wraps 19 and 20; a new instance with any other kind falls into
     * the default branch.
     */
    public static final StringComposables titleText = new StringComposables(0);
    public static final StringComposables errorIcon = new StringComposables(1);
    public static final StringComposables emptyIcon = new StringComposables(2);
    public static final StringComposables fallbackTitle = new StringComposables(3);
    public static final StringComposables warningText = new StringComposables(4);
    public static final StringComposables infoText = new StringComposables(5);
    public static final StringComposables retryLabel = new StringComposables(6);
    public static final StringComposables statusText = new StringComposables(7);
    public static final StringComposables iconHint = new StringComposables(8);
    public static final StringComposables bodyText = new StringComposables(9);
    public static final StringComposables boldHeader = new StringComposables(10);
    public static final StringComposables actionLabel = new StringComposables(11);
    public static final StringComposables secondaryAction = new StringComposables(12);
    public static final StringComposables noticeIcon = new StringComposables(13);
    public static final StringComposables rowText = new StringComposables(14);
    public static final StringComposables descriptionText = new StringComposables(15);
    public static final StringComposables subtitleText = new StringComposables(16);
    public static final StringComposables footerText = new StringComposables(17);
    public static final StringComposables closeLabel = new StringComposables(18);
    public static final StringComposables boldTitle = new StringComposables(19);
    public static final StringComposables boldNotice = new StringComposables(20);
    /**
     * Fixed at construction and read on each invoke; it alone decides which branch renders.
     */
    public final int kind;

    public StringComposables(int i) {
        this.kind = i;
    }

    /**
     * Every branch returns Unit, whether it renders or skips. The second argument must be a
     * Number, and the composer must be a ComposerImpl wherever it is cast for the skip check or
     * the color scheme, or a ClassCastException is thrown.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Composer before the switch, so every kind needs one, even
        // when the group is then skipped.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Skip check shared by every case: the flags are masked with 11, and only when the
                // result is 2 and the composer reports skipping is the rest of the group skipped
                // with nothing emitted. For example, flags 2 or 6 give 2 and may skip, while flags
                // 3 give 3 and always render.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl0 = (ComposerImpl) composer;
                    if (composerImpl0.isSkipping()) {
                        composerImpl0.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 0 shows the settings2_channel_default_custom string;
                // LambdaCache.confirmLambda wraps this kind, so kind 1 hands this content to
                // drawIcon.
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_channel_default_custom), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 1 reads the ColorScheme through ComposerImpl.consume and combines its error
                // color with Q0_2.a via StringBuilders.withColor. It passes the result, together
                // with LambdaCache.confirmLambda (kind 0), to drawIcon.
                ComposerUtils.drawIcon(StringBuilders.withColor(((ColorScheme) ((ComposerImpl) composer).consume(ColorSchemeKt.getLocalColorScheme())).getError_0d7_KjU(), Q0_2.a), LambdaCache.confirmLambda, composer, 56);
                return Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 2 passes the delete icon with a null second argument;
                // LambdaCache.resetLambda wraps this kind for use by kind 3.
                IconKt.b(ComposeHelpers.getDeleteIcon(), null, null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            case 3:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    if (composerImpl3.isSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 3 matches kind 1 except that its content is LambdaCache.resetLambda, which
                // wraps kind 2's delete icon.
                ComposerUtils.drawIcon(StringBuilders.withColor(((ColorScheme) ((ComposerImpl) composer).consume(ColorSchemeKt.getLocalColorScheme())).getError_0d7_KjU(), Q0_2.a), LambdaCache.resetLambda, composer, 56);
                return Unit.INSTANCE;
            case 4:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl4a = (ComposerImpl) composer;
                    if (composerImpl4a.isSkipping()) {
                        composerImpl4a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 4 shows settings2_icon_upload_error with default arguments.
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_icon_upload_error), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 5:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl5a = (ComposerImpl) composer;
                    if (composerImpl5a.isSkipping()) {
                        composerImpl5a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 5 differs from kind 4 only in its resource, settings2_icon_fetch_error.
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_icon_fetch_error), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 6:
                // Kind 6 keeps the masked flags and Unit in locals but applies the same check;
                // kinds 12 and 20 render exactly the same icon and settings2_bio_retry string.
                int intValue = ((Number) obj2).intValue() & 11;
                Unit unit = Unit.INSTANCE;
                if (intValue == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer;
                    if (composerImpl4.isSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return unit;
                    }
                }
                IconKt.b(FormFieldKt.getIcon(), StringResources_androidKt.stringResource(composer, R.string.settings2_bio_retry), null, 0L, composer, 0, 12);
                return unit;
            case 7:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl7a = (ComposerImpl) composer;
                    if (composerImpl7a.isSkipping()) {
                        composerImpl7a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 7 shows settings2_custom_no_channel with default arguments; kind 11 shows
                // the same string with different trailing arguments.
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_custom_no_channel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 8:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer;
                    if (composerImpl5.isSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 8 passes the info icon from ComposeUtilsKt with a null second argument,
                // like kind 2.
                IconKt.b(ComposeUtilsKt.getInfoIcon(), null, null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            case 9:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl9a = (ComposerImpl) composer;
                    if (composerImpl9a.isSkipping()) {
                        composerImpl9a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 9 shows settings2_icon_source_supporter; kind 19 shows the same string with
                // the argument set that kind 11 uses.
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_icon_source_supporter), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 10:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer;
                    if (composerImpl6.isSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 10 is the only branch that calls IconKt.a, and it passes a painter built
                // from the ic_supporter drawable rather than an icon value.
                IconKt.a(ComposeUtilsKt.vectorPainter(composer, R.drawable.ic_supporter), null, null, 0L, composer, 56, 12);
                return Unit.INSTANCE;
            case 11:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl11a = (ComposerImpl) composer;
                    if (composerImpl11a.isSkipping()) {
                        composerImpl11a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Compared with kind 7, this call passes 2 and 1 where kind 7 passes 0 and 0, and
                // it passes 3120 and 120830 where kind 7 passes 0 and 131070.
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_custom_no_channel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
                return Unit.INSTANCE;
            case 12:
                int intValue2 = ((Number) obj2).intValue() & 11;
                Unit unit2 = Unit.INSTANCE;
                if (intValue2 == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer;
                    if (composerImpl7.isSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return unit2;
                    }
                }
                // Kind 12 duplicates kind 6 and is the body that SecondLambdaCache.itemLambda2
                // wraps.
                IconKt.b(FormFieldKt.getIcon(), StringResources_androidKt.stringResource(composer, R.string.settings2_bio_retry), null, 0L, composer, 0, 12);
                return unit2;
            case 13:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer;
                    if (composerImpl8.isSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 13 pairs the value of com.bumptech.glide.c_2.w() with the
                // settings2_install_source_unavailable string; no other branch uses that string.
                IconKt.b(com.bumptech.glide.c_2.w(), StringResources_androidKt.stringResource(composer, R.string.settings2_install_source_unavailable), null, 0L, composer, 0, 12);
                return Unit.INSTANCE;
            case 14:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl14a = (ComposerImpl) composer;
                    if (composerImpl14a.isSkipping()) {
                        composerImpl14a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kinds 14 to 18 each show one string with default arguments: the pick from
                // device, select other, download, tags and image editor cancel resources, in that
                // order.
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_icon_pick_from_device), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 15:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl15a = (ComposerImpl) composer;
                    if (composerImpl15a.isSkipping()) {
                        composerImpl15a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_icon_select_other), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 16:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl16a = (ComposerImpl) composer;
                    if (composerImpl16a.isSkipping()) {
                        composerImpl16a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_icon_download), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 17:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl17a = (ComposerImpl) composer;
                    if (composerImpl17a.isSkipping()) {
                        composerImpl17a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_icon_tags), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 18:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl18a = (ComposerImpl) composer;
                    if (composerImpl18a.isSkipping()) {
                        composerImpl18a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_image_editor_cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 19:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl19a = (ComposerImpl) composer;
                    if (composerImpl19a.isSkipping()) {
                        composerImpl19a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 19 repeats kind 9's string with the non-default arguments of kind 11.
                TextKt.b(StringResources_androidKt.stringResource(composer, R.string.settings2_icon_source_supporter), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl20a = (ComposerImpl) composer;
                    if (composerImpl20a.isSkipping()) {
                        composerImpl20a.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Reached by kind 20 and by any kind outside 0 to 19, negatives included; renders
                // the same icon and string as kinds 6 and 12.
                IconKt.b(FormFieldKt.getIcon(), StringResources_androidKt.stringResource(composer, R.string.settings2_bio_retry), null, 0L, composer, 0, 12);
                return Unit.INSTANCE;
        }
    }
}
