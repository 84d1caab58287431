/*
 * Loads podcast content and publishes it through LiveData: blocks holds content blocks,
 * episodeInfoLiveData holds one episode's stream info, and inProgress and requestError hold the
 * request state. init fetches the podcast blocks right away. Later, getChannelInfo replaces blocks
 * with a single channel's content, and getEpisodeInfo fills in an episode. Block requests pass
 * through mapLabels, run on the io scheduler and deliver on the main thread. Every subscription is
 * kept in compositeDisposable, which getChannelInfo swaps out and onCleared disposes.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.VideoStreamEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import com.dorrovel.utils.extensions.mapLabels

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PodcastsViewModel(
    private val apiRequestService: ApiRequestService,
    private val connectionDetector: ConnectionManager
) : ViewModel() {

    /**
     * This is a var because getChannelInfo replaces it after disposing the old one. That also
     * cancels any getEpisodeInfo request still pending.
     */
    private var compositeDisposable = CompositeDisposable()
    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()
    val blocks = MutableLiveData<ArrayList<BlockEntity>>()
    val episodeInfoLiveData = MutableLiveData<VideoStreamEntity>()

    init {
        getPodcastsBlocks()
    }

    /**
     *  Get podcasts blocks
     */
    fun getPodcastsBlocks() {
        // Unlike a check for false, != true also treats a null connectivity value as offline, so
        // the request is not sent.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        val single = apiRequestService.getPodcasts().mapLabels(apiRequestService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true)
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    else
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        // filter block to get only podcasts channels
                        val modifiedBlocks = ArrayList(it.body()?.blocks!!)
                        // Only the list is copied; each BlockEntity in it is changed in place.
                        // Example: a horizontal_channel_list_vod block whose channels have types
                        // audio, video and audio is renamed horizontal_channel_podcasts_final and
                        // keeps its two audio channels. A horizontal_channel_list block keeps its
                        // type and is filtered the same way. Blocks of other types pass through
                        // unchanged, and a null channel list stays null.
                        modifiedBlocks.forEach { block ->
                            when (block.type) {
                                "horizontal_channel_list_vod" ->
                                {
                                    block.type="horizontal_channel_podcasts_final"
                                    block.channels =
                                    block.channels?.filter { channel -> channel.type == "audio" }?.let { ArrayList(it) }
                                }
                                "horizontal_channel_list" -> {
                                    block.channels =
                                        block.channels?.filter { channel -> channel.type == "audio" }?.let { ArrayList(it) }
                                }
                            }
                        }
                        blocks.postValue(modifiedBlocks)
                    } else
                        requestError.postValue(
                            RequestError(
                                "REQUEST_ERROR", message = it.errorBody()?.string().getErrorMessage()
                            )
                        )
                }
            )
        )
    }

    /*
     *   Get content of a given channel by its Id
     */
    fun getChannelInfo(channelId: String) {
        // Disposing first cancels any running request, including the initial getPodcastsBlocks, so
        // a late result cannot overwrite this channel's blocks. A disposed CompositeDisposable
        // disposes anything added to it, so a new one is created. This happens even when the
        // connectivity check below then fails.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()

        compositeDisposable = CompositeDisposable()

        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        val single = apiRequestService.getChannelsInfo(channelId).mapLabels(apiRequestService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // On success, blocks is replaced with the channel's blocks as received, without the audio
        // filtering done in getPodcastsBlocks; a null body posts null.
        compositeDisposable.add(
            single.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true)
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    else
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful)
                        blocks.postValue(it.body()?.blocks)
                    else {
                        // The error body is read as a string and passed to getErrorMessage; a
                        // missing error body reaches it as null.
                        val message = it.errorBody()?.string().getErrorMessage()
                        requestError.postValue(RequestError("REQUEST_ERROR", message = message))
                    }
                }
            )
        )
    }

    /**
     * get episode content using the episode id
     */
    fun getEpisodeInfo(id: String?) {
        // getEpisodeInfo never touches inProgress, so it shows no loading state.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        val single = apiRequestService.getVideoStreamInfo(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // A non-successful HTTP status posts nothing, neither an episode nor an error; only thrown
        // errors reach requestError.
        compositeDisposable.add(
            single.subscribeBy(
                onError = {
                    if (connectionDetector.isConnected().value != true)
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    else
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                },
                onSuccess = {
                    if (it.isSuccessful)
                        episodeInfoLiveData.postValue(it.body())
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()

        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
