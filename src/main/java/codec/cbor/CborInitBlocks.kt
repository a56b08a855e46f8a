package codec.cbor

/** Kinds 17 and 22: a code point of the emoji data to its text, for joining an emoji's code points. */
class CborInitBlocks(private val kind: Int) : (Long) -> CharSequence {
    override fun invoke(codePoint: Long): CharSequence = String(Character.toChars(codePoint.toInt()))
}
