/*
 * Checks which headers the app's OkHttpClient, as built by the Koin network module, puts on each
 * request, and what a 401 reply does to the stored session. A local JDK HttpServer on a free port
 * records four headers of every request into seen. It answers 401 for /expired and 200 for any
 * other path. Between calls the test changes session values in SharedPreferencesManager, then
 * reads the recorded headers back by call index.
 */
package com.dorrovel.model.network

import android.app.Application
import com.dorrovel.di.koin_modules.managersModule
import com.dorrovel.di.koin_modules.networkModule
import com.dorrovel.managers.SharedPreferencesManager
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.Koin
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParamsInterceptorTest {
    /**
     * Port 0 lets the OS pick a free port, which call reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val seen = mutableListOf<Map<String, String?>>()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            seen += listOf("Authorization", "Profile", "DeviceType", "lang").associateWith { exchange.requestHeaders.getFirst(it) }
            // A length of -1 sends no body, so call can close the response at once.
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/expired") 401 else 200, -1)
            exchange.close()
        }
        server.start()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, managersModule)
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop(0)
    }

    private fun call(client: OkHttpClient, path: String) =
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}$path").build()).execute().close()

    @Test
    fun headersFollowTheSessionAndA401WipesIt() {
        val client = koin.get<OkHttpClient>()
        val prefs = koin.get<SharedPreferencesManager>()

        // With no session, Authorization and Profile are absent, while the device type and
        // language headers are still sent.
        call(client, "/home")
        assertEquals(mapOf("Authorization" to null, "Profile" to null, "DeviceType" to "android_tv", "lang" to "ar"), seen[0])

        prefs.userAccessToken = "tok"
        prefs.userProfileId = 5
        prefs.userEmail = "user@example.com"
        call(client, "/home")
        assertEquals(mapOf("Authorization" to "tok", "Profile" to "5", "DeviceType" to "android_tv", "lang" to "ar"), seen[1])

        // The 401 reply must clear the token and the email and reset the profile id to 0.
        call(client, "/expired")
        assertNull(prefs.userAccessToken)
        assertEquals(0, prefs.userProfileId)
        assertNull(prefs.userEmail)
    }
}
