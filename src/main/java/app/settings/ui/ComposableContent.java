/*
 * Supplies five fixed composable bodies through one Function2 class, and the id given at
 * construction picks the body that invoke runs. Each shared instance is called with a Composer and
 * an integer change mask. A body either passes a string resource, sometimes with an icon or vector
 * painter, to P1_2 or y6_2, or skips its group when nothing changed. ComposableSingletons wraps
 * these instances once, so callers reuse them.
 */
package app.settings.ui;

import runtime.Composer;
import runtime.ComposerImpl;

import androidx.compose.material3.P1_2;
import androidx.compose.material3.y6_2;

import app.ui.helpers.FormFieldKt;

import app.user.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

public final class ComposableContent implements Function2 {
    public static final ComposableContent noticeContent = new ComposableContent(0);
    public static final ComposableContent iconNoticeContent = new ComposableContent(1);
    public static final ComposableContent emptyStateContent = new ComposableContent(2);
    public static final ComposableContent emptyStateIconContent = new ComposableContent(3);
    public static final ComposableContent defaultContent = new ComposableContent(4);
    /**
     * Selects the branch of invoke: ids 0 to 3 match the first four named instances, and any other
     * value, including 4, falls through to the default branch.
     */
    public final int $$delegateId;

    public ComposableContent(int i) {
        this.$$delegateId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$delegateId) {
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                // The body runs unless the masked change bits equal 2 and the composer is
                // skipping. For example, $changed = 6 gives 6 & 11 = 2 and 2 ^ 2 = 0, so a
                // skipping composer jumps to the group end instead of emitting again.
                if ((($changed & 11) ^ 2) != 0 || !((ComposerImpl) $composer).isSkipping()) {
                    P1_2.b(FormFieldKt.getDefaultIcon(), StringResources.stringResource($composer, 2131951664), null, 0L, $composer, 0, 12);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                // Unit is the Function2 result because this body's work is the composition it
                // emits, not a returned value.
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Number) obj2).intValue();
                if ((($changed2 & 11) ^ 2) != 0 || !((ComposerImpl) $composer2).isSkipping()) {
                    // Unlike case 0, the icon comes from a vector painter loaded by resource id,
                    // and the argument after the composer is 8 rather than 0.
                    P1_2.a(ComposeUtilsKt.vectorPainter($composer2, 2131231046), StringResources.stringResource($composer2, 2131952431), null, 0L, $composer2, 8, 12);
                } else {
                    ((ComposerImpl) $composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) obj;
                int $changed3 = ((Number) obj2).intValue();
                if ((($changed3 & 11) ^ 2) != 0 || !((ComposerImpl) $composer3).isSkipping()) {
                    // Cases 2 and 3 pass identical arguments to y6_2.b apart from the string
                    // resource id.
                    y6_2.b(StringResources.stringResource($composer3, 2131952063), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 0, 0, 131070);
                } else {
                    ((ComposerImpl) $composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) obj;
                int $changed4 = ((Number) obj2).intValue();
                if ((($changed4 & 11) ^ 2) != 0 || !((ComposerImpl) $composer4).isSkipping()) {
                    y6_2.b(StringResources.stringResource($composer4, 2131952062), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer4, 0, 0, 131070);
                } else {
                    ((ComposerImpl) $composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Handles id 4 and any id outside 0 to 3 with the same vector-painter-and-string call
            // shape as case 1.
            default:
                Composer $composer5 = (Composer) obj;
                int $changed5 = ((Number) obj2).intValue();
                if ((($changed5 & 11) ^ 2) != 0 || !((ComposerImpl) $composer5).isSkipping()) {
                    P1_2.a(ComposeUtilsKt.vectorPainter($composer5, 2131230992), StringResources.stringResource($composer5, 2131952056), null, 0L, $composer5, 8, 12);
                } else {
                    ((ComposerImpl) $composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
