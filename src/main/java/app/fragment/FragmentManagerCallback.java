/*
 * Forwards one kind of host event to a FragmentManager, chosen by type when the callback is built.
 * Type 0 handles a Configuration, 1 an Integer, 2 a MultiWindowModeInfo, and any other type a
 * PictureInPictureModeInfo. onValue casts its argument to the class for its type, so a callback
 * must only receive that kind of value or a ClassCastException follows. A dispatch happens only
 * while isParentAdded is true, and every dispatch passes false as its last argument.
 */
package app.fragment;

import android.content.res.Configuration;

import core.MultiWindowModeInfo;
import core.PictureInPictureModeInfo;

import util.ValueListener;

public final class FragmentManagerCallback implements ValueListener {
    public final int type;
    public final FragmentManager fragmentManager;

    public FragmentManagerCallback(FragmentManager fragmentManager, int i) {
        this.type = i;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onValue(Object obj) {
        FragmentManager fragmentManager;
        switch (this.type) {
            case 0:
                Configuration configuration = (Configuration) obj;
                fragmentManager = this.fragmentManager;
                if (fragmentManager.isParentAdded()) {
                    fragmentManager.dispatchConfigurationChanged(false);
                    break;
                }
                break;
            case 1:
                Integer num = (Integer) obj;
                fragmentManager = this.fragmentManager;
                // Only the value 80 leads to dispatchLowMemory, so 60 or 15 do nothing even while
                // the parent is added.
                if (fragmentManager.isParentAdded() && num.intValue() == 80) {
                    fragmentManager.dispatchLowMemory(false);
                    break;
                }
                break;
            case 2:
                MultiWindowModeInfo multiWindowModeInfo = (MultiWindowModeInfo) obj;
                fragmentManager = this.fragmentManager;
                if (fragmentManager.isParentAdded()) {
                    // Only the inMultiWindowMode flag is forwarded, not the whole info object.
                    fragmentManager.dispatchMultiWindowModeChanged(multiWindowModeInfo.inMultiWindowMode, false);
                    break;
                }
                break;
            default:
                PictureInPictureModeInfo pictureInPictureModeInfo = (PictureInPictureModeInfo) obj;
                fragmentManager = this.fragmentManager;
                if (fragmentManager.isParentAdded()) {
                    fragmentManager.dispatchPictureInPictureModeChanged(pictureInPictureModeInfo.inPictureInPictureMode, false);
                    break;
                }
                break;
        }
    }
}
