/*
 * Builds two pieces of composable content for one channel and IconViewModel, chosen by kind.
 * invoke takes a Composer and an int of flags and runs the same skip check as StringComposables.
 * Kind 0 then passes T.b a DialogAction of kind 1, which clears fetchError and launches
 * ToggleFlagCoroutine, plus a keyed lambda around Defaults(channel, 0). Every other kind passes
 * T.n a DialogAction of kind 2, which hides the battery help dialog, plus Defaults(channel, 1).
 */
package app.settings.ui2;

import androidx.compose.material3.T;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;
import runtime.Composer;
import runtime.ComposerImpl;
import v4.Channel;

public final class DialogContent implements Function2 {
    public final int kind;
    public final Channel channel;
    public final IconViewModel viewModel;

    public DialogContent(IconViewModel iconViewModel, Channel channel, int i) {
        this.kind = i;
        this.channel = channel;
        this.viewModel = iconViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Channel channel = this.channel;
        IconViewModel iconViewModel = this.viewModel;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Flags 2, 6 or 18 give 2 after masking with 11, and only then, if the composer is
                // also skipping, nothing is emitted and Unit is returned; flags 3 give 3 and
                // always render.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                T.b(new DialogAction(iconViewModel, 1), null, false, null, null, null, null, null, null, ComposableLambdas.composableLambda(613402303, new Defaults(channel, 0), composer), composer, 805306368, 510);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                T.n(new DialogAction(iconViewModel, 2), null, false, null, null, null, null, null, null, ComposableLambdas.composableLambda(1534929360, new Defaults(channel, 1), composer2), composer2, 805306368, 510);
                return Unit.INSTANCE;
        }
    }
}
