package app.home;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import app.user.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import painter.Painter;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerImpl;

import text.TextAlign;

import ui.ModifierCompanion;

/**
 * Composable bodies selected by index; the six static instances are shared, and index 5 or any
 * higher index draws the button text.
 */
public final class ContentLambda implements Function2 {
    public static final ContentLambda defaultContent = new ContentLambda(0);
    public static final ContentLambda errorContent = new ContentLambda(1);
    public static final ContentLambda dialogContent = new ContentLambda(2);
    public static final ContentLambda iconContent = new ContentLambda(3);
    public static final ContentLambda titleContent = new ContentLambda(4);
    public static final ContentLambda buttonContent = new ContentLambda(5);
    public final int index;

    public ContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.index) {
            case 0:
                // When the changed flags masked by 0xb equal 2 and the composer is skipping, the
                // previous output is kept; otherwise the body runs. Index 0 has no body, so it
                // draws nothing either way.
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                break;
            case 1:
                int intValue = ((Number) obj2).intValue();
                Composer composer2 = composer;
                // Same skip rule as index 0; indices 1 and 2 draw the same bare Text and differ
                // only in the string resource.
                if ((intValue & 0xb) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    Composer composer2b = composer2;
                    TextKt.Text(StringResources.stringResource(composer2b, 2131952188), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2b, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                break;
            case 2:
                int intValue2 = ((Number) obj2).intValue();
                Composer composer3 = composer;
                if ((intValue2 & 0xb) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    Composer composer2c = composer3;
                    TextKt.Text(StringResources.stringResource(composer2c, 2131952187), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2c, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                break;
            case 3:
                int intValue3 = ((Number) obj2).intValue();
                Composer composer4 = composer;
                if ((intValue3 & 0xb) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    // The icon has no content description and is tinted with the primary color of
                    // the current color scheme.
                    Painter vectorPainter = ComposeUtilsKt.vectorPainter(composer4, 2131231021);
                    IconKt.Icon(vectorPainter, null, null, ((ColorScheme) ((ComposerImpl) composer4).consume(ColorSchemeKt.getLocalColorScheme())).getPrimary_0d7_KjU(), composer, 56, 4);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                break;
            case 4:
                int intValue4 = ((Number) obj2).intValue();
                Composer composer5 = composer;
                if ((intValue4 & 0xb) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    Composer composer2d = composer5;
                    // Fills the full width with TextAlign(3); the default case differs only in its
                    // string resource.
                    TextKt.Text(StringResources.stringResource(composer2d, 2131951709), SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer2d, 48, 0, 130556);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                break;
            default:
                int intValue5 = ((Number) obj2).intValue();
                Composer composer6 = composer;
                if ((intValue5 & 0xb) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                    Composer composer2e = composer6;
                    TextKt.Text(StringResources.stringResource(composer2e, 2131951710), SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer2e, 48, 0, 130556);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
