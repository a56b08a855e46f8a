/*
 * Draws one GroupSuggestion with a Modifier through ComposableSingletons2.renderElement, in three
 * modes. Mode 0 and any value other than 1 draw the element alone. Mode 1 frames it with spacers
 * so entries in a list are separated. Every mode skips its body when the masked changed flags
 * equal 2 and the composer is skipping.
 */
package app.chat.render;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.c_2;

import app.chat.suggest.GroupSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.Spacer;

public final class ElementContentLambda implements Function2 {
    public final int mode;
    public final GroupSuggestion element;
    public final Modifier theme;

    public ElementContentLambda(GroupSuggestion element, Modifier theme, int mode) {
        this.mode = mode;
        this.element = element;
        this.theme = theme;
    }

    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
                    ComposableSingletons2.renderElement(this.element, this.theme, composer, 8);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    Composer composerImpl = composer2;
                    // The replace group keeps the slot layout stable whether or not the leading
                    // spacer is emitted.
                    composerImpl.startReplaceGroup(390419179);
                    // Only elements after the first get extra space above them.
                    if (this.element.index != 0) {
                        Spacer.place(composerImpl, c_2.f(m0.o_2.c, 8));
                    }
                    composerImpl.endReplaceGroup();
                    ComposableSingletons2.renderElement(this.element, this.theme, composerImpl, 8);
                    // Every element gets 4 after it, and each later element gets 8 before it, so
                    // two neighbours are separated by 4 + 8 = 12.
                    Spacer.place(composerImpl, c_2.f(m0.o_2.c, 4));
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    ComposableSingletons2.renderElement(this.element, this.theme, composer3, 8);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
