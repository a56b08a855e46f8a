/*
 * Composable body run with a Composer and change flags. It remembers a click handler built around
 * the shared MutableState and applies it through a Modifier. It reads WindowInsets from the
 * composer and passes a Material3 call two keyed composable lambdas: an IconLambda over the
 * ChannelViewModel, and a kind 0 SwitchableContentLambda over the dispatcher and enabled flag.
 */
package app.chat2;

import app.chat.composer.LambdaDispatcher;
import app.home.CallbackLambda;
import app.ui.compose.IconLambda;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatActionContent implements Function2 {
    public final MutableState callback;
    public final ChannelViewModel state;
    public final boolean enabled;
    public final LambdaDispatcher content;

    public ChatActionContent(MutableState callback, ChannelViewModel state, boolean enabled, LambdaDispatcher content) {
        this.callback = callback;
        this.state = state;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the masked flags equal 2 and the composer reports skipping. Flags 6 give 6 &
        // 11 = 2 and may skip, while flags 3 never do.
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer impl = (Composer) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier companion = m0.o_2.c;
        Composer impl = (Composer) composer;
        impl.startReplaceGroup(-1011638244);

        // The handler is built only when the slot holds a0.l.a and is reused after that, so it
        // keeps the MutableState it was first given.
        Object nextSlot = impl.rememberedValue();
        if (nextSlot == a0.l.a) {
            nextSlot = new CallbackLambda(this.callback, 22);
            impl.updateRememberedValue(nextSlot);
        }
        Function0 onClick = (Function0) nextSlot;

        impl.endReplaceGroup();
        Modifier modifier = androidx.compose.foundation.d_2.c(companion, false, null, onClick, 7);
        WindowInsets m = m9.j_2.J(impl);
        androidx.compose.material3.O_2.d(i0.m_2.b(-1234669658, new IconLambda(this.state, 12), impl), modifier, i0.m_2.b(-1308254236, new SwitchableContentLambda(0, this.content, this.enabled), impl), null, 0.0f, m, null, null, impl, 390, 216);
        return Unit.INSTANCE;
    }
}
