/*
 * Walks the app's screens under Robolectric with native graphics on a 360 by 740 dp screen. It
 * reaches each screen by invoking the click and set-text actions of semantics nodes, found by test
 * tag or by the text they show. Each test starts from a freshly set-up MainActivity against its
 * own StandInBackend and idles the main looper after each step. screenshot draws the decor view
 * into a bitmap and writes a PNG under target/screenshots. The flows include access-code setup,
 * plans and checkout, the free Premium steps, back navigation, failed setups and the certificate
 * the Browse web view presents.
 */
package free.vpn.premium

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import free.vpn.premium.host.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.PlansLoaded
import unnamed.SITE_URL
import unnamed.Screen
import unnamed.SignState
import unnamed.Status
import unnamed.Tab
import unnamed.VpnWebViewClient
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
        // A plain launch with no intent data, so each test starts on what a fresh install shows.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        // Disposes the composition, so its animations stop, and lets the frames still due run out before the next test.
        controller.pause().stop().destroy()
        // Lets frames still due after destroy run out within 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        backend.close()
    }

    /** Set while a screen shows an endless animation (a spinner), whose frames would keep idleFor from returning. */
    private var endlessAnimation = false

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Without a spinner a plain 50 ms idle is enough.
        if (!endlessAnimation) return looper.idleFor(Duration.ofMillis(50))
        // With a spinner, the clock moves one 16 ms frame at a time instead.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        // At most 300 tasks run, which bounds the loop even if frames keep coming. It stops early
        // when the looper reports Duration.ZERO as its next task time.
        repeat(300) {
            if (looper.nextScheduledTaskTime == Duration.ZERO) return
            looper.runOneTask()
        }
    }

    private fun root(): ViewRootForTest {
        val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Lays the tree out before returning it, so the semantics read next are current.
        return (content.getChildAt(0) as ViewRootForTest).also { it.measureAndLayoutForTest() }
    }

    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    private fun nodes() = root().semanticsOwner.unmergedRootSemanticsNode.flatten()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun shown() = nodes().flatMap { it.texts() }

    private fun tags() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /** The Browse tab's web view. */
    private fun webView(): WebView {
        // Collects every view under this one, depth-first.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        // single() fails on zero or several web views, so exactly one, the Browse tab's, must
        // exist.
        return activity.window.decorView.all().filterIsInstance<WebView>().single()
    }

    private fun signIn() {
        val account = activity.viewModel.enrollmentModel
        val code = backend.signInCode(account.createForumLoginUri().toString())
        // Sends the auth link as a new intent. waitFor then idles until the account has loaded.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vpnfree-premium://auth?code=$code")))
        waitFor("the account") { account.accountStatus != null }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // The failure message lists what the screen shows, to help find what went missing.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; shown: ${shown()}" }
            idle()
            Thread.sleep(5)
        }
    }

    /** The clickable node tagged [key], or the one showing the text [key] (itself or under it). */
    private fun node(key: String): SemanticsNode {
        val all = nodes()
        // Tags are tried first. Failing that, the first clickable node with the text anywhere
        // beneath it is used, so a label inside a button resolves to the button that carries
        // OnClick.
        return all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == key }
            ?: all.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.flatten().any { key in it.texts() } }
            ?: throw AssertionError("no \"$key\" on screen: ${shown()}")
    }

    private fun tap(key: String) {
        // Screens appear after background work, so the node is awaited before it is used.
        waitFor("\"$key\"") { runCatching { node(key) }.isSuccess }
        // Invokes the click action directly rather than sending touch events.
        node(key).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(key: String, text: String) {
        // The set-text action stands in for typing into the field.
        node(key).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun screenshot(name: String) {
        idle()
        val view = activity.window.decorView
        // A full-size ARGB_8888 bitmap of the decor view, drawn after an idle so the last state is
        // shown.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshots").apply { mkdirs() }.resolve("$name.png").outputStream().use {
            // PNG is lossless, so the quality value of 100 has no effect.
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
        // Waits for both the device and the done button, since the button can appear after the
        // device is set.
        waitFor("the setup") { model.device != null && "setup.done" in tags() }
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
        // Set before the pay tap, because the checkout shows a spinner whose frames would keep
        // idleFor from ever returning.
        endlessAnimation = true
        tap("plans.pay")
        waitFor("the checkout") { activity.viewModel.screen == Screen.CHECKOUT && "Finish paying" in shown() }
        screenshot("checkout")
        val order = activity.viewModel.checkoutModel.currentRequest!!
        // Nothing has paid the order, so the backend still holds it as pending.
        assertEquals("pending", backend.order(order.orderId).status)
    }

    @Test
    fun freePremiumFromTheWelcomeScreen() {
        tap("Get Premium free")
        waitFor("the free steps") { shown().any { it.startsWith("Premium free for") } }
        screenshot("free")
    }

    @Test
    fun goingOnWithoutPremiumOpensTheBrowseTabNowAndAtTheNextLaunch() {
        tap("Continue without Premium")
        assertEquals(Screen.MAIN to Tab.BROWSE, activity.viewModel.let { it.screen to it.tab })
        waitFor("the Browse tab") { "screen.browse" in tags() }
        // A second activity must open straight on the main screen from the stored choice. It is
        // destroyed here because tearDown only handles the first controller.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(Screen.MAIN, next.get().viewModel.screen)
        next.pause().stop().destroy()
    }

    @Test
    fun theFreeAndPlansPagesGoBackToTheWelcomeScreen() {
        tap("Buy Premium")
        tap("plans.close")
        assertEquals(Screen.WELCOME, activity.viewModel.screen)
        tap("Get Premium free")
        waitFor("the free page") { "screen.free" in tags() }
        // The system back from the free page must also return to Welcome.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(Screen.WELCOME, activity.viewModel.screen)
        waitFor("the welcome screen") { "Buy Premium" in shown() }
    }

    @Test
    fun backFromAFailedSetUpReturnsWhereItStarted() {
        val model = activity.viewModel
        signIn()
        backend.grantSubscription("tester")
        // The backend's next redeem call answers 409 with device_limit_reached, so the setup from
        // the account fails.
        backend.failNext("v1/cert/redeem", 409, "device_limit_reached")
        model.setUpFromAccount(null)
        waitFor("the failed set-up") { model.status is Status.Failed }
        tap("setup.back")
        // Back from the failed setup returns to the Account tab, where this setup started.
        assertEquals(Screen.MAIN to Tab.ACCOUNT, model.screen to model.tab)

        val checkout = model.checkoutModel
        checkout.startLoadingAccount(false)
        waitFor("the plans") { checkout.session.value is PlansLoaded }
        endlessAnimation = true
        val order = runBlocking { model.purchase((checkout.session.value as PlansLoaded).plans.plans.first()) }!!
        // Paid only once the purchase's own poll is done, so the one poll below claims the order.
        waitFor("the first poll") { checkout.signState == SignState.PENDING }
        // The order is marked paid, and the next redeem is failed again, so claiming it fails.
        backend.markPaid(order.orderId)
        backend.failNext("v1/cert/redeem", 409, "device_limit_reached")
        // This poll finds the order paid and tries to claim it.
        checkout.refreshStatus()
        waitFor("the failed set-up") { model.status is Status.Failed && "setup.back" in tags() }
        tap("setup.back")
        // This time back returns to the checkout, where the second setup started.
        assertEquals(Screen.CHECKOUT, model.screen)
        waitFor("the checkout page") { order.orderId in shown() }
    }

    @Test
    fun freePremiumStepResultsStayOnThePage() {
        signIn()
        tap("Get Premium free")
        // The backend now has an introduction post from the tester, so the intro check can find
        // it.
        backend.postIntroduction("tester")
        tap("free.intro.check")
        waitFor("the survey step") { "free.survey.send" in tags() }
        waitFor("the intro check's result") { "Found it." in shown() }
        // Fills in the first site answer before sending the survey.
        type("question.sites.0", "example.com")
        tap("free.survey.send")
        waitFor("the survey's thanks") { "Thank you. 30 days added." in shown() }
        assertTrue("free.completed" in tags())
    }

    @Test
    fun aCompletedSignInUnlocksTheFreePremiumSteps() {
        tap("Get Premium free")
        waitFor("the free page") { "Step 1 is signing in. The rest unlock after it." in shown() }
        signIn()
        waitFor("step 1 done") { "Free Premium: 2 steps left" in shown() }
    }

    @Test
    fun browseBackGoesBackThroughThePages() {
        tap("Continue without Premium")
        val web = webView()
        val engine = shadowOf(web)
        // Two pages go into the web view's history, so there is one page to go back to.
        engine.pushEntryToHistory(SITE_URL)
        engine.pushEntryToHistory(SITE_URL + "how-it-works")
        // Reports the current URL as visited to the app's client, then idles so the app can update
        // its back handling.
        fun visited() = engine.webViewClient.doUpdateVisitedHistory(web, web.url, false).also { idle() }
        visited()
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back goes to the web view's goBack, and the activity stays open.
        assertEquals(1, engine.goBackInvocations)
        assertFalse(activity.isFinishing)

        visited()
        activity.onBackPressedDispatcher.onBackPressed()
        // The count staying at 1 shows that the second back went to the activity, which now
        // finishes.
        assertEquals(1, engine.goBackInvocations)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun browseTabPresentsThePhonesCurrentCertificate() {
        val model = activity.viewModel
        model.accessCode.value = backend.issueAccessCode()
        // Submits an access code directly, without going through the screens.
        model.submitAccessCode()
        tap("setup.done")
        // Reads the client from the current web view on each call, so every check sees its latest
        // alias.
        fun presented() = shadowOf(webView()).webViewClient as VpnWebViewClient
        val installed = model.device!!
        waitFor("the Browse tab") { "screen.browse" in tags() }
        assertEquals(installed.keyAlias, presented().userCertAlias)

        model.renewWithPrompt()
        // Waits until renewal has stopped and the device holds a different key alias.
        waitFor("the renewal") { !model.autoRenewing && model.device!!.keyAlias != installed.keyAlias }
        waitFor("the renewed certificate presented") { presented().userCertAlias == model.device!!.keyAlias }

        model.removeCertificate()
        // After the certificate is removed, the client presents no alias and lists no
        // certificates.
        waitFor("no certificate presented") { presented().userCertAlias == null }
        assertTrue(presented().certificateList.isEmpty())
    }
}
