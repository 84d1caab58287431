package com.dorrovel

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README), not a test: brings up the API stand-in on this machine, starts the
 * app from its launcher entry under Robolectric, lets Home load as a guest, prints the texts shown
 * and saves a picture of the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class AppHost {
    @Test
    fun start() {
        val server = ApiServer.start(8080)
        try {
            val activity = TestApp.launch().get()
            val root = activity.window.decorView
            TestApp.idleUntil { root.findViewById<RecyclerView>(R.id.homeRecyclerView)?.adapter?.itemCount ?: 0 > 0 }
            TestApp.idleUntil(2_000) { false }
            println("Shown texts:")
            TestApp.texts(root).forEach { println("  $it") }
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            val file = File("target/start-screen.png").absoluteFile
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen saved to $file")
        } finally {
            stopKoin()
            server.stop()
        }
    }
}
