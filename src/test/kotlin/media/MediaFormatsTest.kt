package media

import android.os.Parcel
import app.ait.AitEntry
import app.ait.AitParser
import app.media.VarintDecoder
import app.media.VarintReader
import app.thread.NamedThreadFactory
import buffers.DecoderInput
import bytes.ByteSource
import events.EventMessage
import java.io.EOFException
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media readers the player calls (AIT and event-message metadata, EBML integers) on bytes made by hand. */
@RunWith(RobolectricTestRunner::class)
class MediaFormatsTest {
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    private fun source(data: ByteArray) = object : ByteSource {
        var position = 0
        override fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
            if (position == data.size && allowEndOfInput) return false
            if (position + length > data.size) throw EOFException()
            data.copyInto(target, offset, position, position + length)
            position += length
            return true
        }
    }

    /** An AIT section with one application: its transport protocol (HTTP, one selector) and URL base descriptors. */
    private fun aitSection(controlCode: Int, withUrlBase: Boolean = true): ByteBuffer {
        val selector = "http://a.b/".toByteArray()
        val base = "app/".toByteArray()
        val protocol = bytes(0x02, 5 + selector.size, 0x00, 0x03, 0x01, selector.size) + selector + bytes(0)
        val urlBase = if (withUrlBase) bytes(0x15, base.size) + base else ByteArray(0)
        val descriptors = protocol + urlBase
        val app = bytes(0, 0, 0, 1, 0, 2, controlCode, 0xF0 or (descriptors.size shr 8), descriptors.size and 0xFF) + descriptors
        val afterLength = bytes(0, 0x10, 0xC1, 0, 0, 0xF0, 0x00, 0xF0 or (app.size shr 8), app.size and 0xFF) + app + bytes(0, 0, 0, 0)
        val section = bytes(0x74, 0xB0 or (afterLength.size shr 8), afterLength.size and 0xFF) + afterLength
        return ByteBuffer.wrap(section)
    }

    @Test
    fun aitSectionGivesItsApplication() {
        val entries = AitParser(0).decode(DecoderInput(), aitSection(controlCode = 1))!!.entries
        assertEquals(1, entries.size)
        val entry = entries[0] as AitEntry
        assertEquals(1, entry.controlCode)
        assertEquals("http://a.b/app/", entry.url)

        // Without a URL base no entry is made; another table id gives nothing either.
        assertNull(AitParser(0).decode(DecoderInput(), aitSection(1, withUrlBase = false)))
        assertNull(AitParser(0).decode(DecoderInput(), ByteBuffer.wrap(bytes(0x42, 0, 0))))

        // The entry parcels as the url, then the control code, and reads back through its creator.
        val parcel = Parcel.obtain()
        entry.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = AitEntry.CREATOR.createFromParcel(parcel)
        assertEquals(1, back.controlCode)
        assertEquals("http://a.b/app/", back.url)
    }

    @Test
    fun eventMessageModeReadsOneMessage() {
        val data = "urn:scheme\u00001\u0000".toByteArray() + bytes(0, 0, 0, 0, 0, 0, 0x0B, 0xB8) + bytes(0, 0, 0, 0, 0, 0, 0, 7) + bytes(9, 8)
        val message = AitParser(1).decode(DecoderInput(), ByteBuffer.wrap(data))!!.entries.single() as EventMessage
        assertEquals("urn:scheme", message.schemeIdUri)
        assertEquals("1", message.value)
        assertEquals(3000L, message.durationMs)
        assertEquals(7L, message.id)
        assertArrayEquals(bytes(9, 8), message.messageData)
    }

    @Test
    fun varintsOfOneToEightBytes() {
        val decoder = VarintDecoder()
        // 1 byte: 0x81 is 1 once its length marker is removed.
        assertEquals(1L, decoder.readVarint(source(bytes(0x81)), false, true, 8))
        assertEquals(0x81L, decoder.readVarint(source(bytes(0x81)), false, false, 8))
        // 2 bytes: 0x41 0x02 is 0x0102.
        assertEquals(258L, decoder.readVarint(source(bytes(0x41, 0x02)), false, true, 8))
        // 8 bytes: marker 0x01, then seven value bytes.
        assertEquals(0x02030405060708L, decoder.readVarint(source(bytes(0x01, 2, 3, 4, 5, 6, 7, 8)), false, true, 8))
        // Longer than allowed: -2, and the next read starts again from a first byte.
        assertEquals(-2L, decoder.readVarint(source(bytes(0x10, 0, 0, 0)), false, true, 3))
        assertEquals(5L, decoder.readVarint(source(bytes(0x85)), false, true, 8))
        // The input ended before the first byte: -1.
        assertEquals(-1L, decoder.readVarint(source(ByteArray(0)), true, true, 8))
        // A zero first byte has no length marker.
        assertThrows(IllegalStateException::class.java) { decoder.readVarint(source(bytes(0x00, 1)), false, true, 8) }

        assertEquals(258L, VarintReader().readLong(source(bytes(1, 2)), 2))
    }

    /** The thread factory: every thread it makes has its name and runs the runnable. */
    @Test
    fun threadFactoryNamesItsThreads() {
        val ran = CountDownLatch(1)
        var name: String? = null
        val thread = NamedThreadFactory("decoder").newThread { name = Thread.currentThread().name; ran.countDown() }
        assertEquals("decoder", thread.name)
        thread.start()
        assertTrue(ran.await(5, java.util.concurrent.TimeUnit.SECONDS))
        assertEquals("decoder", name)
    }
}
