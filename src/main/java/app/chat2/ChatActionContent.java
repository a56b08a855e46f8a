package app.chat2;

import app.chat.composer.LambdaDispatcher;
import app.home.CallbackLambda;
import app.ui.compose.IconLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws an action row for a channel; invoke takes the composer and an int flag word and always
 * returns Unit.INSTANCE.
 */
public final class ChatActionContent implements Function2 {
    public final a0.c0_2 callback;
    public final ChannelViewModel state;
    public final boolean enabled;
    public final LambdaDispatcher content;

    public ChatActionContent(a0.c0_2 callback, ChannelViewModel state, boolean enabled, LambdaDispatcher content) {
        this.callback = callback;
        this.state = state;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m_2 composer = (a0.m_2) obj;
        // The call ends after impl.O() only when the masked bits equal 2 and impl.B() is true; 2
        // and 6 pass the mask, 3 and 10 do not.
        if ((((Number) obj2).intValue() & 11) == 2) {
            a0.q_2 impl = (a0.q_2) composer;
            if (impl.B()) {
                impl.O();
                return Unit.INSTANCE;
            }
        }
        m0.o_2 companion = m0.o_2.c;
        a0.q_2 impl = (a0.q_2) composer;
        impl.U(-1011638244);

        // A CallbackLambda is built only when K() returns a0.l.a. Any other stored value is reused
        // as is and must be a Function0, so this.callback is read only on that branch.
        Object nextSlot = impl.K();
        if (nextSlot == a0.l.a) {
            nextSlot = new CallbackLambda(this.callback, 22);
            impl.e0(nextSlot);
        }
        Function0 onClick = (Function0) nextSlot;

        // Keep the slot read and write between U(-1011638244) and this call.
        impl.p(false);
        m0.r_2 modifier = androidx.compose.foundation.d_2.c(companion, false, null, onClick, 7);
        D.J_2 m = m9.j_2.J(impl);
        // The second content uses kind 0, which draws nothing while enabled is false.
        androidx.compose.material3.O_2.d(i0.m_2.b(-1234669658, new IconLambda(this.state, 12), impl), modifier, i0.m_2.b(-1308254236, new SwitchableContentLambda(0, this.content, this.enabled), impl), null, 0.0f, m, null, null, impl, 390, 216);
        return Unit.INSTANCE;
    }
}
