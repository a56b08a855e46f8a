package app.home;

import androidx.compose.runtime.MutableState;

import app.ui.composer.DirectChannels;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import v4.Channel;
import v4.ChannelKind;

import windowsize.HeightClass;
import windowsize.WidthClass;
import windowsize.WindowSizeInfo;

/**
 * Sets a boolean state from a flow: index 0 from the current channels, any other index from the
 * window size.
 */
public final class StateCollector implements FlowCollector {
    public final int index;
    public final MutableState flag;

    public StateCollector(MutableState mutableState, int i) {
        this.index = i;
        this.flag = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean z = false;
        switch (this.index) {
            case 0:
                List list = (List) obj;
                ArrayList directAndGroupChannels = DirectChannels.getDirectAndGroupChannels();
                // Set only when a direct message channel includes this user id.
                if (!directAndGroupChannels.isEmpty()) {
                    Iterator it = directAndGroupChannels.iterator();
                    while (it.hasNext()) {
                        Channel channel = (Channel) it.next();
                        // Only direct-message channels are checked, and a null recipient list
                        // counts as no match; the scan stops at the first match.
                        if (channel.getChannelType() == ChannelKind.DirectMessage) {
                            List list2 = channel.getRecipients();
                            if (list2 != null ? list2.contains("01FC17E1WTM2BGE4F3ARN3FDAF") : false) {
                                z = true;
                                break;
                            }
                        }
                    }
                }
                // Index 0 only ever sets the flag to true; no emission clears it here.
                if (z) {
                    this.flag.setValue(true);
                    break;
                }
                break;
            default:
                WindowSizeInfo windowSizeInfo = (WindowSizeInfo) obj;
                // Width class 2 with any height class other than 0.
                if (WidthClass.matches(windowSizeInfo.widthClass, 2) && !HeightClass.matches(windowSizeInfo.heightClass, 0)) {
                    z = true;
                }
                // Written on every emission, so the flag returns to false once the window classes
                // stop matching.
                this.flag.setValue(Boolean.valueOf(z));
                break;
        }
        return Unit.INSTANCE;
    }
}
