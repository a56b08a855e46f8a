/*
 * Holds a per-instance swipe flag in Compose snapshot state that starts false, and reports swipe
 * as enabled only when both this flag and the shared FocusTransactionsKt.swipeEnabledFlag are
 * true.
 */
package app.gesture;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SwipeEnabledState
{
    public final MutableState swipeEnabled;

    public SwipeEnabledState()
    {
        MutableState state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        swipeEnabled = state;
    }

    public final boolean isSwipeEnabled()
    {
        // Reading the instance makes sure the object is initialized before its flag is read
        FocusTransactionsKt transactions = FocusTransactionsKt.INSTANCE;
        // The shared flag is read first, so when it is false this instance's state is never read;
        // a null in either state would throw on unboxing.
        if (((Boolean) FocusTransactionsKt.swipeEnabledFlag.getValue()).booleanValue() && ((Boolean) swipeEnabled.getValue()).booleanValue()) {
            return true;
        }
        return false;
    }
}
