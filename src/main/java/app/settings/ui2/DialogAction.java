/*
 * A no-argument callback bound to an IconViewModel, whose kind picks what invoke changes in that
 * model. Kinds 0 and 2 set showBatteryHelpDialog to false and kind 5 sets it to true. Kind 4 calls
 * loadIcon(null), and kinds 1 and 3 clear fetchError before launching a coroutine in the model's
 * viewModelScope. DialogContent creates kinds 1 and 2.
 */
package app.settings.ui2;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogAction implements Function0 {
    public final int kind;
    public final IconViewModel viewModel;

    public DialogAction(IconViewModel iconViewModel, int i) {
        this.kind = i;
        this.viewModel = iconViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                IconViewModel iconViewModel = this.viewModel;
                Boolean bool = Boolean.FALSE;
                iconViewModel.showBatteryHelpDialog.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                IconViewModel iconViewModel2 = this.viewModel;
                iconViewModel2.fetchError.setValue(null);
                // fetchError is set to null before ToggleFlagCoroutine is even created, so the new
                // run starts with no recorded error; kind 3 does the same for UpdateIconCoroutine.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(iconViewModel2), null, null, new ToggleFlagCoroutine(iconViewModel2, null), 3);
                return Unit.INSTANCE;
            case 2:
                IconViewModel iconViewModel3 = this.viewModel;
                Boolean bool2 = Boolean.FALSE;
                iconViewModel3.showBatteryHelpDialog.setValue(bool2);
                return Unit.INSTANCE;
            case 3:
                IconViewModel iconViewModel4 = this.viewModel;
                iconViewModel4.fetchError.setValue(null);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(iconViewModel4), null, null, new UpdateIconCoroutine(iconViewModel4, null), 3);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.loadIcon(null);
                return Unit.INSTANCE;
            case 5:
                IconViewModel iconViewModel5 = this.viewModel;
                Boolean bool3 = Boolean.TRUE;
                iconViewModel5.showBatteryHelpDialog.setValue(bool3);
                return Unit.INSTANCE;
            // Any kind outside 0 to 5, such as 6 or -1, returns progress.value() instead of Unit,
            // so callers cannot assume a Unit result.
            default:
                return this.viewModel.progress.value();
        }
    }
}
