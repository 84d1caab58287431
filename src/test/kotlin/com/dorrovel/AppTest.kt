package com.dorrovel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import apistub.ApiServer
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.view.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * Base of the job tests: the app as its manifest starts it (NorvirexApplication, Koin and all)
 * against the API stand-in on this machine, with fresh server state for each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
abstract class AppTest {
    lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(8080)
    }

    @After
    fun stopAll() {
        TestApp.closeAll()
        stopKoin()
        server.stop()
    }

    inline fun <reified T : Any> get(): T = KoinContextHandler.get().get()

    /** Signs in through the app's own client, as LoginActivity does, and keeps the session. */
    fun signIn(profile: Int = 11) {
        val account = get<ApiRequestService>().signIn("user@example.com", "Secret123", "", "test", "android_tv", "android").blockingGet().body()!!
        get<SharedPreferencesManager>().apply {
            userAccessToken = account.data.authToken
            userProfileId = profile
        }
    }

    /** Takes the device's network down or brings it back, as its connectivity callbacks report it. */
    fun network(up: Boolean) {
        val connectivity = shadowOf(TestApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val state = if (up) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name),
            ConnectivityManager.TYPE_WIFI, 0, true, state))
        connectivity.networkCallbacks.forEach { if (up) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1)) }
    }

    /**
     * With the no-connection placeholder shown, the page's view is made anew (as the fragment
     * manager does on detach and attach); the network then comes back while the server is down.
     */
    fun reloadsOnceAfterTheViewIsMadeAgain(main: MainActivity) {
        val placeholderShown = { main.getCurrentFragment()!!.requireView().findViewById<View>(R.id.noConnectionPlaceholder).isShown }
        assertTrue(TestApp.idleUntil(done = placeholderShown))
        val page = main.getCurrentFragment()!!
        main.supportFragmentManager.beginTransaction().detach(page).commitNow()
        main.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertTrue(TestApp.idleUntil(done = placeholderShown))
        server.stop()
        network(true)
        assertTrue(TestApp.idleUntil { ShadowToast.shownToastCount() > 0 })
        assertEquals(main.getString(R.string.request_error), ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
