package models

import app.account.ChannelKindSwitchMap
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import v4.Channel
import v4.ChannelKind
import v4.CustomStatus
import v4.Member
import v4.User

class ModelsTest {
    private val json = Json { ignoreUnknownKeys = true }

    /** A Ready frame's channels, users and members decode; fields the server omits take their defaults. */
    @Test
    fun readyFrameParts() {
        val channels = json.decodeFromString(ListSerializer(Channel.serializer()),
            """[{"id":"c1","name":"general"},{"id":"c2","recipients":["u1","u2"],"channelType":"DirectMessage"}]""")
        assertEquals(listOf(null, ChannelKind.DirectMessage), channels.map { it.kind })
        assertEquals(listOf("u1", "u2"), channels[1].members)
        val user = json.decodeFromString(User.serializer(), """{"id":"u1","username":"ann","status":{"presence":"Online"}}""")
        assertEquals("ann", User.displayName(user))
        val member = json.decodeFromString(Member.serializer(), """{"id":{"server":"s1","user":"u1"}}""")
        assertEquals("u1", member.id?.user)
    }

    /** A partial user from the server replaces only the fields it carries. */
    @Test
    fun mergeKeepsOmittedFields() {
        val cached = User(id = "u1", username = "ann", displayName = "Ann", status = CustomStatus(text = "away"))
        val merged = cached.mergeWith(User(id = "u1", status = CustomStatus(presence = "Busy")))
        assertEquals(cached.copy(status = CustomStatus(presence = "Busy")), merged)
    }

    /** The first commit's switch map numbers the cases it names and leaves the other kinds at 0. */
    @Test
    fun channelKindSwitchMap() {
        assertEquals(listOf(1, 2, 3, 0, 0),
            listOf(ChannelKind.TextChannel, ChannelKind.VoiceChannel, ChannelKind.Group, ChannelKind.DirectMessage, ChannelKind.SavedMessages)
                .map { ChannelKindSwitchMap.`$SwitchMap$v4$ChannelKind`[it.ordinal] })
    }
}
