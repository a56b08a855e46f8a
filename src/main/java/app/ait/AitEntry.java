/*
 * Holds one parsed application entry as an immutable control code and URL pair that can be written
 * into an Android Parcel and printed as text.
 */
package app.ait;

import android.os.Parcel;
import android.os.Parcelable;

import app.lambdas.ParcelCreator;

import metadata.Entry;

/**
 * Represents an AIT (Application Information Table) entry
 * with a control code and an associated URL
 */
public final class AitEntry implements Entry {

    public static final Parcelable.Creator<AitEntry> CREATOR = new ParcelCreator(19);

    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The URL is written before the control code, so anything rebuilding an entry from this
        // parcel has to read a string first and then an int.
        dest.writeString(url);
        dest.writeInt(controlCode);
    }

    @Override
    public final String toString() {
        return "Ait("
                + "controlCode=" + controlCode
                + ",url=" + url
                + ")";
    }

}
