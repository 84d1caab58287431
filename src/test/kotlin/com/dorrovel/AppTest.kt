package com.dorrovel

import apistub.ApiServer
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.network.ApiRequestService
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
}
