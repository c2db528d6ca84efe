package ixvelio.app.magiccut

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun Probe(onClick: () -> Unit) {
    MaterialTheme {
        Column {
            Text("hi", modifier = Modifier.size(40.dp).background(Color.Red))
            Icon(painterResource(android.R.drawable.star_on), "", tint = Color.Blue)
            Button(onClick = onClick) { Text("button") }
            HorizontalPager(count = 3, modifier = Modifier.size(100.dp, 40.dp)) { Text("page $it") }
        }
    }
}

/** The build's Compose: the compiler plugin, the runtime, material3 and pager draw and take a click. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-mdpi")
class ComposeTest {
    @Test
    fun drawsAndClicks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        activity.setContent { Probe { clicks++ } }
        ShadowLooper.idleMainLooper()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        assertEquals(android.graphics.Color.RED, shot.getPixel(20, 30))

        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40f, 90f, 0))
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 40f, 90f, 0))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(1, clicks)
    }
}
