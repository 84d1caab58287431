/*
 * Loads home screen content and single video stream info through RxJava, publishing results to
 * LiveData on the main thread. Creating the ViewModel immediately triggers getHome, so loading
 * begins as soon as it is constructed. The home response's blocks are handed to
 * checkIsAvailableSliderVideo, while episode info goes straight to episodeInfoLiveData. Each
 * request is tracked in a CompositeDisposable that onCleared disposes.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.VideoStreamEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import com.dorrovel.utils.extensions.mapLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class HomeViewModel(
    private val apiRequestService: ApiRequestService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val connectionDetector: ConnectionManager
) : BaseHomeViewModel(apiRequestService, connectionDetector) {
    //region Variables
    private var compositeDisposable = CompositeDisposable()
    //endregion
    //region LiveData
    val episodeInfoLiveData = MutableLiveData<VideoStreamEntity>()
    //endregion

    //region Functions
    init {
        // Runs during construction, before any observer attaches; LiveData keeps the last posted
        // value and hands it to an observer when one subscribes, so early errors are not lost.
        getHome()
    }

    fun getHome() {
        //region Check for internet connect
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        //endregion

        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.getHome()
                .mapLabels(apiRequestService = apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)
                        //region Check for internet connect
                        if (connectionDetector.isConnected().value != true) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                            return@subscribeBy
                        }
                        //endregion
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    },
                    onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            // A null body or null blocks becomes an empty list, so
                            // checkIsAvailableSliderVideo always receives a non-null list.
                            val blocks = response.body()?.blocks ?: arrayListOf()
                            checkIsAvailableSliderVideo(blocks)
                        } else {
                            val errResponse = response.errorBody()?.string()
                            val errorMessage = errResponse.getErrorMessage()
                            requestError.postValue(
                                RequestError(
                                    "REQUEST_ERROR",
                                    message = errorMessage
                                )
                            )
                        }
                    }
                )
        )
    }

    /**
     * Unlike getHome, this never changes inProgress, and only a successful response updates
     * episodeInfoLiveData; a non-2xx response posts nothing.
     */
    fun getEpisodeInfo(id: String) {
        //region Check for internet connect
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        //endregion

        compositeDisposable.add(
            apiRequestService.getVideoStreamInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        //region Check for internet connect
                        if (connectionDetector.isConnected().value != true) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                            return@subscribeBy
                        }
                        //endregion
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    },
                    onSuccess = { response ->
                        if (response.isSuccessful) {
                            // body() can be null even on a 2xx response, so observers may receive
                            // null.
                            episodeInfoLiveData.postValue(response.body())
                        }
                    }
                )
        )
    }


    /**
     * Disposing here cancels the home and episode requests still running so their callbacks stop
     * posting after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
    //endregion
}
