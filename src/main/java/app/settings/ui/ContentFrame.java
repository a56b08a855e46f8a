/*
 * Supplies three composable bodies through one Function2 class, and classId picks which one invoke
 * runs. The fields are shared between bodies and cast back to different types. The first
 * constructor fills them for ids 0 and 1 with settings, a callback, a scope and a color scheme.
 * The second always sets id 2 and stores a screen state, channel info and a second MutableState in
 * the same slots. Id 1 nests a fresh id 0 ContentFrame built from its own fields, and every body
 * skips its group when the change mask shows nothing new.
 */
package app.settings.ui;

import app.account.StatusTextComposables;
import app.account.StatusTextSaveAction;

import app.actions.ActionContent;

import app.chat.ChatContent;

import app.ui.UiContent;

import runtime.ComposerImpl;
import runtime.Composer;
import runtime.MutableState;

import android.content.Context;

import androidx.compose.material3.O_2;
import androidx.compose.material3.T;
import androidx.compose.material3.f4_2;
import androidx.compose.material3.q5_2;

import composables.ComposableLambdas;
import composables.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import activity.ActivityCallback;

import models.AppSettings;
import models.ChannelInfo;

import coroutines.CoroutineScope;

import state.ScreenState;

public final class ContentFrame implements Function2 {
    /**
     * Stores an ActivityCallback from the first constructor and a ChannelInfo from the second.
     * Each branch casts it back to the type it expects.
     */
    public final Object $appInfo;
    /**
     * Stores AppSettings under ids 0 and 1 and a ScreenState under id 2.
     */
    public final Object $appSettings;
    public final String $changelog;
    /**
     * Stores a q5_2 under ids 0 and 1 and a MutableState under id 2.
     */
    public final Object $colorScheme;
    public final Context $context;
    public final Function0 $onAppSettingsChanged;
    /**
     * Under id 2 its value is read as a Boolean. Under id 0 it is handed on to UiContent.
     */
    public final MutableState $pagerState;
    public final CoroutineScope $tracker;
    /**
     * The first constructor is meant for 0 or 1. The default branch casts the fields the way the
     * second constructor stores them.
     */
    public final int classId;

    public ContentFrame(AppSettings appSettings, Function0 function0, MutableState mutableState, String str, ActivityCallback activityCallback, CoroutineScope coroutineScope, Context context, q5_2 colorScheme, int i) {
        this.classId = i;
        this.$appSettings = appSettings;
        this.$onAppSettingsChanged = function0;
        this.$pagerState = mutableState;
        this.$changelog = str;
        this.$appInfo = activityCallback;
        this.$tracker = coroutineScope;
        this.$context = context;
        this.$colorScheme = colorScheme;
    }

    /**
     * Always sets classId 2. The arguments land in fields whose names do not match them, for
     * example the screen state goes to $appSettings and the channel info goes to $appInfo.
     */
    public ContentFrame(MutableState mutableState, ScreenState screenState, Context context, String str, Function0 function0, ChannelInfo channelInfo, CoroutineScope coroutineScope, MutableState mutableState2) {
        this.classId = 2;
        this.$pagerState = mutableState;
        this.$appSettings = screenState;
        this.$context = context;
        this.$changelog = str;
        this.$onAppSettingsChanged = function0;
        this.$appInfo = channelInfo;
        this.$tracker = coroutineScope;
        this.$colorScheme = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                // Same skip rule as the other bodies: the body runs unless (i & 11) equals 2 and
                // the composer is skipping.
                if ((i & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    AppSettings appSettings = (AppSettings) this.$appSettings;
                    Modifier topBar = ComposableLambdas.rememberComposableLambda(-2125696282, new ChatContent(appSettings, 10), composer);
                    Function0 onAppSettingsChanged = this.$onAppSettingsChanged;
                    Modifier topBarAction = ComposableLambdas.rememberComposableLambda(1900105636, new ActionContent(onAppSettingsChanged, 2), composer);
                    CoroutineScope tracker = this.$tracker;
                    AppSettings appSettings2 = (AppSettings) this.$appSettings;
                    q5_2 colorScheme = (q5_2) this.$colorScheme;
                    MutableState pagerState = this.$pagerState;
                    String changelog = this.$changelog;
                    ActivityCallback appInfo = (ActivityCallback) this.$appInfo;
                    Context context = this.$context;
                    // The top bar, its action and the UiContent body go in as the first, third and
                    // fourth arguments of O_2.d. UiContent receives every captured value except
                    // the settings-changed callback, which only reaches ActionContent.
                    O_2.d(topBar, null, topBarAction, ComposableLambdas.rememberComposableLambda(-1662774949, new UiContent(pagerState, changelog, appInfo, tracker, context, appSettings2, colorScheme), composer), 0.0f, null, null, null, composer, 3462, 242);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                if ((i2 & 11) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    // Builds an id 0 ContentFrame from this instance's fields on each run, so both
                    // bodies see the same captured values. The color scheme also feeds a
                    // ChatContent and the changelog feeds a UrlContent.
                    f4_2.a(null, ComposableLambdas.rememberComposableLambda(-1078118102, new ContentFrame((AppSettings) this.$appSettings, this.$onAppSettingsChanged, this.$pagerState, this.$changelog, (ActivityCallback) this.$appInfo, this.$tracker, this.$context, (q5_2) this.$colorScheme, 0), composer2), null, ComposableLambdas.rememberComposableLambda(-988057812, new ChatContent((q5_2) this.$colorScheme, 11), composer2), null, 0, 0L, 0L, null, ComposableLambdas.rememberComposableLambda(-77912331, new UrlContent(this.$changelog, 0), composer2), composer2, 805309488, 501);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int i3 = ((Number) obj2).intValue();
                if ((i3 & 11) != 2 || !((ComposerImpl) composer3).isSkipping()) {
                    // The pager state's value must be a Boolean here; any other type makes this
                    // cast throw ClassCastException.
                    boolean z = ((Boolean) this.$pagerState.getValue()).booleanValue();
                    CoroutineScope coroutineScope = this.$tracker;
                    ScreenState screenState = (ScreenState) this.$appSettings;
                    String str = this.$changelog;
                    ChannelInfo channelInfo = (ChannelInfo) this.$appInfo;
                    Context context = this.$context;
                    Function0 function0 = this.$onAppSettingsChanged;
                    MutableState mutableState = (MutableState) this.$colorScheme;
                    // The save action receives every captured value except the pager state. The
                    // pager state's Boolean goes in separately as the third argument of T.n.
                    T.n(new StatusTextSaveAction(screenState, context, str, function0, channelInfo, coroutineScope, mutableState), null, z, null, null, null, null, null, null, StatusTextComposables.content, composer3, 805306368, 506);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
