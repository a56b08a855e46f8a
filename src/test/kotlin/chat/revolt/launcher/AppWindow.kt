package chat.revolt.launcher

import chat.revolt.startFromManifest
import java.awt.Window
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ChatServer
import server.addMembers

/** Run by [Launcher], not by surefire: starts the app and keeps it up while its window is open. */
@RunWith(RobolectricTestRunner::class)
class AppWindow {
    @Test
    fun run() {
        // Without -Dapi.url, the app talks to a chat-server stand-in started here, with one account to log in with, two channels
        // (one NSFW, behind the age gate) and two servers.
        if (System.getProperty("api.url") == null) {
            val server = ChatServer()
            val demo = server.createAccount("demo@example.com", "demo-password", "demo")
            server.postMessage(server.createChannel("general").id, demo.userId, "Welcome!")
            server.createChannel("after-dark", nsfw = true)
            // Two servers: demo's own, and one of another user's that demo has joined.
            server.createChannel("lobby", server.createServer("Lounge", demo.userId).id)
            val sam = server.createAccount("sam@example.com", "sam-password", "sam")
            val studio = server.createServer("Studio", sam.userId)
            server.postMessage(server.createChannel("news", studio.id).id, sam.userId, "Studio is open")
            server.addMembers(studio.id, demo.userId)
            System.setProperty("api.url", server.start())
            println("[start] chat server at ${System.getProperty("api.url")}; log in as demo@example.com / demo-password")
        }
        startFromManifest()
        val seconds = System.getProperty("app.seconds")?.toLong()
        val end = System.currentTimeMillis() + (seconds ?: Long.MAX_VALUE / 2000) * 1000
        var shown = false
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val visible = Window.getWindows().any { it.isVisible }
            if (visible && !shown) {
                shown = true
                Thread.sleep(2000)
                val png = File(System.getProperty("app.out", "out"), "start.png").apply { parentFile.mkdirs() }
                ProcessBuilder("import", "-window", "root", png.path).inheritIO().start().waitFor()
                println("[start] window shown; screenshot: $png")
            }
            if (shown && !visible) break
            Thread.sleep(100)
        }
    }
}
