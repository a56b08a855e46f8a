package chat.revolt.launcher

import kotlin.system.exitProcess
import org.junit.runner.JUnitCore

/**
 * The app's start on this machine: runs [AppWindow] through JUnitCore, so that Robolectric creates the
 * Application and the launcher Activity from the manifest; the Activity's Compose content opens in a window.
 * Needs DISPLAY (Xvfb). -Dapp.seconds=N closes it after N seconds; otherwise it runs until the window closes.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        // Robolectric's runner sets java.awt.headless=true; AWT keeps the first answer it gives, so ask it first.
        System.setProperty("java.awt.headless", "false")
        check(!java.awt.GraphicsEnvironment.isHeadless()) { "no display: run under Xvfb (DISPLAY)" }
        val result = JUnitCore.runClasses(AppWindow::class.java)
        result.failures.forEach { System.err.println("FAILED: ${it.testHeader}\n${it.trace}") }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
