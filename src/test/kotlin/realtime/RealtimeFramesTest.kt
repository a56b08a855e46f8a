/*
 * Checks the realtime frame classes against their JSON and CBOR forms with kotlinx.serialization,
 * without any socket. Each frame type is decoded from a literal, compared with an expected object,
 * then re-encoded and decoded again to an equal value. Further tests cover missing required
 * fields, an element index outside the descriptor, reading only the type of frames inside a bulk
 * for routing, colour overrides saved as JSON, and a CBOR round trip. The equality checks rely on
 * the frame classes comparing by value.
 */
package realtime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import receivable.AnyFrame
import receivable.Appendable
import receivable.BulkFrame
import receivable.ChannelStartTypingFrame
import receivable.ChannelStopTypingFrame
import receivable.ChannelUpdateFrame
import receivable.ChannelUpdateFrameSerializer
import receivable.MessageAppendFrame
import receivable.ServerDeleteFrame
import receivable.ServerMemberJoinFrame
import receivable.ServerMemberLeaveFrame
import receivable.ServerMemberUpdateFrame
import receivable.UserUpdateFrame
import ui.theme.OverridableColourScheme
import v4.Channel
import v4.ChannelInfo
import v4.Embed
import v4.Member
import v4.UserAvatar

class RealtimeFramesTest {
    /**
     * Being reified lets the helper look up T's serializer and read T's simple name at each call
     * site.
     */
    private inline fun <reified T> decodesAndEncodesBack(text: String, expected: T) {
        // Each frame class is joined to its frame serializer, not to one the plugin would generate.
        assertTrue(serializer<T>().descriptor.serialName.endsWith(".api.realtime.frames.receivable." + T::class.simpleName))
        val frame = Json.decodeFromString<T>(text)
        assertEquals(expected, frame)
        // Encoding and then decoding again must give an equal frame, so nothing is lost or renamed
        // on the way out.
        assertEquals(frame, Json.decodeFromString<T>(Json.encodeToString(frame)))
    }

    @Test
    fun decodesEveryFrameTypeAndEncodesItBack() {
        decodesAndEncodesBack("""{"type":"ChannelStartTyping","id":"C1","user":"U1"}""", ChannelStartTypingFrame(id = "C1", user = "U1"))
        decodesAndEncodesBack("""{"type":"ChannelStopTyping","id":"C1","user":"U1"}""", ChannelStopTypingFrame(id = "C1", user = "U1"))
        val inner = """{"type":"ChannelStartTyping","id":"C1","user":"U1"}"""
        // A bulk keeps its inner frames as raw JSON elements, undecoded, so the expected value is
        // built by parsing the same text.
        decodesAndEncodesBack("""{"type":"Bulk","v":[$inner]}""", BulkFrame(v = listOf(Json.parseToJsonElement(inner))))
        decodesAndEncodesBack(
            """{"type":"MessageAppend","id":"M1","channel":"C1","append":{"embeds":[{"url":"https://a.example"}]}}""",
            MessageAppendFrame(id = "M1", channel = "C1", append = Appendable(listOf(Embed("https://a.example")))),
        )
        decodesAndEncodesBack(
            """{"type":"ChannelUpdate","id":"C1","data":{"name":"general"},"clear":["Icon"]}""",
            ChannelUpdateFrame(id = "C1", data = Channel(name = "general"), clear = listOf("Icon")),
        )
        decodesAndEncodesBack("""{"type":"ServerDelete","id":"S1"}""", ServerDeleteFrame(id = "S1"))
        decodesAndEncodesBack("""{"type":"ServerMemberJoin","id":"S1","user":"U1"}""", ServerMemberJoinFrame(id = "S1", user = "U1"))
        decodesAndEncodesBack("""{"type":"ServerMemberLeave","id":"S1","user":"U1"}""", ServerMemberLeaveFrame(id = "S1", user = "U1"))
        // This frame's id is an object holding server and user, decoded into UserAvatar rather
        // than a single string.
        decodesAndEncodesBack(
            """{"type":"ServerMemberUpdate","id":{"server":"S1","user":"U1"},"data":{},"clear":["Nickname"]}""",
            ServerMemberUpdateFrame(id = UserAvatar("S1", "U1"), data = Member(), clear = listOf("Nickname")),
        )
        // The user update's data decodes into ChannelInfo, here holding only its id.
        decodesAndEncodesBack(
            """{"type":"UserUpdate","id":"U1","data":{"id":"U1"},"clear":["Avatar"]}""",
            UserUpdateFrame(id = "U1", data = ChannelInfo("U1"), clear = listOf("Avatar")),
        )

        // The default type and an unset clear are written only when the format encodes defaults.
        val update = ChannelUpdateFrame(id = "C1", data = Channel())
        // Here data is an empty Channel, so only the id and an empty object are left to write.
        assertEquals("""{"id":"C1","data":{}}""", Json.encodeToString(update))
        // Keys are compared as a set, so the order in which they are written does not matter.
        assertEquals(setOf("type", "id", "data", "clear"), Json { encodeDefaults = true }.encodeToJsonElement(update).jsonObject.keys)
    }

    @Test
    fun missingRequiredFieldsAndUnknownIndexesFail() {
        // The id is present, so missingFields lists only user; decoding fails before any frame is
        // built.
        val typing = assertThrows(MissingFieldException::class.java) { Json.decodeFromString<ChannelStartTypingFrame>("""{"id":"C1"}""") }
        assertEquals(listOf("user"), typing.missingFields)
        val append = assertThrows(MissingFieldException::class.java) { Json.decodeFromString<MessageAppendFrame>("""{"id":"M1","channel":"C1"}""") }
        assertEquals(listOf("append"), append.missingFields)
        // A missing id is reported even though data is present.
        val user = assertThrows(MissingFieldException::class.java) { Json.decodeFromString<UserUpdateFrame>("""{"data":{}}""") }
        assertEquals(listOf("id"), user.missingFields)

        // A decoder that yields an index the descriptor lacks.
        val unknownIndex = object : AbstractDecoder() {
            override val serializersModule = EmptySerializersModule()
            // Answering with an index beyond the descriptor's elements makes the serializer meet a
            // field it cannot place.
            override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 9
        }
        val unknown = assertThrows(SerializationException::class.java) { ChannelUpdateFrameSerializer.deserialize(unknownIndex) }
        // The exception is matched by class name, after assertThrows has already checked that it
        // is a SerializationException.
        assertEquals("UnknownFieldException", unknown::class.simpleName)
    }

    @Test
    fun readsEachFrameTypeForRouting() {
        // ignoreUnknownKeys lets AnyFrame take just the type from a frame and skip its other
        // fields.
        val routing = Json { ignoreUnknownKeys = true }
        // The outer object has no type key, yet the decoded bulk reports Bulk, so its type comes
        // from a default value.
        val bulk = Json.decodeFromString<BulkFrame>("""{"v":[{"type":"ChannelStartTyping","id":"C1","user":"U1"},{"type":"ServerDelete","id":"S1"}]}""")
        assertEquals("Bulk", bulk.type)
        assertEquals(listOf("ChannelStartTyping", "ServerDelete"), bulk.v.map { routing.decodeFromJsonElement(AnyFrame.serializer(), it as JsonElement).type })
        // A frame without a type cannot be routed, because AnyFrame requires that field.
        assertThrows(MissingFieldException::class.java) { routing.decodeFromString<AnyFrame>("""{"id":"S1"}""") }
    }

    @Test
    fun savesColourOverridesAndReadsThemBack() {
        // 0xFF000000 is beyond Int's range as a Long, so toInt wraps it to -16777216, the value
        // seen in the saved JSON.
        val overrides = OverridableColourScheme(primary = 0xFF000000.toInt(), surface = -1)
        val saved = Json.encodeToString(overrides)
        // Colours left at their null default are not written, so only the two set fields appear.
        assertEquals("""{"primary":-16777216,"surface":-1}""", saved)
        val read = Json.decodeFromString<OverridableColourScheme>(saved)
        assertEquals(overrides, read)
        assertNull(read.onPrimary)
        // An explicit null reads back as null.
        assertNull(Json.decodeFromString<OverridableColourScheme>("""{"primary":null}""").primary)
    }

    @Test
    fun cborRoundTripThroughTheFormat() {
        val frame = ChannelUpdateFrame(id = "C1", data = Channel(name = "general"), clear = listOf("Icon"))
        @Suppress("UNCHECKED_CAST")
        val serializer = ChannelUpdateFrameSerializer as KSerializer<Any?>
        val bytes = L9.d_2.c.b(serializer, frame)
        // The default format writes what the library's default Cbor writes: indefinite-length maps.
        assertArrayEquals(Cbor.encodeToByteArray(ChannelUpdateFrameSerializer, frame), bytes)
        // 0xBF is CBOR's start byte for a map of indefinite length, so the first byte alone shows
        // which form was written.
        assertEquals(0xBF, bytes[0].toInt() and 0xFF)
        // The bytes read back must equal the original frame, which closes the round trip.
        assertEquals(frame, L9.d_2.c.a(serializer, bytes))
    }
}
