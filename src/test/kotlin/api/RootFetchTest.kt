package api

import app.ui.settings.Root
import app.ui.settings.call
import helpers.InlineHelpers
import io.ktor.http.ContentType
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import method.HttpMethods
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.ChatServer
import statement.Response
import typeinfo.TypeInfos
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The root request as app.ui.settings.fetchRoot makes it, through the same joins (that file is
 * still left out of the build), against the server stand-in at the `api.url` setting.
 */
class RootFetchTest {
    private val chat = ChatServer()

    @After
    fun tearDown() {
        chat.stop()
        System.clearProperty("api.url")
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun fetchRoot(): Root = runBlocking {
        val client = HttpApi.client
        val builder = InlineHelpers.requestBuilder(HttpApi.buildUrl("/"))
        val statement = InlineHelpers.prepareRequest(builder, HttpMethods.GET, builder, client)
        val call = (statement.execute() as Response).call()
        val type = typeOf<Root>()
        call.body(TypeInfos.create(type.javaType, Root::class, type)) as Root
    }

    @Test
    fun rootReportsCaptchaAsTheServerSetsIt() {
        System.setProperty("api.url", chat.start())
        chat.captchaEnabled = true
        chat.captchaKey = "site-key"
        val on = fetchRoot().features.captcha
        assertEquals(true, on.enabled)
        assertEquals("site-key", on.key)
        chat.captchaEnabled = false
        assertEquals(false, fetchRoot().features.captcha.enabled)
    }

    @Test
    fun nonJsonRootFailsWithTheMessageTheCaptchaStepChecks() {
        val page = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            routing { get("/") { call.respondText("<html>down</html>", ContentType.Text.Html) } }
        }.start(wait = false)
        try {
            val port = runBlocking { page.engine.resolvedConnectors().first().port }
            System.setProperty("api.url", "http://127.0.0.1:$port")
            val failure = runCatching { fetchRoot() }.exceptionOrNull()
            assertTrue(failure?.message, failure?.message?.contains("Expected response body of the type") == true)
        } finally {
            page.stop(0, 0)
        }
    }
}
