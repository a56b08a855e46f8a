/*
 * Reads big-endian variable-length integers of 1 to 8 bytes. The length is given by the highest
 * set bit of the first byte: lengthFromMask maps 0x80 to 1 and 0x01 to 8. readValue then joins the
 * bytes, optionally clearing that marker bit.
 */
package app.media;

import bytes.ByteSource;

public final class VarintDecoder {
    public int length;
    public final byte[] buffer = new byte[8];
    public int state;
    public static final long[] lengthMasks = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

    public static long readValue(byte[] varintBytes, int length, boolean removeLengthMask) {
        // For example, bytes 0x40 0x02 have length 2. Clearing mask 64 leaves 0x00, and shifting
        // in 0x02 gives 2. Without removeLengthMask the result is 0x4002, which is 16386.
        long value = varintBytes[0] & 0xFFL;
        if (removeLengthMask) {
            value &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (varintBytes[i] & 0xFFL);
        }
        return value;
    }

    public static int lengthFromMask(int mask) {
        for (int i = 0; i < 8; i++) {
            if ((lengthMasks[i] & mask) != 0L) {
                return i + 1;
            }
        }
        return -1;
    }

    // Returns -1 when the input ended before the first byte, -2 when the varint is longer than maxLength.
    public final long readVarint(ByteSource source, boolean allowEndOfInput, boolean removeLengthMask, int maxLength) {
        int state = this.state;
        byte[] buffer = this.buffer;
        if (state == 0) {
            if (!source.readFully(buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            // A first byte of 0 has no marker bit, so lengthFromMask returns -1 and an exception
            // follows.
            if ((this.length = lengthFromMask(buffer[0] & 0xff)) == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            // If readFully below throws, state stays 1, so the next call reuses the stored first
            // byte and length instead of reading a new byte.
            this.state = 1;
        }
        int length = this.length;
        if (length > maxLength) {
            this.state = 0;
            return -2L;
        }
        if (length != 1) {
            source.readFully(buffer, 1, length - 1, false);
        }
        this.state = 0;
        return readValue(buffer, this.length, removeLengthMask);
    }
}
