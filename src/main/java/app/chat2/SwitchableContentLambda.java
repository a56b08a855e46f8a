/*
 * Composable body with two paths. Kind 0 emits through material3 T.h with
 * ComposableLambdaCache.lambda1, but only when checked. Any other kind passes checked and a
 * computed enabled flag to u0_2.a, using a FriendsViewModel.
 */
package app.chat2;

import app.chat.composer.LambdaDispatcher;
import app.friends2.FriendsViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    public final int kind;
    public final boolean checked;
    /**
     * Its type depends on kind: a LambdaDispatcher for 0 and a FriendsViewModel otherwise. A
     * mismatch fails with ClassCastException at invoke.
     */
    public final Object data;

    public SwitchableContentLambda(int kind, Object data, boolean checked) {
        this.kind = kind;
        this.checked = checked;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Unlike the default branch, an unchecked kind 0 emits nothing even when it is not
                // skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else if (this.checked) {
                    i0.l e = ComposableLambdaCache.lambda1;
                    LambdaDispatcher container = (LambdaDispatcher) this.data;
                    androidx.compose.material3.T.h(container, null, false, null, null, null, e, composer, 1572864, 62);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                FriendsViewModel viewModel = (FriendsViewModel) this.data;
                // The fourth argument is true when checked or when fewer than 49 requests are
                // stored. For example, 48 stored requests give true, and 49 give false unless
                // checked is true.
                androidx.compose.material3.u0_2.a(this.checked, null, null, this.checked || viewModel.requestStore.size() < 49, null, null, composer, 48, 52);
                return Unit.INSTANCE;
        }
    }
}
