/*
 * Starts ImageCdn and ApiServer first, then builds the chosen activity through Robolectric and
 * follows one immediate hand-off to a second activity. It draws the decor view into a bitmap and
 * collects the visible texts from both classic views and Compose semantics. The fixed qualifiers
 * give the window a definite size for the drawing.
 */
package ixvelio.app.magiccut

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a person would (README): the Application from the manifest, then the launcher
 * activity, or the one named by -Dactivity with -Dextras=key=value,... Writes target/start.png and
 * prints the activity and the texts on screen. Run only by name: mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        cdn.ImageCdn.start()
        backend.ApiServer.start()
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // An empty or unset -Dactivity falls back to the package's launcher intent, which is null
        // when the manifest declares none.
        val intent = System.getProperty("activity").orEmpty().takeIf { it.isNotEmpty() }
            ?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("No launcher activity is in the build yet.")
            return
        }
        // For -Dextras=a=1,b=x=y each piece is split at its first '=', giving a→1 and b→x=y.
        // Pieces without '=' are dropped, and every value is put as a String.
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        var activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // An activity that hands on at once (the first launch goes to the walkthrough)
        val next = shadowOf(activity).nextStartedActivity
        // Only one such hop is followed.
        if (activity.isFinishing && next != null) {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        // createBitmap throws if the decor view has not been laid out to a nonzero size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Activity: ${activity.javaClass.name} (screen in target/start.png)")
        texts(root).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        // An invisible or gone view hides its whole subtree, so the recursion stops there.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // A Compose host is itself a ViewGroup, so this branch must come before the ViewGroup one.
        // Otherwise its texts, which are held in semantics rather than in child TextViews, would
        // be missed. Merged semantics nodes are read.
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
