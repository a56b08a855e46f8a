package app.lambdas

import android.os.Parcel
import android.os.Parcelable
import app.ait.AitEntry

/** The Parcelable creator of [AitEntry] (built with kind 19): reads the url, then the control code, as it is written. */
class ParcelCreator(val kind: Int) : Parcelable.Creator<AitEntry> {
    override fun createFromParcel(source: Parcel): AitEntry {
        val url = source.readString()
        return AitEntry(source.readInt(), url)
    }

    override fun newArray(size: Int): Array<AitEntry?> = arrayOfNulls(size)
}
