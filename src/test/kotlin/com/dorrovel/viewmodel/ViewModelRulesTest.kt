/*
 * Tests view-model rules directly against the API service and the test server, with no activity
 * involved. The rules cover continue-watching paging, online versus offline error types, label
 * mapping onto home projects, progress flags after failures, Sultan errors that keep episodes, and
 * a rating answer without an entry for the content. View models are fetched with get, the same way
 * as the API service.
 */
package com.dorrovel.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import com.dorrovel.AppTest
import com.dorrovel.TestApp
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.mapLabels
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ViewModelRulesTest : AppTest() {
    @Test
    fun continueWatchingPilesUpThePagesAndStopsAtTheEmptyOne() {
        signIn()
        val api = get<ApiRequestService>()
        // Saves progress for two videos under the signed-in profile; their projects are expected
        // to be 101 and 107.
        api.saveVideoProgress("5001", 60).blockingGet()
        api.saveVideoProgress("5501", 30).blockingGet()
        val viewModel = get<ContinueWatchingViewModel>()
        viewModel.loadContinueWatching()
        // success can be set before later pages land. The following poll never succeeds, so it
        // serves as a fixed 500 ms wait for any remaining page.
        assertTrue(TestApp.idleUntil { viewModel.success.value == true })
        TestApp.idleUntil(500) { false }
        // Sorted so the order in which pages arrive does not matter.
        assertEquals(listOf("101", "107"), viewModel.projects.value!!.map { it.id!! }.sorted())
    }

    @Test
    fun errorsAreRequestErrorsWithTheServersMessageOnlineAndConnectionErrorsOffline() {
        val viewModel = get<SignInViewModel>()
        viewModel.email.value = "user@example.com"
        viewModel.password.value = "wrong"
        viewModel.signInUser()
        // A wrong password while online yields REQUEST_ERROR carrying a non-empty message from the
        // server.
        assertTrue(TestApp.idleUntil { viewModel.requestError.value != null })
        assertEquals("REQUEST_ERROR", viewModel.requestError.value!!.type)
        assertTrue(viewModel.requestError.value!!.errorMessage!!.isNotEmpty())

        val connectivity = TestApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Simulates losing the network by calling onLost on every registered callback with the
        // current active network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        assertTrue(TestApp.idleUntil { get<ConnectionManager>().isConnected().value == false })
        // Clears the previous error so the poll below waits for a new one.
        viewModel.requestError.value = null
        viewModel.password.value = "Secret123"
        viewModel.signInUser()
        assertTrue(TestApp.idleUntil { viewModel.requestError.value != null })
        // Offline, even correct credentials give CONNECTION_ERROR and leave the account unset.
        assertEquals("CONNECTION_ERROR", viewModel.requestError.value!!.type)
        assertNull(viewModel.account.value)
    }

    @Test
    fun labelsLandOnTheProjectsTheyNameById() {
        val api = get<ApiRequestService>()
        // Once mapLabels runs on the home blocks, project 101 carries label 1, and every copy of
        // 103 across all blocks carries label 2.
        val blocks = api.getHome().mapLabels(api).blockingGet().body()!!.blocks!!
        val projects = blocks.flatMap { it.projects.orEmpty() }
        val desertRoads = projects.first { it.id == "101" }
        assertEquals(listOf("1"), desertRoads.labels!!.map { it!!.id })
        assertTrue(projects.filter { it.id == "103" }.all { it.labels!!.map { l -> l!!.id } == listOf("2") })
    }

    @Test
    fun failedLoadsTurnTheirProgressOff() {
        val genrePrograms = get<GenreProgramsViewModel>()
        val projectFinal = get<ProjectFinalViewModel>()
        // Stopping the test server makes both loads fail on connection.
        server.stop()
        genrePrograms.getChannels()
        projectFinal.getProgram("101")
        assertTrue(TestApp.idleUntil { genrePrograms.requestError.value != null && projectFinal.requestError.value != null })
        // A failed load must turn inProgress back to false.
        assertEquals(false, genrePrograms.inProgress.value)
        assertEquals(false, projectFinal.inProgress.value)
    }

    @Test
    fun sultanPageReportsAFailedProgramOrSeasonAndKeepsItsEpisodes() {
        val viewModel = get<SultanViewModel>()
        // This view model starts loading episodes by itself. The test waits for that first batch
        // to settle and keeps it for the final comparison.
        assertTrue(TestApp.idleUntil { viewModel.inProgressEpisodes.value == false && !viewModel.episodesLiveData.value.isNullOrEmpty() })
        val episodes = viewModel.episodesLiveData.value
        // An unknown program id produces a request error.
        viewModel.getProgram("999")
        assertTrue(TestApp.idleUntil { viewModel.requestError.value != null })
        assertEquals("REQUEST_ERROR", viewModel.requestError.value!!.type)
        viewModel.requestError.value = null
        // An unknown season also reports an error and leaves the kept episodes unchanged.
        viewModel.getEpisodesBySeason("video?season=999")
        assertTrue(TestApp.idleUntil { viewModel.requestError.value != null })
        assertEquals(episodes, viewModel.episodesLiveData.value)
    }

    @Test
    fun aRatingAnswerWithoutAnEntryForTheContentPostsNoRating() {
        signIn()
        // Stores a rating of 1 for program 101 before asking for it.
        get<ApiRequestService>().setContentRating("programs", "101", "1").blockingGet()
        val viewModel = get<VideoPlayerViewModel>()
        val errors = mutableListOf<Throwable>()
        // Collects errors RxJava would pass to its global handler; the finally block resets the
        // handler whatever the outcome.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            // The empty-id request must neither set a rating nor raise any error, while the 101
            // request returns 1.
            viewModel.getContentRating("", "programs")
            viewModel.getContentRating("101", "programs")
            // Also waits until OkHttp has no running calls, so both requests have completed.
            assertTrue(TestApp.idleUntil { viewModel.contentRatingLiveData.value == "1" && get<OkHttpClient>().dispatcher.runningCallsCount() == 0 })
            // Gives a late error up to 500 ms to appear; none must arrive.
            TestApp.idleUntil(500) { errors.isNotEmpty() }
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
