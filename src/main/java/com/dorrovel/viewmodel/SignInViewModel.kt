/*
 * Sends a sign-in request built from the email, password and device id held in LiveData, and
 * publishes the returned account or an error. The UI fills those fields, calls signInUser and
 * observes inProgress, account and requestError. The pending request is held in
 * compositeDisposable until onCleared disposes it.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.AccountEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SignInViewModel(
        private val apiRequestService: ApiRequestService,
        private val connectionDetector: ConnectionManager) : ViewModel() {

    private var compositeDisposable = CompositeDisposable()

    var inProgress = MutableLiveData<Boolean>()

    val requestError = MutableLiveData<RequestError>()

    val success = MutableLiveData<Boolean>()
    val account = MutableLiveData<AccountEntity>()

    /**
     * These start as empty strings, and signInUser also substitutes "" for any null value, so an
     * unset field is submitted as empty rather than omitted.
     */
    var email: MutableLiveData<String> = MutableLiveData("")
    var password: MutableLiveData<String> = MutableLiveData("")
    var uniqueDeviceId: MutableLiveData<String> = MutableLiveData("")

    /**
     * Fixed device descriptors sent with every sign-in request.
     */
    private val deviceType = "android_tv"
    private val deviceOs = "android"

    /**
     * Returns without a request, posting CONNECTION_ERROR, unless connectivity reads exactly true.
     */
    fun signInUser() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        // The values are read once here, so edits made while the request is in flight do not
        // change it.
        val emailValue = email.value ?: ""
        val passwordValue = password.value ?: ""
        val uniqueDevIdValue = uniqueDeviceId.value ?: ""

        compositeDisposable.add(
                apiRequestService.signIn(emailValue,passwordValue,"",uniqueDevIdValue,deviceType,deviceOs)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = { throwable ->
                                    inProgress.postValue(false)
                                    if (connectionDetector.isConnected().value == true) requestError.postValue(RequestError("REQUEST_ERROR"))
                                    else requestError.postValue(RequestError("CONNECTION_ERROR"))
                                },
                                onSuccess = { response ->
                                    inProgress.postValue(false)
                                    if (response.isSuccessful) {
                                        // A successful status with a null body posts nothing to
                                        // account or requestError, so observers see only
                                        // inProgress turn false.
                                        response.body()?.let { accountData ->
                                            account.postValue(accountData)
                                        }
                                    }
                                    else {
                                        // The error body text is passed to getErrorMessage and the
                                        // result is attached to REQUEST_ERROR.
                                        val bodyError = response.errorBody()?.string()
                                        val errorMessage = bodyError.getErrorMessage()
                                        requestError.postValue(RequestError("REQUEST_ERROR", errorMessage = errorMessage))
                                    }
                                }
                        )
        )
    }

    /**
     * Disposing cancels a pending sign-in so its callbacks no longer post after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
