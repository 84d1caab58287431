/*
 * Fetches, adds and removes favourite projects over the network with RxJava and reports outcomes
 * to observers through LiveData fields. Each public call first checks connectivity and sets
 * inProgress to true. It then runs the request on the io scheduler and handles the result on the
 * main thread, where inProgress is reset to false before anything else is posted. Failures go to
 * requestError; successes go to success, and to favouriteProjects when loading. All subscriptions
 * share one CompositeDisposable, so onCleared can cancel requests still in flight.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import com.dorrovel.utils.extensions.mapLabelsBlockListEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class FavouritesViewModel(
    private val apiRequestService: ApiRequestService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val connectionDetector: ConnectionManager
) : ViewModel() {
    //region Variables
    private var compositeDisposable = CompositeDisposable()
    //endregion
    //region LiveData
    var inProgress: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries a "CONNECTION_ERROR" or "REQUEST_ERROR" code; for HTTP failures it also carries the
     * message taken from the error body.
     */
    val requestError: MutableLiveData<RequestError> = MutableLiveData()
    /**
     * All three operations post here, so an observer learns only that the latest call succeeded,
     * not which one; this class only ever posts true.
     */
    val success: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the project list of the first block in the loaded response and can receive null.
     */
    val favouriteProjects: MutableLiveData<ArrayList<ProjectEntity>> = MutableLiveData()
    //endregion

    //region Functions
    fun loadFavorites() {
        //region Check for internet connect
        if (connectionDetector.isConnected().value != true) {
            // A null connection value counts as offline: null != true holds, so the call stops
            // here with CONNECTION_ERROR, no request is sent and inProgress is never raised.
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        //endregion

        inProgress.postValue(true)
        // Registering the subscription lets onCleared dispose it; RxJava disposes anything added
        // to an already disposed CompositeDisposable at once, so calls made after clearing deliver
        // nothing.
        compositeDisposable.add(
            apiRequestService.loadFavorites()
                .mapLabelsBlockListEntity(apiRequestService = apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)
                        //region Check for internet connect
                        if (connectionDetector.isConnected().value != true) {
                            // Connectivity is checked again at error time, so a failure caused by
                            // losing the network is reported as CONNECTION_ERROR rather than a
                            // generic REQUEST_ERROR.
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                            return@subscribeBy
                        }
                        //endregion
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    },
                    onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            // Only the first block is used; if the body or its blocks are null, or
                            // the list is empty, null is posted, yet success still becomes true.
                            favouriteProjects.postValue(response.body()?.blocks?.firstOrNull()?.projects)
                            success.postValue(true)
                        } else {
                            // A non-2xx response arrives in onSuccess, not onError, so its error
                            // body is read as a string here; that string may be null and
                            // getErrorMessage is called on it as nullable.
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
     * Sends projectId as given, null included; a successful response only posts success and leaves
     * favouriteProjects unchanged, so a fresh list needs another loadFavorites call.
     */
    fun addToFavorite(projectId: String?) {
        //region Check for internet connect
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        //endregion

        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.addToFavorite(projectId)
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
                            success.postValue(true)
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
     * Same flow as addToFavorite against the remove endpoint, with identical connectivity checks,
     * progress handling and error mapping.
     */
    fun removeFromFavorite(projectId: String?) {
        //region Check for internet connect
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        //endregion

        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.removeFromFavorite(projectId)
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
                            success.postValue(true)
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

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending subscriptions so their callbacks no longer post into a cleared
        // ViewModel.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
    //endregion
}
