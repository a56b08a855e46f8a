/*
 * A Compose body that, unless the composer can skip it, calls NavigationDrawerKt.ModalDrawerSheet
 * with Color2.baseColor and a state from ComposeUtilsKt.rememberNoOpState. It also passes a
 * content lambda remembered under key 399903405 that wraps a new FocusState built from every
 * field. The constructor only stores the view model, label, navigator, drawer state and five
 * MutableState values. They reach FocusState in the order the constructor received them, so
 * swapping two state arguments swaps their roles in FocusState.
 */
package app.home;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

import app.lambdas.AppNavigator;

import app.user.ComposeUtilsKt;

import graphics.Color2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambda.ComposableLambdaFactory;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;

public final class DialogContentLambda implements Function2 {
    public final MutableState actionStyle;
    public final String label;
    public final MutableState contentStyle;
    public final DrawerState dialogColors;
    public final MutableState iconStyle;
    public final AppNavigator schedule;
    public final MutableState shapeStyle;
    public final MutableState textStyle;
    public final HomeViewModel viewState;

    public DialogContentLambda(HomeViewModel homeViewModel, String str, AppNavigator appNavigator, DrawerState drawerState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.viewState = homeViewModel;
        this.label = str;
        this.schedule = appNavigator;
        this.dialogColors = drawerState;
        this.textStyle = mutableState;
        this.shapeStyle = mutableState2;
        this.contentStyle = mutableState3;
        this.actionStyle = mutableState4;
        this.iconStyle = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The same skip test as in ContentLambda: skip only when the flags masked with 0xb equal 2
        // and the composer is skipping. The check runs through ComposerImpl, so the composer
        // passed in must be that class.
        if ((((Number) obj2).intValue() & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
            NavigationDrawerKt.ModalDrawerSheet(null, null, Color2.baseColor, 0L, 0.0f, ComposeUtilsKt.rememberNoOpState(composer), ComposableLambdaFactory.remember(399903405, new FocusState(this.viewState, this.label, this.schedule, this.dialogColors, this.textStyle, this.shapeStyle, this.contentStyle, this.actionStyle, this.iconStyle), composer), composer, 1573248);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
