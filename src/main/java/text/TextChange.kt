package text

/** One edit of a text: the range it covers in the new text and in the old one. */
class TextChange(
    @JvmField var newStart: Int,
    @JvmField var newEnd: Int,
    @JvmField var oldStart: Int,
    @JvmField var oldEnd: Int,
)
