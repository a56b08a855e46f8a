/*
 * Holds the screen's dialog state, navigation controller and callbacks in final fields and draws
 * them when Compose calls invoke with a Composer and the changed flags. The wrapping branch reads
 * the background colour from the current colour scheme. It then passes a new mode-0 copy, built
 * from the same fields, as the surface content. Mode 0 opens replace groups for the dialogs and
 * remembers four IndexedCallback functions. It then passes the controller and the remaining fields
 * to renderNavHost, with a ScreenContentLambda as the nav host content.
 */
package app.chat;

import app.chat.composer.AppUtilsKt;
import app.chat.composer.ButtonContentLambda;
import app.chat.composer.IndexedCallback;
import app.chat.composer.InitializerLambda;
import app.ui.helpers.ComposeHelpers;

import androidx.compose.material3.ColorSchemes;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.G5_2;
import androidx.compose.material3.T;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.Message;

// Mode 0 shows the optional notice dialog and the confirmation dialog, then the nav host;
// any other mode wraps mode 0 in a full-size surface using the theme background colour.
public final class ScreenContentLambda2 implements Function2 {
    /**
     * Taken last by the constructor; the wrapping branch passes 0 so its inner copy draws the
     * content instead of wrapping again.
     */
    public final int mode;
    public final boolean hasMessage;
    public final Message message;
    public final boolean expanded;
    public final NavHostController state;
    /**
     * Passed only to the notice dialog; the confirmation dialog's dismiss uses a separately
     * remembered InitializerLambda instead.
     */
    public final Function0 onDismiss;
    /**
     * Given to both confirmation buttons; mode 4 pairs it with label and mode 5 with onAction.
     */
    public final Function0 onClick;
    /**
     * Used twice: by the first confirmation button and by the nav host content lambda.
     */
    public final Function0 label;
    public final Function0 onAction;
    public final String title;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final WindowSizeClass settings;

    public ScreenContentLambda2(boolean hasMessage, Message message, boolean expanded, NavHostController state,
                                Function0 onDismiss, Function0 onClick, Function0 label,
                                Function0 onAction, String title, boolean enabled, Function1 onValueChange,
                                WindowSizeClass settings, int mode) {
        this.mode = mode;
        this.hasMessage = hasMessage;
        this.message = message;
        this.expanded = expanded;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.label = label;
        this.onAction = onAction;
        this.title = title;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the masked changed flags equal 2 and the composer reports skipping, the
                // body is skipped through skipToGroupEnd; any other case recomposes.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = composer;
                    // Each conditional block sits in its own replace group with a fixed key, so
                    // the slot layout stays aligned whether or not a dialog shows; the keys must
                    // stay distinct.
                    composerImpl.startReplaceGroup(-723422729);
                    if (this.hasMessage && this.message != null) {
                        ComposeHelpers.renderNoticeDialog(this.message, this.onDismiss, composerImpl, 8);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-723415347);
                    // A slot read that equals this value has nothing remembered yet, so the
                    // callback is built and stored once and later recompositions reuse it.
                    Object empty = a0.l.a;
                    if (this.expanded) {
                        composerImpl.startReplaceGroup(-723413704);
                        // The dismiss callback is created on first composition and reused
                        // afterwards, so the dialog receives the same function instance on every
                        // recomposition.
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new InitializerLambda(27);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function0 dismiss = (Function0) remembered;
                        composerImpl.endReplaceGroup();
                        // Each button content is wrapped with its own key so Compose can keep it
                        // across recompositions.
                        i0.l confirmButton = i0.m_2.b(-1861742090, new ButtonContentLambda(4, this.onClick, this.label), composerImpl);
                        i0.l dismissButton = i0.m_2.b(-997971976, new ButtonContentLambda(5, this.onClick, this.onAction), composerImpl);
                        T.a(dismiss, confirmButton, null, dismissButton, null, ActionLambda.containerColor, ActionLambda.contentColor, null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16276);
                    }
                    // Four IndexedCallback instances, modes 5 to 8, are each read from a keyed
                    // slot and stored on first use, so renderNavHost gets stable function
                    // references.
                    Object readSlot = AppUtilsKt.readSlot(-723371155, composerImpl, false);
                    if (readSlot == empty) {
                        readSlot = new IndexedCallback(5);
                        composerImpl.updateRememberedValue(readSlot);
                    }
                    Function1 function1 = (Function1) readSlot;
                    Object readSlot2 = AppUtilsKt.readSlot(-723360402, composerImpl, false);
                    if (readSlot2 == empty) {
                        readSlot2 = new IndexedCallback(6);
                        composerImpl.updateRememberedValue(readSlot2);
                    }
                    Function1 function12 = (Function1) readSlot2;
                    Object readSlot3 = AppUtilsKt.readSlot(-723349490, composerImpl, false);
                    if (readSlot3 == empty) {
                        readSlot3 = new IndexedCallback(7);
                        composerImpl.updateRememberedValue(readSlot3);
                    }
                    Function1 function13 = (Function1) readSlot3;
                    Object readSlot4 = AppUtilsKt.readSlot(-723338609, composerImpl, false);
                    if (readSlot4 == empty) {
                        readSlot4 = new IndexedCallback(8);
                        composerImpl.updateRememberedValue(readSlot4);
                    }
                    // Closes the group opened before the confirmation dialog; it also covers the
                    // four slots above.
                    composerImpl.endReplaceGroup();
                    WindowSizeClass settings = this.settings;
                    boolean enabled = this.enabled;
                    NavHostController navBackStack = this.state;
                    // The nav host starts at the "default" route; its content gets the controller,
                    // title, enabled flag, label, onValueChange and window size class.
                    ComposeHelpers.renderNavHost(this.state, "default", null, null, null, function1, function12, function13, (Function1) readSlot4, null,
                            new ScreenContentLambda(navBackStack, this.title, enabled, this.label, this.onValueChange, settings), composerImpl, 115015736, 0, 540);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    Modifier modifier = c_2.c;
                    // Read from LocalColorScheme on each composition, so a theme change recolours
                    // the surface.
                    long background = ColorSchemes.background((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme()));
                    // Built with mode 0 and the same fields, so the surface content draws the
                    // dialogs and nav host rather than wrapping again.
                    i0.l content = i0.m_2.b(-1551740352, new ScreenContentLambda2(this.hasMessage,
                            this.message, this.expanded, this.state, this.onDismiss, this.onClick, this.label,
                            this.onAction, this.title, this.enabled, this.onValueChange, this.settings, 0), composer2);
                    G5_2.a(modifier, null, background, 0L, 0.0f, 0.0f,
                            null, content, composer2, 12582918, 122);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
