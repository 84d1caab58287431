/*
 * Drives ApiRequestService calls end to end through the client that the app's Koin modules build,
 * against an ApiServer on port 8080. Each change is checked by reading it back through another
 * call. setUp signs in and stores the returned token in SharedPreferencesManager, so later calls
 * carry it. The single test runs its steps in order, because each one relies on the server state
 * left by the steps before it: account, password, profiles, catalogue reads and finally logout.
 */
package com.dorrovel.model.network

import android.app.Application
import apistub.ApiServer
import com.dorrovel.di.koin_modules.managersModule
import com.dorrovel.di.koin_modules.networkModule
import com.dorrovel.managers.SharedPreferencesManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The API calls that no screen makes, through the app's own client, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInApiTest {
    private lateinit var server: ApiServer
    private lateinit var koin: Koin
    /**
     * A getter, so each use asks the current Koin instance; it must not be read before setUp has
     * started Koin.
     */
    private val api get() = koin.get<ApiRequestService>()

    @Before
    fun setUp() {
        // The fixed port must be up before the sign-in below, and the stop in tearDown frees it
        // for the next test.
        server = ApiServer.start(8080)
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, managersModule)
        }.koin
        val account = api.signIn("user@example.com", "Secret123", "", "test", "android_tv", "android").blockingGet().body()!!
        koin.get<SharedPreferencesManager>().userAccessToken = account.data.authToken
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun callsNoScreenMakesReachTheServerAndTheirChangesReadBack() {
        assertTrue(api.updateAccount("new@example.com", "Nadia", "Haddad").blockingGet().isSuccessful)
        assertEquals("new@example.com", api.getAccount().blockingGet().body()!!.login)

        // The password change is checked three ways: the request URL must not contain "pass", the
        // old password must now get 422, and the new one must sign in.
        val changed = api.changePass("Secret123", "Newpass123", "Newpass123").blockingGet()
        assertEquals(1, changed.body()!!.set)
        assertFalse(changed.raw().request.url.toString().contains("pass"))
        assertEquals(422, api.signIn("new@example.com", "Secret123", "", "t", "android_tv", "android").blockingGet().code())
        assertTrue(api.signIn("new@example.com", "Newpass123", "", "t", "android_tv", "android").blockingGet().isSuccessful)

        // The new profile's id is taken from the list rather than from createProfile's reply, and
        // is passed on as a string.
        api.createProfile("Guest", "logo.png", 7).blockingGet()
        val created = api.getProfiles().blockingGet().body()!!.first { it.title == "Guest" }
        api.updateProfile(created.id.toString(), "Visitor", "logo.png", 7).blockingGet()
        assertTrue(api.getProfiles().blockingGet().body()!!.any { it.id == created.id && it.title == "Visitor" })
        api.deleteProfile(created.id.toString()).blockingGet()
        assertTrue(api.getProfiles().blockingGet().body()!!.none { it.id == created.id })

        assertTrue(api.getMpaa().blockingGet().body()!!.isNotEmpty())
        val photo = api.uploadFile("image-bytes".toRequestBody("image/png".toMediaType())).blockingGet().body()!!.single()
        assertTrue(photo.cms_url.isNotEmpty())

        assertTrue(api.getEpg(System.currentTimeMillis() / 1000).blockingGet().body()!!.channels!!.isNotEmpty())
        assertTrue(api.searchProjects("Desert").blockingGet().body()!!.blocks!!.flatMap { it.projects.orEmpty() }.any { it.title == "Desert Roads" })
        assertTrue(api.getGenres("program").blockingGet().body()!!.isNotEmpty())
        val season = api.getSeasonVideos("1011").blockingGet().body()!!.blocks!!.first()
        assertEquals(3, season.projects!!.size)
        // The endpoint comes from the first home block that has one, so this step needs the home
        // data to include such a block.
        val endpoint = api.getHome().blockingGet().body()!!.blocks!!.first { it.endpoint != null }.endpoint!!
        assertTrue(api.getBlocksByUrl(endpoint).blockingGet().body()!!.blocks!!.isNotEmpty())

        // After logout the same token is refused with 401, which shows the server ended the
        // session.
        assertTrue(api.logout().blockingGet().isSuccessful)
        assertEquals(401, api.getAccount().blockingGet().code())
    }
}
