package free.vpn.premium

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import free.vpn.premium.host.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import unnamed.CertificateStatus
import unnamed.Screen
import java.io.File
import java.time.Duration

/** The app's screens, reached by tapping its own buttons, each kept as a screenshot under target/screenshots. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreensTest {
    private lateinit var backend: StandInBackend
    private lateinit var controller: ActivityController<MainActivity>
    private val activity: MainActivity get() = controller.get()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = StandInBackend.startForApp()
        // A new Application per test, but AndroidViewModelFactory keeps the first one in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        // Disposes the composition, so its animations stop, and lets the frames still due run out before the next test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        backend.close()
    }

    /** Set while a screen shows an endless animation (a spinner), whose frames would keep idleFor from returning. */
    private var endlessAnimation = false

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        if (!endlessAnimation) return looper.idleFor(Duration.ofMillis(50))
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        repeat(300) {
            if (looper.nextScheduledTaskTime == Duration.ZERO) return
            looper.runOneTask()
        }
    }

    private fun root(): ViewRootForTest {
        val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (content.getChildAt(0) as ViewRootForTest).also { it.measureAndLayoutForTest() }
    }

    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    private fun nodes() = root().semanticsOwner.unmergedRootSemanticsNode.flatten()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun shown() = nodes().flatMap { it.texts() }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; shown: ${shown()}" }
            idle()
            Thread.sleep(5)
        }
    }

    /** The clickable node tagged [key], or the one showing the text [key] (itself or under it). */
    private fun node(key: String): SemanticsNode {
        val all = nodes()
        return all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == key }
            ?: all.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.flatten().any { key in it.texts() } }
            ?: throw AssertionError("no \"$key\" on screen: ${shown()}")
    }

    private fun tap(key: String) {
        waitFor("\"$key\"") { runCatching { node(key) }.isSuccess }
        node(key).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(key: String, text: String) {
        node(key).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun screenshot(name: String) {
        idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshots").apply { mkdirs() }.resolve("$name.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @Test
    fun accessCodeToInstalledCertificateOnTheAccountTab() {
        val model = activity.viewModel
        screenshot("welcome")
        tap("I have a code")
        type("access.field", backend.issueAccessCode())
        screenshot("access-code")
        tap("access.submit")
        waitFor("the setup") { model.device != null && "setup.done" in nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
        screenshot("setup-done")
        tap("setup.done")
        assertEquals(Screen.MAIN, model.screen)
        screenshot("browse")
        tap("tab.account")
        waitFor("the certificate section") { "Active" in shown() }
        screenshot("account")
        assertEquals(CertificateStatus.INSTALLED, model.device!!.status)
        assertTrue(shown().contains("Certificate"))
    }

    @Test
    fun plansAndCheckoutFromTheWelcomeScreen() {
        tap("Buy Premium")
        waitFor("the plans") { "Choose your plan" in shown() }
        screenshot("plans")
        endlessAnimation = true
        tap("plans.pay")
        waitFor("the checkout") { activity.viewModel.screen == Screen.CHECKOUT && "Finish paying" in shown() }
        screenshot("checkout")
        val order = activity.viewModel.checkoutModel.currentRequest!!
        assertEquals("pending", backend.order(order.orderId).status)
    }

    @Test
    fun freePremiumFromTheWelcomeScreen() {
        tap("Get Premium free")
        waitFor("the free steps") { shown().any { it.startsWith("Premium free for") } }
        screenshot("free")
    }
}
