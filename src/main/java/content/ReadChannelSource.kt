package content

/** A blocking source of bytes copied into a channel. */
typealias ReadChannelSource = java.io.InputStream
