/*
 * Fetches the live channel list and exposes the result through LiveData: inProgress marks the
 * request, channels receives the list and requestError receives a typed error. init starts the
 * fetch as soon as the ViewModel is built, and getChannelsList can be called again to reload. The
 * request runs on the io scheduler and is delivered on the main thread. Its subscription goes into
 * compositeDisposable so that onCleared can cancel it.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class LiveChannelsViewModel(
    var connectionDetector: ConnectionManager,
    var apiRequestService: ApiRequestService
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()
    val channels = MutableLiveData<ArrayList<ChannelEntity>>()
    // use to know in which channel the focus in hold
    val focusedChannel = MutableLiveData<ChannelEntity>()

    init {
        getChannelsList()
    }

    fun getChannelsList() {
        // Only an explicit false stops the request here, so a null connectivity value lets the
        // call go ahead.
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        val single = apiRequestService.getLiveChannels().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // onError checks connectivity again, so a lost connection is reported as CONNECTION_ERROR
        // instead of REQUEST_ERROR. onSuccess turns a null body into an empty list. A
        // non-successful HTTP status becomes REQUEST_ERROR carrying the response code.
        compositeDisposable.add(
            single.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value == false)
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    else
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                },
                onSuccess = { response ->
                    inProgress.postValue(false)
                    if (response.isSuccessful)
                        channels.postValue(response.body() ?: ArrayList())
                    else
                        requestError.postValue(
                            RequestError(
                                type = "REQUEST_ERROR",
                                code = response.code()
                            )
                        )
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
