package encoder

/** Which form of a resource the disk cache keeps: here, the transformed one. */
enum class EncodeStrategy {
    TRANSFORMED,
}
