/*
 * Provides six fixed Compose content bodies as Function2 singletons, picked by index and invoked
 * with a Composer and an int of change flags. Index 0 emits nothing. Indexes 1 and 2 call y6_2.b
 * with the value n6.l.M returns for a resource id, and differ only in that id. Index 3 obtains a
 * Painter and hands it to P1_2.a with the current color scheme's primary color. Indexes 4 and 5
 * make the same y6_2.b call with SizeKt.fillMaxWidth and TextAligns.of(3), and also differ only in
 * the resource id. Every call returns Unit.INSTANCE.
 */
package app.home;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorSchemes;
import androidx.compose.material3.P1_2;
import androidx.compose.material3.y6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.TextAligns;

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
                // The body is skipped only when the flags masked with 0xb equal 2 and the composer
                // reports skipping. For example, flags 6 give 6 & 11 = 2, so skipping is possible,
                // while flags 3 give 3, so the body always runs.
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                break;
            case 1:
                int intValue = ((Number) obj2).intValue();
                Composer composer2 = composer;
                if ((intValue & 0xb) != 2 || !((Composer) composer2).getSkipping()) {
                    Composer composer2b = composer2;
                    // Only this resource id separates case 1 from case 2.
                    y6_2.b(n6.l.M(composer2b, 2131952188), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2b, 0, 0, 131070);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                break;
            case 2:
                int intValue2 = ((Number) obj2).intValue();
                Composer composer3 = composer;
                if ((intValue2 & 0xb) != 2 || !((Composer) composer3).getSkipping()) {
                    Composer composer2c = composer3;
                    y6_2.b(n6.l.M(composer2c, 2131952187), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2c, 0, 0, 131070);
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                }
                break;
            case 3:
                int intValue3 = ((Number) obj2).intValue();
                Composer composer4 = composer;
                if ((intValue3 & 0xb) != 2 || !((Composer) composer4).getSkipping()) {
                    // The Painter comes from m9.j_2.O for a resource id, and the tint is
                    // ColorSchemes.primary of the color scheme current for this composer.
                    Painter vectorPainter = m9.j_2.O(composer4, 2131231021);
                    P1_2.a(vectorPainter, null, null, ColorSchemes.primary(ColorSchemes.current(composer4)), composer, 56, 4);
                } else {
                    ((Composer) composer4).skipToGroupEnd();
                }
                break;
            case 4:
                int intValue4 = ((Number) obj2).intValue();
                Composer composer5 = composer;
                if ((intValue4 & 0xb) != 2 || !((Composer) composer5).getSkipping()) {
                    Composer composer2d = composer5;
                    // Unlike cases 1 and 2, this call adds a full-width modifier (fraction 1.0F)
                    // and TextAligns.of(3), and passes 48 instead of 0.
                    y6_2.b(n6.l.M(composer2d, 2131951709), SizeKt.fillMaxWidth(m0.o_2.c, 1.0F), 0L, 0L, null, null, null, 0L, null, TextAligns.of(3), 0L, 0, false, 0, 0, null, null, composer2d, 48, 0, 130556);
                } else {
                    ((Composer) composer5).skipToGroupEnd();
                }
                break;
            default:
                int intValue5 = ((Number) obj2).intValue();
                Composer composer6 = composer;
                if ((intValue5 & 0xb) != 2 || !((Composer) composer6).getSkipping()) {
                    Composer composer2e = composer6;
                    y6_2.b(n6.l.M(composer2e, 2131951710), SizeKt.fillMaxWidth(m0.o_2.c, 1.0F), 0L, 0L, null, null, null, 0L, null, TextAligns.of(3), 0L, 0, false, 0, 0, null, null, composer2e, 48, 0, 130556);
                } else {
                    ((Composer) composer6).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
