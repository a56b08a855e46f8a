/*
 * A no-argument action on a HomeViewModel: index 0 sets dialogShown to false, and any other index
 * sets actionTriggered to true. Both return Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int index;
    public final HomeViewModel viewState;

    public ToggleStateAction(HomeViewModel homeViewModel, int i) {
        this.index = i;
        this.viewState = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.viewState.dialogShown.setValue(false);
                break;
            default:
                this.viewState.actionTriggered.setValue(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
