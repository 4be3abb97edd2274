/*
 * Drives the app under Robolectric as an interactive session. run opens the launch intent, then
 * reads one command per line, runs it, settles the main looper and reports any new toast. Activity
 * controllers are kept in stack in start order, and its last entry is the screen every command
 * acts on. open pushes a controller. settle opens the screens that were started and pops the ones
 * that finished. Views are named by their resource id name, and all output goes to standard out
 * through say.
 */
package candy.qr.scan.scanner.create.creator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.webview.compat.ScanViewModel
import cameradevice.CameraFrame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start command (README): boots the app as a launcher does (QuickApp, then the launcher
 * activity) and lets a user drive it with one command a line, from the file named by
 * -Dcommands (tools/start.sh passes standard input through a pipe):
 *   tap ID [N] (row or child N) | type ID TEXT | page ID N | back | wait MS | grant PERMISSION | pick PNG |
 *   frame PNG | print | shot PNG
 * It is not a test: run it with `mvn test -Dtest=StartCommand -Dcommands=FILE`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Never empty after run opens the launch intent, because current calls last() on it.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val current get() = stack.last().get()
    /**
     * The toast already reported, kept so that the same toast is not printed again after each
     * later command.
     */
    private var lastToast: android.widget.Toast? = null

    @Test
    fun run() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        val source = System.getProperty("commands")
        // With no commands file, the session runs a single print that dumps the launch screen.
        val lines = if (source.isNullOrEmpty()) sequenceOf("print") else File(source).bufferedReader().lineSequence()
        for (line in lines) {
            // limit = 3 keeps the rest of the line as one word, so "type name hello world" gives
            // [type, name, hello world].
            val words = line.trim().split(" ", limit = 3)
            if (words[0].isEmpty() || words[0].startsWith("#")) continue
            say("> ${line.trim()}")
            try {
                command(words)
            } catch (e: Throwable) {
                say("error: $e")
            }
            // Settling after every command opens the screens that command started before the next
            // line acts on current.
            settle()
            ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { lastToast = it; say("toast: ${ShadowToast.getTextOfLatestToast()}") }
        }
    }

    private fun command(w: List<String>) {
        when (w[0]) {
            "tap" -> view(w[1]).let { v ->
                when {
                    // With no index, the view itself is clicked. With an index, the Nth adapter
                    // row of a RecyclerView is clicked, or the Nth child of any other ViewGroup. A
                    // row that is not laid out makes the !! throw.
                    w.size < 3 -> v.performClick()
                    v is RecyclerView -> v.findViewHolderForAdapterPosition(w[2].toInt())!!.itemView.performClick()
                    else -> (v as ViewGroup).getChildAt(w[2].toInt()).performClick()
                }
            }
            "type" -> (view(w[1]) as EditText).setText(w.getOrElse(2) { "" })
            "back" -> {
                // A full down-then-up pair, as a key press delivers it.
                current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            // In 50 ms steps, each after 10 ms of real time, so that background threads (the splash's config request) keep up.
            "wait" -> repeat((w[1].toLong() / 50).toInt().coerceAtLeast(1)) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            "page" -> (view(w[1]) as androidx.viewpager2.widget.ViewPager2).currentItem = w[2].toInt() // a swipe to page N (from 0)
            "grant" -> {
                // "grant camera" becomes android.permission.CAMERA.
                val permission = "android.permission." + w[1].uppercase()
                shadowOf(app).grantPermissions(permission)
                val request = shadowOf(current).lastRequestedPermission
                // The answer is delivered only if the current screen's last request asked for this
                // permission. Otherwise the grant only changes what later checks see.
                if (request != null && permission in request.requestedPermissions) {
                    // The system's permission dialog is an activity: the screen pauses, gets the answer, resumes.
                    stack.last().pause()
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    current.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(0))
                    stack.last().resume()
                }
            }
            "pick" -> {
                // Only a screen that started an activity for a result can receive the picture.
                // Returning say ends the command.
                val request = shadowOf(current).nextStartedActivityForResult ?: return say("nothing asks for a picture")
                // The absolute file URI lets a path given relative to the working directory still
                // resolve.
                val data = Intent().setData(Uri.fromFile(File(w[1]).absoluteFile))
                shadowOf(current).receiveResult(request.intent, Activity.RESULT_OK, data)
            }
            "frame" -> {
                // Reflection lets any screen that has getScanViewModel take a frame. Other screens
                // throw NoSuchMethodException, which run prints.
                val viewModel = current.javaClass.getMethod("getScanViewModel").invoke(current) as ScanViewModel
                viewModel.analyze(CameraFrame(BitmapFactory.decodeFile(w[1])))
            }
            "print" -> print()
            "shot" -> {
                val root = current.window.decorView
                // The size is raised to at least 1×1, because createBitmap rejects a zero width or
                // height from an unlaid decor view.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(android.graphics.Canvas(bitmap))
                File(w[1]).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                say("saved ${w[1]}")
            }
            else -> say("unknown command ${w[0]}")
        }
    }

    private fun view(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        // The error names the screen that was searched, so a wrong screen and a wrong id name can
        // be told apart.
        return current.findViewById(id) ?: throw IllegalArgumentException("no view $name on ${current.javaClass.simpleName}")
    }

    /** Runs what is due, opens the activities that were started and closes those that finished. */
    private fun settle() {
        // At most 20 rounds, each handling one start or one finish. A chain of screens settles,
        // but a screen loop cannot keep the session busy forever.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            // Starts recorded on the activity are taken first, then those made through the
            // application context.
            val started = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            when {
                started != null -> open(started)
                stack.size > 1 && current.isFinishing -> {
                    // The finished top screen is torn down, and the one below is restarted and
                    // resumed, as returning to a stopped screen does.
                    stack.removeAt(stack.size - 1).pause().stop().destroy()
                    stack.last().restart().resume()
                    say("back on ${current.javaClass.simpleName}")
                }
                // Finishing the only screen ends settling with a message. Later commands still act
                // on that finished screen.
                stack.size == 1 && current.isFinishing -> return say("the app closed")
                else -> return
            }
        }
    }

    private fun open(intent: Intent) {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        // A permission request is reported, not opened. The answer comes from a later grant
        // command.
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            return say("asks for permission: ${intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString()}")
        }
        // An intent that resolves to no component, or to another package, is only described.
        if (component == null || component.packageName != app.packageName) {
            return say("started outside the app: ${intent.action} ${intent.data ?: ""} ${intent.extras?.keySet() ?: ""}")
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        // The screen being left is paused and stopped unless it is finishing. Every finishing
        // screen in the stack is then destroyed and dropped, so a screen that finished while
        // starting the next is never returned to.
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        stack.removeAll { it.get().isFinishing.also { finishing -> if (finishing) it.pause().stop().destroy() } }
        // setup takes the new activity through create, start and resume.
        stack.add(Robolectric.buildActivity(type, intent).setup())
        say("opened ${type.simpleName}")
    }

    private fun print() {
        say("screen: ${current.javaClass.simpleName}")
        dump(current.window.decorView, 1)
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        // runCatching turns ids that have no resource entry into null instead of an error.
        val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // The hint is shown only while the text is empty.
        val text = (view as? TextView)?.let { " \"${it.text}\"" + (if (it.hint != null && it.text.isEmpty()) " hint \"${it.hint}\"" else "") } ?: ""
        if (id != null || text.isNotEmpty()) {
            say("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + (if (view.isSelected) " [selected]" else ""))
        }
        // Children are indented one level only below a printed view, so unnamed wrapper layouts
        // add no depth.
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), if (id != null || text.isNotEmpty()) depth + 1 else depth)
    }

    private fun say(text: String) = println(text)
}
