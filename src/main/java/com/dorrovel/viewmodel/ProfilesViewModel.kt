/*
 * Loads the list of profiles and the current account from the API, and exposes the results, a
 * loading flag and errors as public MutableLiveData. Both requests run on the IO scheduler and
 * deliver on the main thread. They share one CompositeDisposable that onCleared disposes, so they
 * can run at the same time and are cancelled together. Only getProfileList checks connectivity,
 * toggles inProgress and reports RequestError values, and getCurrentAccountInfo does none of
 * these.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.AccountDataEntity
import com.dorrovel.model.entites.ProfileEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ProfilesViewModel(
    private val apiRequestService: ApiRequestService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val connectionDetector: ConnectionManager
) : ViewModel() {

    private var compositeDisposable = CompositeDisposable()
    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()
    val profilesLiveData = MutableLiveData<List<ProfileEntity>>()
    val currentAccount = MutableLiveData<AccountDataEntity>()

    fun getProfileList() {
        // A null connectivity value is treated as offline, and in that case inProgress is left
        // unchanged.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        compositeDisposable.add(apiRequestService.getProfiles().subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        // This is decided from connectivity at the time of failure, so a
                        // connection lost during the call is reported as CONNECTION_ERROR.
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        // The value is set directly because this callback already runs on the main
                        // thread. A successful response with no body becomes an empty list, so
                        // observers never receive null here.
                        profilesLiveData.value = it.body() ?: emptyList()
                    } else {
                        requestError.postValue(
                            RequestError(
                                "REQUEST_ERROR",
                                errorMessage = it.errorBody()?.string().getErrorMessage()
                            )
                        )
                    }
                }
            ))
    }

    fun getCurrentAccountInfo() {
        // Errors are ignored and no loading state is shown, and a successful response posts its
        // body even when it is null.
        compositeDisposable.add(apiRequestService.getAccount().subscribeOn(
            Schedulers.io()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                },
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        currentAccount.postValue(response.body())
                    }
                }
            ))
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
