package app.gesture;

import runtime.ComposerUtils;
import runtime.MutableState2;

public final class SwipeEnabledState
{
    public final MutableState2 swipeEnabled;

    public SwipeEnabledState()
    {
        MutableState2 state = ComposerUtils.createState(Boolean.FALSE);
        swipeEnabled = state;
    }

    /**
     * True only when both the shared flag and this instance's state are true; the state starts
     * FALSE.
     */
    public final boolean isSwipeEnabled()
    {
        // Reading the instance makes sure the object is initialized before its flag is read
        FocusTransactionsKt transactions = FocusTransactionsKt.INSTANCE;
        if (((Boolean) FocusTransactionsKt.swipeEnabledFlag.getValue()).booleanValue() && ((Boolean) swipeEnabled.getValue()).booleanValue()) {
            return true;
        }
        return false;
    }
}
