// Stand-in for Media3's EventMessage (androidx.media3.extractor.metadata.emsg), not served here: an event
// message box (scheme, value, duration, id and body) as a metadata entry.
package events

import android.os.Parcel
import metadata.Entry

class EventMessage(
    val schemeIdUri: String,
    val value: String,
    val durationMs: Long,
    val id: Long,
    val messageData: ByteArray,
) : Entry {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(schemeIdUri)
        dest.writeString(value)
        dest.writeLong(durationMs)
        dest.writeLong(id)
        dest.writeByteArray(messageData)
    }
}
