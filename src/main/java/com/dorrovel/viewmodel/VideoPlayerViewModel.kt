/*
 * Runs the network requests behind a video player screen and publishes each result in a
 * MutableLiveData field that the UI observes. Most methods share one shape: check
 * ConnectionManager's isConnected value, then set inProgress, then run the ApiRequestService call
 * on the io scheduler and handle the result on the main thread. The result is posted as data or as
 * a RequestError. getSeasonsOrMovieForProject chains into getEpisodesBySeason or getStreamInfo, so
 * one call can fill seasons, episodes, streamSettings and vttEntities. Subscriptions are collected
 * in compositeDisposable and disposed in onCleared.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norvirex.model.entites.settings.SettingsEntity
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.NextEpisodeInfoEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.SeasonEntity
import com.dorrovel.model.entites.StreamSettings
import com.dorrovel.model.entites.VttEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.appendUri
import com.dorrovel.utils.extensions.getErrorMessage
import com.dorrovel.utils.extensions.mapLabels

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class VideoPlayerViewModel(
    var connectionDetector: ConnectionManager,
    var apiRequestService: ApiRequestService,
    var sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {
    /**
     * Subscriptions added here are disposed together in onCleared, so their callbacks stop posting
     * once the view model is cleared.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The fetch methods set this to true when they start, and both callbacks set it back to false.
     * It holds the last posted state, not a count of pending requests: when
     * getSeasonsOrMovieForProject starts a second request, the first to finish posts false.
     */
    var inProgress = MutableLiveData<Boolean>()
    /**
     * Carries "CONNECTION_ERROR" or "REQUEST_ERROR". The HTTP code is added only where an
     * unsuccessful response was received and the code is passed.
     */
    val requestError = MutableLiveData<RequestError>()
    val channels = MutableLiveData<ArrayList<ChannelEntity>>()
    val seasons = MutableLiveData<ArrayList<SeasonEntity>>()
    val episodes = MutableLiveData<ArrayList<ProjectEntity>>()
    val streamSettings = MutableLiveData<StreamSettings>()
    val nextEpisodeInfo = MutableLiveData<NextEpisodeInfoEntity>()
    val vttEntities = MutableLiveData<List<VttEntity>>()
    /**
     * Filled only by getContentRating. setContentRating sends a vote but does not update this
     * field.
     */
    var contentRatingLiveData = MutableLiveData<String>()

    val settingsLiveData = MutableLiveData<SettingsEntity>()


    /**
     * The check uses == false, so a null connection value lets the request proceed. Methods
     * further down use != true and treat null as offline.
     */
    fun getNextEpisodeInfo(episodeId: String?) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)

        compositeDisposable.add(
            apiRequestService.getNextEpisodeInfo(episodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)

                        if (connectionDetector.isConnected().value == false) {
                            // Connectivity is checked again after a failure, so a connection lost
                            // during the request is reported as CONNECTION_ERROR instead of a
                            // generic request error.
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = {
                        inProgress.postValue(false)
                        if (it.isSuccessful) {
                            nextEpisodeInfo.postValue(it.body())
                        } else {
                            // Non-2xx responses arrive in onSuccess, not onError, so they are
                            // reported here with their status code.
                            requestError.postValue(RequestError("REQUEST_ERROR", it.code()))
                        }
                    }
                )
        )
    }

    /**
     * Posts only the channels that currently have a live stream.
     */
    fun getChannelsList() {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)

        compositeDisposable.add(apiRequestService.getLiveChannels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value == false) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }

                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        // A null body becomes an empty list, so observers get an empty list rather
                        // than null.
                        val listChannels = it.body() ?: arrayListOf()
                        // Only hasLive == true passes. For example, channels with hasLive true,
                        // null and false post a list of one. The filtered List is copied into an
                        // ArrayList to match the field type.
                        channels.postValue(ArrayList(listChannels.filter { channel -> channel.hasLive == true }))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR", it.code()))
                    }
                }
            ))
    }

    /**
     * The first block's project counts choose the path. With seasons, it loads the first season's
     * episodes. With only episodes, it loads the first episode's stream. With neither, it reports
     * an error.
     */
    fun getSeasonsOrMovieForProject(
        projectId: String?,
    ) {

        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        compositeDisposable.add(
            apiRequestService.getProjectSeasons(projectId).mapLabels(apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)

                        if (connectionDetector.isConnected().value == false) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = {
                        inProgress.postValue(false)
                        val seasonCount =
                            it.body()?.blocks?.firstOrNull()?.project?.seasonsCount ?: 0
                        val episodesCount =
                            it.body()?.blocks?.firstOrNull()?.project?.episodesCount ?: 0
                        if (seasonCount > 0) {
                            // The seasons come from the first block that has a non-empty seasons
                            // list, which need not be the block the counts were read from.
                            val seasonsList: ArrayList<SeasonEntity> =
                                it.body()?.blocks?.firstOrNull {
                                    !it.seasons.isNullOrEmpty()
                                }?.seasons ?: arrayListOf()

                            // Runs only while episodes is null or empty. Calling again after
                            // episodes have loaded therefore neither refetches nor reposts
                            // seasons.
                            if (episodes.value.isNullOrEmpty()) {
                                getEpisodesBySeason(
                                    seasonsList.firstOrNull()?.apiUrl
                                )
                                seasons.postValue(seasonsList)
                            }

                        } else if (episodesCount > 0) {
                            // The episodes come from the first block with a non-empty projects
                            // list.
                            val episodesList: ArrayList<ProjectEntity> =
                                it.body()?.blocks?.firstOrNull { !it.projects.isNullOrEmpty() }?.projects
                                    ?: arrayListOf()

                            // Called whatever episodes already holds. An empty list passes a null
                            // id to getStreamInfo.
                            getStreamInfo(episodesList.firstOrNull()?.id)

                            // Existing episodes are kept. The list is posted only when none are
                            // loaded yet.
                            if (episodes.value.isNullOrEmpty()) {
                                episodes.postValue(episodesList)
                            }
                        } else {
                            // Both counts missing or zero, which is also the case for an
                            // unsuccessful response with a null body. This error carries no status
                            // code.
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    }
                )
        )
    }

    /**
     * Defaults request the first page with 10 items. Each success replaces episodes rather than
     * appending to it.
     */
    fun getEpisodesBySeason(url: String?, page: Int? = 1, ipp: Int? = 10) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }


        // For example, page 2 and ipp 10 add the query "page=2&ipp=10". A null page or ipp is
        // written as the text "null".
        val apiUrl = url.appendUri("page=$page&ipp=$ipp")

        inProgress.postValue(true)
        // The success handler does not check isSuccessful. A failed response with no body posts an
        // empty episodes list instead of an error.
        compositeDisposable.add(
            apiRequestService.getEpisodesBySeason(apiUrl.toString()).mapLabels(apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)
                        if (connectionDetector.isConnected().value == false) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = {
                        inProgress.postValue(false)
                        val episodesList: ArrayList<ProjectEntity> =
                            it.body()?.blocks?.firstOrNull { !it.projects.isNullOrEmpty() }?.projects
                                ?: arrayListOf()
                        episodes.postValue(episodesList)
                    }
                )
        )
    }

    /**
     * Fills streamSettings and vttEntities from the same response, or posts an error.
     */
    fun getStreamInfo(episodeId: String?) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        compositeDisposable.add(
            apiRequestService.getVideoStreamInfo(episodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)

                        if (connectionDetector.isConnected().value == false) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = {
                        inProgress.postValue(false)
                        val streamInfo = it.body()?.settings
                        if (streamInfo == null) {
                            // Null settings, from a missing body or an unsuccessful response, is
                            // reported with the status code.
                            requestError.postValue(RequestError("REQUEST_ERROR", it.code()))
                        } else {
                            // Both values come from the same settings object, posted in this
                            // order.
                            streamSettings.postValue(streamInfo)
                            vttEntities.postValue(streamInfo.vtts)
                        }
                    }
                )
        )
    }

    /**
     * Runs without a connectivity check and without touching inProgress. Both callbacks are empty,
     * so the outcome is never reported.
     */
    fun saveVideoProgress(episodeId: String, seconds: Int) {
        apiRequestService.saveVideoProgress(episodeId, seconds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onSuccess = {}
            )
    }

    /**
     * "like" sends "1", "dislike" sends "-1" and null removes the rating. Any other string matches
     * no branch and does nothing.
     */
    fun setContentRating(contentId: String, actionType: String?, contentType: String) {
        when (actionType) {
            "like" -> likeOrDislikeContent(contentId, contentType, "1")
            "dislike" -> likeOrDislikeContent(contentId, contentType, "-1")
            null -> unsetContentRating(contentId, contentType)
        }
    }

    /**
     * Unlike the fetch methods, this does not change inProgress. A successful response has no
     * visible effect, and only failures are reported.
     */
    private fun unsetContentRating(contentId: String, contentType: String) {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        compositeDisposable.add(
            apiRequestService.unsetContentRating(contentType, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        if (connectionDetector.isConnected().value != true) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = {
                        if (it.isSuccessful) {

                        }
                    }
                )
        )
    }

    /**
     * The value string is passed unchanged to setContentRating, with contentType before contentId.
     * Failures are reported the same way as in unsetContentRating.
     */
    private fun likeOrDislikeContent(contentId: String, contentType: String, value: String) {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        compositeDisposable.add(
            apiRequestService.setContentRating(contentType, contentId, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        if (connectionDetector.isConnected().value != true) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = {
                        if (it.isSuccessful) {

                        }
                    }
                )
        )
    }

    /**
     * Reads the vote for one item and posts it to contentRatingLiveData.
     */
    fun getContentRating(contentId: String, contentType: String) {
        val token = sharedPreferencesManager.userAccessToken

        // Without a non-blank access token it returns quietly, posting neither an error nor a
        // rating.
        if (token.isNullOrBlank()) return
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        compositeDisposable.add(
            apiRequestService.getContentRating(contentType, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        if (connectionDetector.isConnected().value != true) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = {
                        if (it.isSuccessful) {
                            val body = it.body()
                            if (body != null) {
                                // string() reads the body stream, so the body can be read only
                                // once.
                                // The response is keyed by contentId. For example, contentId "42"
                                // with {"42":{"vote":"1"}} posts "1". A missing entry, a value that
                                // is not a JSON object or one without a vote posts nothing.
                                val jsonObject = JSONObject(body.string()).opt(contentId)

                                // getString coerces a non-string value. For example, {"vote":1}
                                // posts "1".
                                if (jsonObject is JSONObject && jsonObject.has("vote")) {
                                    contentRatingLiveData.postValue(jsonObject.getString("vote"))
                                }
                            }
                        }
                    }
                )
        )
    }

    /**
     * Loads settings into settingsLiveData. Unlike the other fetch methods, it treats a null
     * connection value as offline.
     */
    fun getSettings() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        compositeDisposable.add(apiRequestService.getSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }

                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        settingsLiveData.postValue(it.body())
                    } else {
                        // Only a message taken from the error body is passed here, not the status
                        // code.
                        requestError.postValue(RequestError("REQUEST_ERROR", errorMessage = it.errorBody()?.string().getErrorMessage()))
                    }
                }
            ))
    }

    override fun onCleared() {
        super.onCleared()
        // The guard skips a second dispose when the container is already disposed.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
