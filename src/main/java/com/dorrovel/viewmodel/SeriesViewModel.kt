/*
 * Loads series-browsing data over the API in three dependent steps and exposes each result through
 * LiveData for the UI. getChannelsList runs at construction and publishes the channels that have
 * VOD plus a default selection. getGenresList and getSeriesFiltered then read selectedChannel (and
 * selectedGenre) to build their query parameters, so they should run after those selections hold
 * values. Every request first checks connectivity and toggles inProgress around the call. Each
 * reports failures through requestError as CONNECTION_ERROR or REQUEST_ERROR and registers its
 * subscription in compositeDisposable so onCleared can cancel it.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.GenreEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import com.dorrovel.utils.extensions.mapLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SeriesViewModel(
        private val apiRequestService: ApiRequestService,
        private val connectionDetector: ConnectionManager
) : ViewModel() {

    /**
     * Holds every live request subscription; onCleared disposes it so no callback posts into
     * LiveData after the ViewModel is cleared.
     */
    private var compositeDisposable = CompositeDisposable()

    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()

    val channels = MutableLiveData<List<ChannelEntity>>()
    val allChannelsOption = MutableLiveData<ChannelEntity>()
    /**
     * The loaders set selections with postValue, so the value changes only once the main thread
     * runs the posted update; code reading selectedChannel.value in the same main-thread pass
     * right after a load finishes still sees the previous channel.
     */
    val selectedChannel = MutableLiveData<ChannelEntity>()

    val genres = MutableLiveData<ArrayList<GenreEntity>>()
    val selectedGenre = MutableLiveData<GenreEntity>()

    val blocks = MutableLiveData<ArrayList<BlockEntity>>()

    init {
        getChannelsList()
    }

    /**
     * Fetches the live channels, keeps those whose hasVod is true, and selects the first entry of
     * the resulting list.
     */
    fun getChannelsList() {
        // Only a connectivity value of exactly true lets the request go out; false or null posts
        // CONNECTION_ERROR and leaves inProgress untouched.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        // inProgress is cleared in onComplete or onError, not in onNext, and onError re-checks
        // connectivity so a dropped connection is reported as CONNECTION_ERROR. The response
        // status is not checked: a null body yields an empty list and a null selection.
        // allChannelsOption is read when the response arrives, and if set it goes to index 0 and
        // becomes the selection. For example, body [A(hasVod=true), B(hasVod=false)] with option X
        // gives [X, A] and selects X.
        compositeDisposable.add(
                apiRequestService.getLiveChannels()
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = {
                                    inProgress.postValue(false)
                                    if (connectionDetector.isConnected().value == true) requestError.postValue(RequestError("REQUEST_ERROR"))
                                    else requestError.postValue(RequestError("CONNECTION_ERROR"))
                                },
                                onComplete = {
                                    inProgress.postValue(false)
                                },
                                onNext = { response ->
                                    val channelList =
                                            response.body()?.filter { it.hasVod == true }?.toMutableList()
                                                    ?: arrayListOf()
                                    allChannelsOption.value?.let { option ->
                                        channelList.add(0, option)
                                    }
                                    channels.postValue(channelList)
                                    selectedChannel.postValue(channelList.firstOrNull())
                                }
                        )
        )
    }

    /**
     * Fetches the unfiltered series listing for the selected channel only to extract its genre
     * list; with no selected channel or a null id the request carries no channel parameter.
     */
    fun getGenresList() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        val params: HashMap<String, String> = hashMapOf()
        selectedChannel.value?.id?.let { channelId ->
            params["channel"] = channelId
        }

        compositeDisposable.add(
                apiRequestService.getSeries(params)
                        .mapLabels(apiRequestService)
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
                                        // Only the first block whose type is "block_genre" is
                                        // used. For example, blocks [horizontal_slider,
                                        // block_genre{genres [Drama, Comedy]}] give genres [Drama,
                                        // Comedy] and select Drama. A missing body, no such block
                                        // or null genres give an empty list and a null selection.
                                        val genresList: ArrayList<GenreEntity> = response.body()?.blocks?.firstOrNull { block ->
                                            block.type == "block_genre"
                                        }?.genres ?: arrayListOf()
                                        genres.postValue(genresList)
                                        selectedGenre.postValue(genresList.firstOrNull())
                                    } else {
                                        // On a non-success HTTP status the error body text, null
                                        // when there is no body, goes through getErrorMessage and
                                        // is attached to REQUEST_ERROR.
                                        val bodyError = response.errorBody()?.string()
                                        val errorMessage = bodyError.getErrorMessage()
                                        requestError.postValue(RequestError("REQUEST_ERROR", errorMessage = errorMessage))
                                    }
                                }
                        )
        )
    }

    /**
     * Loads the series blocks for the current channel and genre selections, choosing the endpoint
     * from the genre.
     */
    fun getSeriesFiltered() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        val params: HashMap<String, String> = hashMapOf()
        selectedChannel.value?.id?.let { channelId ->
            params["channel"] = channelId
        }

        // Genre id "0" means no genre filter
        val genreId = selectedGenre.value?.id ?: "0"
        // For example, a selected genre id "12" adds genre=12 and calls getSeriesByGenre, while no
        // selected genre, a null id or id "0" calls getSeries with only the channel parameter, if
        // any.
        val seriesCall = if (genreId == "0") {
            apiRequestService.getSeries(params)
        } else {
            params["genre"] = genreId
            apiRequestService.getSeriesByGenre(params)
        }

        compositeDisposable.add(
                seriesCall
                        .mapLabels(apiRequestService)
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
                                        val blockResponse = response.body()
                                        // Only horizontal_slider and search_project_solid_list
                                        // blocks are kept, in response order; every other block
                                        // type is dropped, and a missing body gives an empty list.
                                        val blocksList = blockResponse?.blocks?.filter { block ->
                                            block.type == "horizontal_slider" || block.type == "search_project_solid_list"
                                        } ?: arrayListOf()
                                        // filter returns a List, so the result is copied into a
                                        // new ArrayList to match the LiveData type.
                                        blocks.postValue(ArrayList(blocksList))
                                    } else {
                                        val bodyError = response.errorBody()?.string()
                                        val errorMessage = bodyError.getErrorMessage()
                                        requestError.postValue(RequestError("REQUEST_ERROR", errorMessage = errorMessage))
                                    }
                                }
                        )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The isDisposed guard makes a repeated call a no-op.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
