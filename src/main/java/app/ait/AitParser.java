package app.ait;

import bits.BitReader;

import buffers.DecoderInput;

import decoder.ListItemKt;

import events.EventMessage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import metadata.Entry;
import metadata.Metadata;

import parsing.DataReader;

/**
 * Decodes a buffer into Metadata, either from AIT sections or from one event message, depending on
 * mode.
 */
public final class AitParser extends ListItemKt {

    // 0 parses AIT sections, any other value parses a single event message
    public final int mode;

    public AitParser(int mode) {
        this.mode = mode;
    }

    /**
     * Reads two strings, two longs and then the message body. Throws if either string is null. The
     * body is everything from the current position up to the limit, and is empty when nothing
     * remains.
     */
    public static EventMessage readEventMessage(DataReader reader) {
        String scheme = reader.readString();
        Objects.requireNonNull(scheme);
        String value = reader.readString();
        Objects.requireNonNull(value);
        long duration = reader.readLong();
        long id = reader.readLong();
        // the rest of the data is the message body
        byte[] messageData = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new EventMessage(scheme, value, duration, id, messageData);
    }

    /**
     * Parses the AIT (Application Information Table) data, or an event message
     * when the mode is not 0
     *
     * @return the parsed entries, or null if no AIT entry was found
     */
    @Override
    public Metadata decode(DecoderInput input, ByteBuffer buffer) {
        if (mode != 0) {
            Entry[] entries = {readEventMessage(new DataReader(buffer.array(), buffer.limit()))};
            return new Metadata(entries);
        }
        // if the first byte is 0x74, then we have an AIT table
        if (buffer.get() == 0x74) {
            // read the rest of the bytes
            byte[] bytes = buffer.array();
            final int limit = buffer.limit();
            // The 12 bits skipped next fit a reader positioned at the table id byte: 8 id bits
            // plus 4 flag bits come before the section length.
            BitReader bitReader = new BitReader(bytes, limit);

            // skip the flag and reserved bits, then read the section length
            bitReader.skipBits(12);
            int sectionLength = bitReader.readBits(12);
            // The section length counts bytes after its own field, including the 4-byte CRC. End
            // stops before the CRC: a length of 100 read at byte 3 gives end 99.
            final int end = bitReader.position() + sectionLength - 4;

            // skip to the common descriptors length
            bitReader.skipBits(44);
            // The 44 bits skipped before this cover the application type, version, section numbers
            // and 4 reserved bits.
            int commonDescriptorsLength = bitReader.readBits(12);

            // skip the common descriptors
            bitReader.skipBytes(commonDescriptorsLength);
            // skip the reserved bits
            // 4 bits (reserved) + 12 bits (application loop length)
            bitReader.skipBits(16);
            // read all the application loops
            List<Entry> aitEntries = new ArrayList<>();
            // Each application is 48 identifier bits, an 8-bit control code, 4 reserved bits and a
            // 12-bit descriptor loop length in bytes.
            while (bitReader.position() < end) {
                // read the application identifiers
                bitReader.skipBits(48); // don't care about organization id and application id
                // read control code
                int controlCode = bitReader.readBits(8);
                // skip the reserved bits
                bitReader.skipBits(4);
                int applicationLoopLength = bitReader.readBits(12);
                // end of the application descriptors
                final int descriptorsEnd = bitReader.position() + applicationLoopLength;

                // These are reset for each application, so an entry is built only from descriptors
                // within that application's own loop.
                String transportProtocol = null;
                String urlBase = null;

                while (bitReader.position() < descriptorsEnd) {
                    // read the descriptor tag
                    int descriptorTag = bitReader.readBits(8);
                    int descriptorLength = bitReader.readBits(8);
                    // record this position
                    final int descriptorPosition = bitReader.position();
                    // A case may read less or more than descriptorLength. The seek after the
                    // switch realigns to the next descriptor either way.
                    switch (descriptorTag) {
                        case 0x2: // transport protocol
                            // read the protocol ID, then skip one byte
                            int protocolId = bitReader.readBits(16);
                            bitReader.skipBits(8);
                            if (protocolId == 0x3) {
                                // read the selector strings until the end of the descriptor
                                while (bitReader.position() < descriptorPosition + descriptorLength) {
                                    int selectorLength = bitReader.readBits(8);
                                    byte[] bytesOfSelector = new byte[selectorLength];
                                    bitReader.readBytes(bytesOfSelector, selectorLength);
                                    transportProtocol = new String(bytesOfSelector, StandardCharsets.US_ASCII);
                                    // skip the length-prefixed entries that follow
                                    int urls = bitReader.readBits(8);
                                    for (int k = 0; k < urls; k++) {
                                        // short url string length
                                        int urlLength = bitReader.readBits(8);
                                        bitReader.skipBytes(urlLength);
                                    }
                                }
                            }
                            break;
                        case 0x15: // URL base
                            // read the URL
                            byte[] bytesOfUrl = new byte[descriptorLength];
                            bitReader.readBytes(bytesOfUrl, descriptorLength);
                            // convert the byte array to a String
                            urlBase = new String(bytesOfUrl, StandardCharsets.US_ASCII);
                            break;
                        default:
                            // skip the descriptor
                            break;
                    }
                    // Seek takes bits, hence the Byte.SIZE factor. This also skips descriptors
                    // with unknown tags.
                    bitReader.seek((descriptorPosition + descriptorLength) * Byte.SIZE);
                }
                // move to the end of the application descriptors
                bitReader.seek(descriptorsEnd * Byte.SIZE);
                // An application missing either descriptor adds nothing, and the two strings are
                // joined in this order.
                if (transportProtocol != null && urlBase != null) {
                    aitEntries.add(new AitEntry(
                            controlCode,
                            transportProtocol.concat(urlBase)
                    ));
                }
            }
            if (!aitEntries.isEmpty()) {
                return new Metadata(aitEntries);
            }
        }
        // Reached when the first byte is not 0x74 or when no application had both strings.
        // buffer.get() has still advanced the position by one.
        return null;
    }
}
