package chat.revolt.launcher

import chat.revolt.startFromManifest
import java.awt.Window
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.ChatServer
import server.addMembers
import server.createGroup
import java.util.concurrent.ConcurrentHashMap

/**
 * Run by [Launcher], not by surefire: starts the app and keeps it up, as its [Host], while its window is open. The host
 * is a phone of density 2 (xhdpi), drawn at that scale (sun.java2d.uiScale), so the app's pixel sizes (a keyboard's) fit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class AppWindow {
    @Test
    fun run() {
        // Without -Dapi.url, the app talks to a chat-server stand-in started here, with one account to log in with, two channels
        // (one NSFW, behind the age gate), two servers (demo's with roles), a second user and a group.
        if (System.getProperty("api.url") == null) {
            val server = ChatServer()
            val demo = server.createAccount("demo@example.com", "demo-password", "demo")
            server.postMessage(server.createChannel("general").id, demo.userId, "Welcome!")
            server.createChannel("after-dark", nsfw = true)
            // Two servers: demo's own, with roles, and one of another user's that demo has joined.
            val lounge = server.createServer("Lounge", demo.userId)
            val sam = server.createAccount("sam@example.com", "sam-password", "sam")
            val studio = server.createServer("Studio", sam.userId)
            server.postMessage(server.createChannel("news", studio.id).id, sam.userId, "Studio is open")
            server.addMembers(studio.id, demo.userId)
            // A second user, who has asked demo to be friends, in demo's server (each under a role) and in demo's group.
            val bob = server.createAccount("bob@example.com", "bob-password", "bob").userId
            server.relationships.getOrPut(demo.userId) { ConcurrentHashMap() }[bob] = "Incoming"
            server.relationships.getOrPut(bob) { ConcurrentHashMap() }[demo.userId] = "Outgoing"
            lounge.roles["admins"] = ChatServer.Role("Admins", "#e91e63", 1.0)
            lounge.roles["mods"] = ChatServer.Role("Mods", "#2196f3", 2.0)
            lounge.memberRoles[demo.userId] = listOf("admins")
            lounge.memberRoles[bob] = listOf("mods")
            server.postMessage(server.createChannel("lobby", lounge.id).id, bob, "Hello from bob")
            server.addMembers(lounge.id, bob)
            server.createGroup("weekend", "Group", listOf(demo.userId, bob), demo.userId)
            System.setProperty("api.url", server.start())
            println("[start] chat server at ${System.getProperty("api.url")}; log in as demo@example.com / demo-password")
        }
        val main = startFromManifest()
        val host = Host(main)
        val seconds = System.getProperty("app.seconds")?.toLong()
        val end = System.currentTimeMillis() + (seconds ?: Long.MAX_VALUE / 2000) * 1000
        var shown = false
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            host.step()
            val visible = Window.getWindows().any { it.isVisible }
            if (visible && !shown) {
                shown = true
                Thread.sleep(2000)
                val png = File(System.getProperty("app.out", "out"), "start.png").apply { parentFile.mkdirs() }
                ProcessBuilder("import", "-window", "root", png.path).inheritIO().start().waitFor()
                println("[start] window shown; screenshot: $png")
            }
            // The launcher Activity's end (its window closed) ends the app.
            if (main.isFinishing || shown && !visible) break
            Thread.sleep(100)
        }
    }
}
