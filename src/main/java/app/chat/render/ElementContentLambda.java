package app.chat.render;

import a0.Composer;
import a0.ComposerImpl;

import androidx.compose.foundation.layout.c_2;

import app.chat.suggest.GroupSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.Spacer;

/**
 * Draws one suggestion element; modes 0 and default draw it bare, and mode 1 adds spacing around
 * it.
 */
public final class ElementContentLambda implements Function2 {
    public final int mode;
    public final GroupSuggestion element;
    public final m0.r_2 theme;

    public ElementContentLambda(GroupSuggestion element, m0.r_2 theme, int mode) {
        this.mode = mode;
        this.element = element;
        this.theme = theme;
    }

    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The body runs unless the low bits of changed equal 2 and B() holds; otherwise
                // only O() is called.
                if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) composer).B()) {
                    ComposableSingletons2.renderElement(this.element, this.theme, composer, 8);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).O();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) composer2).B()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    // U and the p(false) below stay outside the index test, so they run whether or
                    // not the top spacer is placed.
                    composerImpl.U(390419179);
                    // Only elements after the first get extra space above them.
                    if (this.element.index != 0) {
                        // The gap above is 8 and only applies when index is not 0, so the first
                        // element gets none.
                        Spacer.place(composerImpl, c_2.f(m0.o_2.c, 8));
                    }
                    composerImpl.p(false);
                    ComposableSingletons2.renderElement(this.element, this.theme, composerImpl, 8);
                    // Every element, the first included, gets a gap of 4 below it.
                    Spacer.place(composerImpl, c_2.f(m0.o_2.c, 4));
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer2).O();
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) composer3).B()) {
                    // This draws the same as mode 0.
                    ComposableSingletons2.renderElement(this.element, this.theme, composer3, 8);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer3).O();
                return Unit.INSTANCE;
        }
    }
}
