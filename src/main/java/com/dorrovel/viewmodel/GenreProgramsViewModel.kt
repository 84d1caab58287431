/*
 * Loads channels, genres and program blocks for a genre browsing screen over RxJava and publishes
 * the results through LiveData fields that the UI observes. getChannels fills the channel list.
 * getGenres fetches the genre block and, when genreTitle is set, resolves that genre and stores a
 * filtered firstPage. A later getGenres call sees that firstPage and hands off to loadEndpoint,
 * which pages through results using nextPage. getProgramsFiltered instead builds its query from
 * selectedChannel and selectedGenre. Every subscription is held in compositeDisposable until
 * onCleared, and each fetch method checks connectivity before sending a request.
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
import com.dorrovel.utils.extensions.appendUri
import com.dorrovel.utils.extensions.getErrorMessage
import com.dorrovel.utils.extensions.mapLabels

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Failures from any request go to requestError as "CONNECTION_ERROR" or "REQUEST_ERROR", depending
 * on the connection state at the time the failure arrives.
 */
class GenreProgramsViewModel(private val apiRequestService: ApiRequestService, private val connectionDetector: ConnectionManager): ViewModel() {
    /**
     * Holds every request subscription so that onCleared can cancel any that are still running.
     */
    private var compositeDisposable = CompositeDisposable()

    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()
    val channels = MutableLiveData<MutableList<ChannelEntity>>()
    val genres = MutableLiveData<ArrayList<GenreEntity>>()
    val selectedChannel = MutableLiveData<ChannelEntity>()
    val selectedGenre = MutableLiveData<GenreEntity>()
    val allChannelsOption = MutableLiveData<ChannelEntity>()
    /**
     * Each successful page or filter load replaces this list; it does not append to it.
     */
    val blocks = MutableLiveData<ArrayList<BlockEntity>?>()
    /**
     * Set to true once a pending genreTitle has been resolved in getGenres.
     */
    val setup = MutableLiveData<Boolean?>()


    /**
     * Defaults to "0" and is matched against channel ids when the channel list arrives.
     */
    var selectedChannelId: String? = "0"
    /**
     * getGenres reassigns this from the matched genre, so it becomes null when no genre url
     * matches genreTitle.
     */
    var selectedGenreId: String? = "0"
    /**
     * Compared with genre url values, not ids, and consumed once: getGenres clears it after use.
     */
    var genreTitle: String? = null
    var endpoint: String? = null
    /**
     * Taken from the first block of the last loadEndpoint response; when non-blank it takes
     * precedence over firstPage.
     */
    var nextPage : String? = null
    /**
     * Set by getGenres and cleared by loadEndpoint after any response or error, so each stored
     * value is loaded at most once.
     */
    var firstPage : String? = null

    fun getChannels() {
        // Comparing with != true treats an unknown (null) connection state as disconnected.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(
                RequestError("CONNECTION_ERROR")
            )
            return
        }
        inProgress.postValue(true)
        val observable = apiRequestService.getLiveChannels().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        requestError.postValue(
                            RequestError("CONNECTION_ERROR")
                        )
                    }
                    else {
                        requestError.postValue(
                            RequestError("REQUEST_ERROR")
                        )
                    }

                },
                onComplete = {
                    inProgress.postValue(false)

                },
                onNext = {response ->
                    val list = response.body()?.filter { it.hasVod == true }?.toMutableList() ?: ArrayList()
                    allChannelsOption.value?.let {list.add(0, it) }
                    channels.postValue(list)
                    selectedChannel.postValue(list.firstOrNull { it.id == selectedChannelId })

                }
            )
        )
    }


    fun getProgramsFiltered() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(
                RequestError("CONNECTION_ERROR")
            )
            return
        }
        inProgress.postValue(true)
        val parameters: HashMap<String, String> = HashMap()

        // The channel filter is added only when a channel with a non-null id is selected.
        selectedChannel.value?.id?.let {
            parameters["channel"] = it
        }
        // A missing genre is treated as "0". For example, genre id "12" adds genre=12 and calls
        // getProgramsByGenre, while null or "0" calls getPrograms with the channel filter only.
        val service = (selectedGenre.value?.id ?: "0").let {
            if (it == "0") {
                 apiRequestService.getPrograms(parameters) }
            else {
                parameters["genre"] = it
                apiRequestService.getProgramsByGenre(parameters)
            }
        }

        parameters["ipp"] = "50"

        val serviceObservable = service.mapLabels(apiRequestService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            serviceObservable.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        requestError.postValue(
                            RequestError("CONNECTION_ERROR")
                        )
                    }
                    else {
                        requestError.postValue(
                            RequestError("REQUEST_ERROR")
                        )
                    }

                },
                onSuccess = { response ->
                    inProgress.postValue(false)
                    if (response.isSuccessful) {
                        // Only slider and search list blocks are shown on this screen
                        val list = response.body()?.blocks?.filter {
                            it.type == "horizontal_slider" ||
                                    it.type == "search_project_solid_list"
                        } ?: ArrayList()
                        // Copies the result into an ArrayList because filter returns a List and
                        // the LiveData holds an ArrayList.
                        blocks.postValue(ArrayList(list))
                    }
                    else {
                        // The error body text is passed through getErrorMessage to build the
                        // message shown with the error.
                        val error =
                            RequestError("REQUEST_ERROR", errorMessage = response.errorBody()?.string().getErrorMessage())
                        requestError.postValue(error)
                    }
                }
            )
        )
    }

    fun getGenres() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(
                RequestError("CONNECTION_ERROR")
            )
            return
        }
        inProgress.postValue(true)
        val parameters: HashMap<String, String> = HashMap()

        selectedChannel.value?.id?.let {
            parameters["channel"] = it
        }

        // Genres come from the same program request as the unfiltered list, with only the channel
        // filter applied.
        val serviceObservable = apiRequestService.getPrograms(parameters).mapLabels(apiRequestService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            serviceObservable.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        requestError.postValue(
                            RequestError("CONNECTION_ERROR")
                        )
                    }
                    else {
                        requestError.postValue(
                            RequestError("REQUEST_ERROR")
                        )
                    }

                },
                onSuccess = { response ->
                    inProgress.postValue(false)
                    if (response.isSuccessful) {
                        // Uses the genres of the first "block_genre" block, or an empty list when
                        // there is no such block or no body.
                        val genreList =
                            response.body()?.blocks?.find { it.type == "block_genre" }?.genres ?: ArrayList()
                        genres.postValue(genreList)
                        // Select the genre whose url matches genreTitle and build the first page endpoint for it
                        genreTitle?.let {
                            val genre = genreList.firstOrNull { it.url == genreTitle }
                            selectedGenreId = genre?.id
                            // Appends the genre filter, when a genre matches, to the caller's
                            // endpoint and keeps it as firstPage. The next getGenres call then sees
                            // a non-blank firstPage and loads it. If no genre url matches,
                            // selectedGenreId becomes null and the endpoint stays unfiltered.
                            if (endpoint != null && genre != null) endpoint = endpoint + "&genre=" + selectedGenreId
                            firstPage = endpoint
                            setup.postValue(true)
                            selectedGenre.postValue(genre)
                            // Clearing genreTitle makes the next getGenres call take the run
                            // branch below, which loads the stored firstPage.
                            genreTitle = null
                        } ?:
                        run {
                            // This branch runs only when no genreTitle is pending. Without a
                            // stored firstPage it just reselects the genre by selectedGenreId.
                            if (firstPage.isNullOrBlank()) {
                                selectedGenre.postValue(genreList.firstOrNull { it.id == selectedGenreId })
                            } else {
                                // Adds ipp=50 to the stored page address before loading it through
                                // loadEndpoint.
                                firstPage = firstPage.appendUri("ipp=50").toString()
                                loadEndpoint()
                            }
                        }
                    }
                    else {
                        val error =
                            RequestError("REQUEST_ERROR", errorMessage = response.errorBody()?.string().getErrorMessage())
                        requestError.postValue(error)
                    }
                }
            )
        )
    }

    /**
     * Fetches one page of program blocks by address rather than by parameter map. It does not set
     * inProgress to true itself, but clears it when the response arrives.
     */
    fun loadEndpoint() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(
                RequestError("CONNECTION_ERROR")
            )
            return
        }
        // A non-blank nextPage is loaded in preference to firstPage. firstPage is set to null in
        // both callbacks, so it can only be loaded once.
        val serviceObservable = (if (nextPage.isNullOrBlank()) {
            apiRequestService.getPrograms(firstPage)
        } else {
            apiRequestService.getPrograms(nextPage)
        } ).mapLabels(apiRequestService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            serviceObservable.subscribeBy(
                onError = {
                    firstPage = null
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        requestError.postValue(
                            RequestError("CONNECTION_ERROR")
                        )
                    }
                    else {
                        requestError.postValue(
                            RequestError("REQUEST_ERROR")
                        )
                    }

                },
                onSuccess = { response ->
                    firstPage = null
                    inProgress.postValue(false)
                    if (response.isSuccessful) {
                        // Reads nextPage from the first block only. It becomes null when that
                        // block has none, and the next call then falls back to firstPage.
                        nextPage = response.body()?.blocks?.firstOrNull()?.nextPage
                        // Same block type filter as getProgramsFiltered, so paged and filtered
                        // loads show the same kinds of blocks.
                        val list = response.body()?.blocks?.filter {
                            it.type == "horizontal_slider" ||
                                    it.type == "search_project_solid_list"
                        } ?: ArrayList()
                        blocks.postValue(ArrayList(list))
                    }
                    else {
                        val error =
                            RequestError("REQUEST_ERROR", errorMessage = response.errorBody()?.string().getErrorMessage())
                        requestError.postValue(error)
                    }
                }
            )
        )
    }


    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every pending request, so no callback posts to the LiveData fields
        // after the ViewModel is cleared.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

}
