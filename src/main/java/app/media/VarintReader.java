/*
 * Holds the state for reading elements and a VarintDecoder. readLong reads count bytes and joins
 * them as a big-endian number, so bytes 0x01 0x00 give 256. count must be at most 8, the size of
 * buffer.
 */
package app.media;

import bytes.ByteSource;

import extractor.ChannelRepository;

import java.util.ArrayDeque;

public final class VarintReader {
    public final byte[] buffer = new byte[8];
    public final ArrayDeque pendingElements = new ArrayDeque<>();
    public ChannelRepository reader;
    public final VarintDecoder varintDecoder = new VarintDecoder();
    public int elementId;
    public int elementSize;
    public long timestamp;

    public final long readLong(ByteSource source, int count) {
        source.readFully(this.buffer, 0, count, false);
        long result = 0;
        for (int i = 0; i < count; i++) {
            result = (result << 8) | (buffer[i] & 0xFF);
        }
        return result;
    }
}
