// Stand-in for Media3's Metadata.Entry (androidx.media3.common), not served here: one entry of a stream's
// metadata.
package metadata

import android.os.Parcelable

interface Entry : Parcelable
