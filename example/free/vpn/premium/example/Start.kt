// The app's start, hosted by Robolectric: runs MainActivity against the stand-in backend and keystore, driven from the command line.
package free.vpn.premium.example

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import free.vpn.premium.host.StandInBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * Run with `mvn -B -q test -Dtest=Start -Dstart.link=URI -Dstart.steps='STEP; STEP; ...'`. Steps:
 * `tap:NAME` (a button's text or testTag), `type:FIELD=TEXT` (a field's label or testTag), `scroll:NAME`,
 * `wait` or `wait:MS`, `back`, `link:URI` (a deep link to the running app). After each step the texts on screen are
 * printed and target/screenshots/start-NN-STEP.png is written. The host's part only: the stand-in backend and
 * keystore are started and the app is launched as Android would launch it; nothing is granted, paid or issued.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Start {
    private val app = RuntimeEnvironment.getApplication()
    private val roots = ArrayList<ViewRootForTest>()
    private val shots = File("target/screenshots")
    private lateinit var controller: ActivityController<out Activity>
    private var crash: Throwable? = null

    @Test
    fun start() {
        // Frames come every 16 ms of the looper's clock, so a running animation (a spinner) cannot keep idling busy.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crash = e } // as on Android, an uncaught exception ends the app
        StandInBackend.startForApp().use {
            try { drive() } finally {
                ViewRootForTest.onViewCreatedCallback = null
                main.uncaughtExceptionHandler = handler
            }
        }
    }

    private fun drive() {
        shots.mkdirs()
        shots.listFiles { f -> f.name.startsWith("start-") }?.forEach { it.delete() }
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        val intent = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!! else viewIntent(link)
        println("Launching ${intent.component?.shortClassName}: ${intent.action} ${intent.dataString.orEmpty()}")
        launch(intent)
        show(0, "launch")
        val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for ((i, step) in steps.withIndex()) {
            run(step)
            if (controller.get().isFinishing) {
                controller.pause().stop().destroy() // as Android ends a finished activity
                return println("\n== %02d %s\n  The app has closed; the remaining steps are not run.".format(i + 1, step))
            }
            show(i + 1, step)
        }
    }

    /** A link as the browser hands it to Android: ACTION_VIEW, resolved through the app's manifest. */
    private fun viewIntent(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("No activity of the app opens $link")
        return intent.setClassName(target.packageName, target.name)
    }

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(intent.component!!.className) as Class<out Activity>
        controller = Robolectric.buildActivity(activity, intent).setup()
        settle(3000)
    }

    private fun run(step: String) {
        val verb = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        when (verb) {
            "tap" -> {
                val node = find(arg) { it.config.getOrNull(SemanticsActions.OnClick) != null }
                check(SemanticsProperties.Disabled !in node.config) { "\"$arg\" is disabled" }
                node.config[SemanticsActions.OnClick].action!!.invoke()
            }
            "type" -> {
                val node = find(arg.substringBefore('=').trim()) { it.config.getOrNull(SemanticsActions.SetText) != null }
                node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(arg.substringAfter('=', "")))
            }
            "scroll" -> find(arg) { true }
            "wait" -> settle(arg.toLongOrNull() ?: 2000)
            "back" -> KeyEvent.KEYCODE_BACK.let { key ->
                controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
                controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            }
            "link" -> controller.newIntent(viewIntent(arg)) // singleTop: the running activity gets onNewIntent
            else -> error("Unknown step \"$step\" (tap:, type:, scroll:, wait, back, link:)")
        }
        settle(1500)
    }

    /** Runs the main looper for [millis] of its clock (animations) and of real time (the app's network calls). */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        var idled = 0L
        while (idled < millis || System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            idled += 50
            live().forEach { it.measureAndLayoutForTest() } // the layout pass of each window, a popup's too
            crash?.let { throw AssertionError("The app crashed", it) }
            Thread.sleep(10)
        }
    }

    /** The Compose roots on screen: the activity's and any dialog's or popup's. */
    private fun live() = roots.filter { it.view.isAttachedToWindow }

    private fun nodes(): List<SemanticsNode> = live().flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::flatten)
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    private fun tag(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)

    /** The node named [name] (testTag, text, then text ignoring case), scrolled into view. */
    private fun find(name: String, kind: (SemanticsNode) -> Boolean): SemanticsNode {
        val candidates = nodes().filter(kind)
        val node = candidates.firstOrNull { tag(it) == name } ?: candidates.firstOrNull { name in texts(it) }
            ?: candidates.firstOrNull { n -> texts(n).any { it.contains(name, ignoreCase = true) } }
            ?: error("Nothing named \"$name\" on screen")
        var parent = node.parent
        while (parent != null && parent.config.getOrNull(SemanticsActions.ScrollBy) == null) parent = parent.parent
        if (parent != null && (node.boundsInRoot.top < parent.boundsInRoot.top || node.boundsInRoot.bottom > parent.boundsInRoot.bottom)) {
            parent.config[SemanticsActions.ScrollBy].action!!.invoke(0f, node.boundsInRoot.top - parent.boundsInRoot.top - 40f)
            settle(300)
        }
        return node
    }

    /** Prints the screen's texts ([button] #tag, field: "value") and what the app asked Android to open; saves a screenshot. */
    private fun show(index: Int, step: String) {
        println("\n== %02d %s".format(index, step))
        for (node in nodes()) {
            val text = texts(node).joinToString(" ")
            val field = node.config.getOrNull(SemanticsProperties.EditableText)
            val line = when {
                field != null -> "$text: \"$field\""
                node.config.getOrNull(SemanticsActions.OnClick) != null -> "[$text]" + (tag(node)?.let { " #$it" } ?: "") +
                    (if (node.config.getOrNull(SemanticsProperties.Selected) == true) " (selected)" else "") +
                    (if (SemanticsProperties.Disabled in node.config) " (disabled)" else "")
                else -> text
            }
            if (line.isNotBlank()) println("  $line")
        }
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("  (opened ${it.action} ${it.dataString})") }
        val decor = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (root in live().map { it.view.rootView }.filter { it !== decor }) drawAt(canvas, root)
        val name = "start-%02d-%s.png".format(index, step.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40))
        File(shots, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> ${File(shots, name).path}")
    }

    /** A dialog's or popup's window, placed on the screen as its window's layout parameters say (dimming behind it). */
    private fun drawAt(canvas: Canvas, view: View) {
        val lp = view.layoutParams as? WindowManager.LayoutParams ?: return
        val at = Rect()
        Gravity.apply(lp.gravity, view.width, view.height, Rect(0, 0, canvas.width, canvas.height), lp.x, lp.y, at, view.layoutDirection)
        if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
        canvas.save()
        canvas.translate(at.left.toFloat(), at.top.toFloat())
        view.draw(canvas)
        canvas.restore()
    }
}
