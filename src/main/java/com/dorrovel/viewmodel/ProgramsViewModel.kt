/*
 * Loads a channel list on creation and then, for a chosen channel, either its info blocks or its
 * program blocks, plus stream details for a single episode, exposing each result along with
 * loading and error state through LiveData. Each loader checks connectivity, posts inProgress
 * true, runs the request on the IO scheduler and handles the result on the main thread. A failure
 * becomes a RequestError of type CONNECTION_ERROR or REQUEST_ERROR. All subscriptions share one
 * CompositeDisposable, which getChannelInfo replaces and onCleared disposes. Callers set channel
 * before loadPrograms or getChannelInfo, since both read its id at call time.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.ChannelEntity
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

class ProgramsViewModel(
    private val apiRequestService: ApiRequestService,
    private val connectionDetector: ConnectionManager
) : ViewModel() {

    /**
     * This is a var because getChannelInfo swaps in a fresh container after disposing the old one;
     * a disposed CompositeDisposable immediately disposes anything added to it later.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()
    private val _channels = MutableLiveData<List<ChannelEntity>>()
    val channels: MutableLiveData<List<ChannelEntity>>
        get() = _channels

    /**
     * The selected channel is never assigned in this class, so its id is null in requests until a
     * caller sets it.
     */
    val channel = MutableLiveData<ChannelEntity>()
    /**
     * Both loadPrograms and getChannelInfo post here, so observers hold whichever of their
     * responses was delivered last.
     */
    val blocks = MutableLiveData<ArrayList<BlockEntity>>()

    val episodeInfoLiveData = MutableLiveData<VideoStreamEntity>()

    /**
     * The channel request starts as soon as the view model is constructed, so channels may already
     * be loading before any observer attaches.
     */
    init {
        getChannelsList()
    }

    fun loadPrograms() {
        // A null connectivity value counts as offline here, so no request is made until the
        // manager has reported a connection.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        // With no selected channel the map stays empty and the request is sent without a channel
        // parameter.
        val params = HashMap<String, String>().apply {
            channel.value?.id?.let {
                put("channel", it)
            }
        }
        compositeDisposable.add(
            apiRequestService.getPrograms(params).mapLabels(apiRequestService)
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
                    }, onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            // A missing body posts null, so observers receive a null block list
                            // rather than keeping the previous one.
                            blocks.postValue(
                               response.body()?.blocks
                            )
                        } else {
                            // For non-2xx responses the message comes from the error body text
                            // passed through getErrorMessage; a null body passes null into it.
                            requestError.postValue(
                                RequestError(
                                    type = "REQUEST_ERROR",
                                    message = response.errorBody()?.string()
                                        .getErrorMessage()
                                )
                            )
                        }
                    }
                )
        )
    }

    private fun getChannelsList() {
        // Only an explicit false blocks the request here, unlike the other loaders, so a null
        // connectivity value still lets the channel list load when this runs from init.
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.getLiveChannels()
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
                    }, onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            // The result is copied into a fresh ArrayList, and a null body yields
                            // an empty list rather than null.
                            _channels.postValue(ArrayList(response.body().orEmpty()))
                        } else {
                            // Errors from this request carry the HTTP status code instead of a
                            // message parsed from the error body.
                            requestError.postValue(
                                RequestError(
                                    type = "REQUEST_ERROR",
                                    code = response.code()
                                )
                            )
                        }
                    }
                )
        )
    }

    fun getChannelInfo() {
        // Disposing cancels every request still running in this view model, including a pending
        // channel list, program or episode load, before the new channel request starts.
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.dispose()
        }
        // A new container is needed because a subscription added to the disposed one would be
        // cancelled at once.
        compositeDisposable = CompositeDisposable()

        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.getChannelsInfo(channel.value?.id)
                .mapLabels(apiRequestService)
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
                    }, onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            blocks.postValue(
                                response.body()?.blocks
                            )
                        } else {
                            requestError.postValue(
                                RequestError(
                                    type = "REQUEST_ERROR",
                                    message = response.errorBody()?.string()
                                        .getErrorMessage()
                                )
                            )
                        }
                    }
                )
        )

    }

    /**
     * Loads stream details for one episode without touching inProgress, so no loading state is
     * signalled for this request.
     */
    fun getEpisodeInfo(id: String) {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        compositeDisposable.add(
            apiRequestService.getVideoStreamInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        if (connectionDetector.isConnected().value != true) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    }, onSuccess = { response ->
                        if (response.isSuccessful) {
                            // Non-successful responses fall through without posting anything, so
                            // neither episodeInfoLiveData nor requestError changes.
                            episodeInfoLiveData.postValue(response.body())
                        }
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any in-flight request so that no callback posts to LiveData after the
        // view model is cleared.
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.dispose()
        }
    }
}
