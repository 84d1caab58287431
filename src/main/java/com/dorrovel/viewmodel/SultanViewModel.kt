/*
 * Loads one channel screen as a three-step cascade. The channel request fills the header and
 * project list, selects the first project and loads its program. The program's seasons block then
 * selects the first season and loads that season's episodes. Every request first checks
 * connectivity, runs on the io scheduler, is observed on the main thread and is held in one
 * CompositeDisposable that onCleared disposes. Observers get results, progress flags and errors
 * only through the MutableLiveData fields, and failures from all three steps share requestError.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.SeasonEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import com.dorrovel.utils.extensions.mapLabels
import com.dorrovel.utils.extensions.mapLabelsBlockListEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SultanViewModel(private val apiRequestService: ApiRequestService,
                      private val sharedPreferencesManager: SharedPreferencesManager,
                      private val connectionDetector: ConnectionManager) : ViewModel() {

    /**
     * Collects every subscription started here, so one dispose call in onCleared cancels all
     * requests still in flight.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Covers only the channel request. The program and season requests use inProgressEpisodes, so
     * the header and episode areas get separate loading states.
     */
    var inProgress = MutableLiveData<Boolean>()
    var inProgressEpisodes = MutableLiveData<Boolean>()
    /**
     * The code is "CONNECTION_ERROR" when the connection state is not reported as true, and
     * "REQUEST_ERROR" otherwise. Unsuccessful HTTP responses also carry a message parsed from the
     * error body.
     */
    val requestError = MutableLiveData<RequestError>()
    val channelHeaderLiveData = MutableLiveData<ChannelEntity>()
    val projectsHeaderLiveData = MutableLiveData<ArrayList<ProjectEntity>>()
    val selectedProjectLiveData = MutableLiveData<ProjectEntity>()
    val seasonsLiveData = MutableLiveData<ArrayList<SeasonEntity>>()
    val selectedSeasonLiveData = MutableLiveData<SeasonEntity>()
    /**
     * Written both by the "block_episodes" branch of getProgram and by getEpisodesBySeason.
     * Whichever posts last is what observers see.
     */
    val episodesLiveData = MutableLiveData<ArrayList<ProjectEntity>>()

    /**
     * Starts loading as soon as the model is built. LiveData keeps the latest posted values, so
     * observers that attach later still receive them.
     */
    init {
        loadSultanChannel()
    }

    /**
     * Reruns the whole cascade from the channel down. Earlier subscriptions are not cancelled
     * first, so responses from both runs can post.
     */
    fun refresh() {
        loadSultanChannel()
    }

    private fun loadSultanChannel() {
        // A null connection value counts as offline here, because only an explicit true lets the
        // request go out.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        compositeDisposable.add(
        apiRequestService.getChannelsInfo("6").mapLabels(apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy (

                        onError = {
                            inProgress.postValue(false)
                            if (connectionDetector.isConnected().value!= true) {
                                requestError.postValue(RequestError("CONNECTION_ERROR"))
                            } else {
                                requestError.postValue(RequestError("REQUEST_ERROR"))
                            }
                        },
                        onSuccess = { response ->
                            inProgress.postValue(false)
                            if (response.isSuccessful) {
                            // Takes the first channel of the first "channel_info_expanded" block.
                            // When that block is missing the result is null, and the null is still
                            // posted.
                            val channelHeader = response.body()?.blocks?.firstOrNull { it.type == "channel_info_expanded" }?.channels?.firstOrNull()
                            val projectsList = response.body()?.blocks?.firstOrNull { it.type == "horizontal_5" }?.projects
                            channelHeaderLiveData.postValue(channelHeader)
                            projectsHeaderLiveData.postValue(projectsList)
                                // With a missing or empty project list, null is selected and
                                // getProgram(null) still runs.
                                val selectedProjectEntity = projectsList?.firstOrNull()
                                selectedProjectLiveData.postValue(selectedProjectEntity)
                                getProgram(selectedProjectEntity?.id)
                            } else {
                                requestError.postValue(RequestError("REQUEST_ERROR",
                                        message = response.errorBody()?.string().getErrorMessage()))
                            }
                        })
        )
    }

    /**
     * Second step of the cascade; it can also be called directly with another project's id.
     */
    fun getProgram(id: String?) {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgressEpisodes.postValue(true)
        compositeDisposable.add(
                apiRequestService.getProjectItem(id).mapLabelsBlockListEntity(apiRequestService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy (
                        onError = {
                            inProgressEpisodes.postValue(false)
                            if (connectionDetector.isConnected().value != true) {
                                requestError.postValue(RequestError("CONNECTION_ERROR"))
                            } else {
                                requestError.postValue(RequestError("REQUEST_ERROR"))
                            }
                        },
                        onSuccess = { response ->
                            inProgressEpisodes.postValue(false)
                            if (response.isSuccessful) {
                            // Blocks are handled in response order, and types other than the two
                            // below are ignored. If two blocks share a type, each posts and the
                            // later one wins.
                            response.body()?.blocks?.forEach {
                                when (it.type) {
                                    "block_episodes" -> {
                                        episodesLiveData.postValue(it.projects)
                                    }
                                    "block_seasons" -> {
                                        seasonsLiveData.postValue(it.seasons)
                                        // An empty season list selects null, and
                                        // getEpisodesBySeason then runs with a null url.
                                        val selectedSeasonEntity = it.seasons?.firstOrNull()
                                        selectedSeasonLiveData.postValue(selectedSeasonEntity)
                                        // Starts the third step, whose result also lands in
                                        // episodesLiveData. It can replace episodes posted from a
                                        // "block_episodes" block of the same response.
                                        getEpisodesBySeason(selectedSeasonEntity?.apiUrl)
                                    }
                                }
                            }
                            } else {
                                requestError.postValue(RequestError("REQUEST_ERROR",
                                        message = response.errorBody()?.string().getErrorMessage()))
                            }
                        })
        )
    }

    fun getEpisodesBySeason(url: String?) {
        // This check stops only on an explicit false, so a null connection state still sends the
        // request, unlike the checks in the two methods above.
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgressEpisodes.postValue(true)
        compositeDisposable.add(
                apiRequestService.getEpisodesBySeason(url).mapLabels(apiRequestService)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = {
                                    inProgressEpisodes.postValue(false)
                                    if (connectionDetector.isConnected().value == false) {
                                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                                    } else {
                                        requestError.postValue(RequestError("REQUEST_ERROR"))
                                    }
                                },
                                onSuccess = { response ->
                                    inProgressEpisodes.postValue(false)
                                    if (response.isSuccessful) {
                                        // Only the projects of the first block are used. No
                                        // blocks, or an empty body, posts null.
                                        episodesLiveData.postValue(response.body()?.blocks?.firstOrNull()?.projects)
                                    } else {
                                        requestError.postValue(RequestError("REQUEST_ERROR",
                                                message = response.errorBody()?.string().getErrorMessage()))
                                    }
                                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels all pending subscriptions. A CompositeDisposable that is already
        // disposed also disposes anything added to it later.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
