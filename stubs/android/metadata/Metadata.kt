// Stand-in for Media3's Metadata (androidx.media3.common), not served here: the entries a metadata
// decoder gives.
package metadata

class Metadata(val entries: List<Entry>) {
    constructor(entries: Array<Entry>) : this(entries.asList())
}
