/*
 * Shows a project's detail screen on a TV-style focus layout: header text, genres, a muted
 * background banner video or cover image, and buttons for play or continue, favourites, episode
 * list and like or dislike. Three shared view models feed it through LiveData observers registered
 * in onCreateView. The favourite and rating buttons update the screen first and then call the view
 * models. A selected season's bannerView picks which stream is requested from the player view
 * model, and the streamSettings observer then builds an ExoPlayer media source. The player is
 * created per view, prepared on resume, stopped on pause and released with the view.
 */
package com.dorrovel.view.fragments

import android.animation.LayoutTransition
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.dorrovel.R
import com.dorrovel.databinding.FragmentProjectFinalBinding
import com.dorrovel.eventbus.MessageEventBus
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.DRMEntity
import com.dorrovel.model.entites.GenreEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.SeasonEntity
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.utils.extensions.toDips
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.adapters.recycler.GenresProjectFinalAdapter
import com.dorrovel.viewmodel.FavouritesViewModel
import com.dorrovel.viewmodel.ProjectFinalViewModel
import com.dorrovel.viewmodel.VideoPlayerViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Reads projectId and isSultanChannel from its host, so it must be attached to a
 * ProjectFinalActivity; the casts in onCreateView, the episode button and elsewhere throw under
 * any other activity.
 */
class ProjectFinalFragment : BaseFragment() {

    /**
     * The first six strings are the bannerView values matched in setUpBannerViewInfo; the last two
     * are the states kept in selectedContentRating.
     */
    companion object {
        const val SEASON_DEFAULT = "seasondefault"
        const val EPISODE = "episode"
        const val TRAILER = "trailer"
        const val SEASON_COVER = "seasoncover"
        const val PROMO = "promo"
        const val PROGRAM_COVER = "programcover"

        // ratings
        const val CONTENT_RATING_LIKE = "like"
        const val CONTENT_RATING_DISLIKE = "dislike"

        fun newInstance(): ProjectFinalFragment {
            return ProjectFinalFragment()
        }
    }


    /**
     * sharedViewModel scopes these to the host activity, so the episodes fragment swapped in by
     * replaceFragment sees the same seasons, episodes and header data.
     */
    private val viewModel: ProjectFinalViewModel by sharedViewModel()
    private val videoPlayerViewModel: VideoPlayerViewModel by sharedViewModel()
    private val favViewModel: FavouritesViewModel by sharedViewModel()
    private val connectionManager: ConnectionManager by inject()
    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    /**
     * The injected adapter starts with the empty genresList; the header observer later replaces
     * its genres with the header's list.
     */
    private val genresAdapter: GenresProjectFinalAdapter by inject()

    private var projectId: String? = null
    private var isSultanChannel: Boolean = false
    private lateinit var binding: FragmentProjectFinalBinding
    private var isLoadingNow = true

    private var seasonsList: ArrayList<SeasonEntity>? = null
    /**
     * Starts as an empty list and is refilled in place by the episodes observer; every playVOD
     * call passes this same reference.
     */
    private var episodesList: ArrayList<ProjectEntity>? = arrayListOf()
    private var genresList: ArrayList<GenreEntity>? = null


    /**
     * Created in setupVideoPlayer and released in onDestroyView, so the player lives only as long
     * as one view.
     */
    private lateinit var videoPlayer: SimpleExoPlayer
    private var currentMediaSource: MediaSource? = null
    private lateinit var userAgent: String
    private lateinit var bandwidthMeter: DefaultBandwidthMeter
    private lateinit var trackSelector: DefaultTrackSelector

    /**
     * Holds CONTENT_RATING_LIKE, CONTENT_RATING_DISLIKE or null; the click handlers read it to
     * toggle and handleContentRating repaints from it.
     */
    private var selectedContentRating: String? = null // like|dislike

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProjectFinalBinding.inflate(inflater, container, false)
        // Both values come from the host activity before any observer is registered, so every
        // later request sees them; a null projectId is sent as an empty string.
        projectId = (requireActivity() as ProjectFinalActivity).projectId
        isSultanChannel = (requireActivity() as ProjectFinalActivity).isSultanChannel
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.sharedPref = sharedPreferencesManager
        binding.isSultan = isSultanChannel
        // A new CompositeDisposable is made for each created view.
        compositeDisposable = CompositeDisposable()

        // The listeners and observers are registered before setupVideoPlayer, which is safe
        // because LiveData delivers values only once the view lifecycle is started, after
        // onCreateView has returned and videoPlayer exists.
        setupFocusesAndDesignViews()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
        setupFavouriteViewModelCallbacks()
        setupGenresRecyclerView()
        setupVideoPlayer()

        // request project content rating
        videoPlayerViewModel.getContentRating(projectId ?: "", "programs")

        // The rating answer arrives in contentRatingLiveData and sets the like and dislike tints.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Prepares the player again after the stop in onPause, so the banner video loads again
        // when the screen comes back.
        videoPlayer.prepare()
        // The replay button is hidden unless playback sits exactly at its end, where the
        // STATE_ENDED listener had shown it.
        if (videoPlayer.duration != videoPlayer.currentPosition)
            binding.replayButtonImage.visibility = View.GONE
        // Focus goes back to the play button, whose focus listener also scrolls the page to the
        // top.
        binding.projectFinalPlay.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        // Stopping frees the stream while another screen, such as the full player, is in front.
        videoPlayer.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets a new player from setupVideoPlayer.
        videoPlayer.release()
    }

    /*PRIVATE METHODS*/
    //region PrivateFun
    private fun setupGenresRecyclerView() {
        // This list is only the adapter's starting value; the header observer swaps in the
        // header's own genres list.
        genresList = ArrayList()
        genresAdapter.genres = genresList
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerViewGenres.layoutManager = layoutManager
        binding.recyclerViewGenres.adapter = genresAdapter
    }

    private fun setPlayButtonFocus() {
        // With no continue entry, focus is shown only by a 2-pixel-unit stroke on the button.
        binding.projectFinalPlay.strokeWidth = 2
    }

    private fun setPlayButtonWithoutFocus() {
        binding.projectFinalPlay.strokeWidth = 0
    }

    /**
     * With a continue entry, focus tints the icon, reveals the season or episode text and progress
     * bar, and grows the button from 36 to 40 dp so they fit.
     */
    private fun setContinueButtonWithFocus() {
        binding.projectFinalPlayImage.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.candlelight
            )
        )
        binding.projectFinalContinueWatchingEpisodeSeasonText.visibility = View.VISIBLE
        binding.progressBarContinueWatchingEpisode.visibility = View.VISIBLE

        binding.projectFinalPlay.layoutParams.height = 40.toDips(requireContext())
    }

    private fun setContinueButtonWithoutFocus() {
        binding.projectFinalPlayImage.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.gallery
            )
        )
        binding.projectFinalContinueWatchingEpisodeSeasonText.visibility = View.GONE
        binding.progressBarContinueWatchingEpisode.visibility = View.GONE

        // Goes back to the 36 dp height that setContinueButtonWithFocus enlarged.
        binding.projectFinalPlay.layoutParams.height = 36.toDips(requireContext())
    }

    private fun setupFocusesAndDesignViews() {

        // Starting with no LayoutTransition keeps the first layout passes unanimated; the focus
        // listener installs one the first time the continue button takes focus.
        binding.projectFinalPlayConstraint.layoutTransition = null

        // The header takes 4.3/5 of the screen height, for example 1080 px × 4.3 / 5 = 928.8,
        // truncated to 928 px.
        binding.projectFinalHeaderFullContainer.layoutParams.height =
            ((resources.displayMetrics.heightPixels * 4.3f) / 5f).toInt()

        // The look is chosen each time focus changes, because the header, and with it
        // continueEntity, can arrive after the first focus.
        binding.projectFinalPlay.setOnFocusChangeListener { v, hasFocus ->

            val project = viewModel.projectHeaderLiveData.value?.project
            // A continue entry switches the button from the plain stroke style to the enlarged
            // continue style.
            val isContinueButton = project?.continueEntity != null
            if (isContinueButton) {
                if (hasFocus) {
                    setContinueButtonWithFocus()
                    binding.finalNestedScrollView.smoothScrollTo(0, 0)
                    // The transition is created only once; later focus changes animate the height
                    // and visibility changes of the continue style.
                    if (binding.projectFinalPlayConstraint.layoutTransition == null) {
                        binding.projectFinalPlayConstraint.layoutTransition = LayoutTransition()
                    }
                } else {
                    setContinueButtonWithoutFocus()
                }
            } else {
                if (hasFocus) {
                    setPlayButtonFocus()
                    binding.finalNestedScrollView.smoothScrollTo(0, 0)
                } else {
                    setPlayButtonWithoutFocus()
                }
            }

        }

        // Restarts the finished banner video from the beginning and hides the button until the
        // next STATE_ENDED.
        binding.replayButtonImage.setOnClickListener {
            videoPlayer.seekTo(0)
            binding.replayButtonImage.visibility = View.GONE
        }

        // The like and dislike pair folds back into the single rate button only when focus leaves
        // the pair, not when it moves from one to the other.
        binding.likeCV.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.dislikeCV.isFocused) {
                binding.projectFinalRate.visibility = View.VISIBLE
                binding.linearLayoutLikeDislike.visibility = View.GONE
            }
        }

        binding.dislikeCV.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.likeCV.isFocused) {
                binding.projectFinalRate.visibility = View.VISIBLE
                binding.linearLayoutLikeDislike.visibility = View.GONE
            }
        }

        // Focusing the rate button swaps it for the like and dislike pair and moves focus to like,
        // so the rate button itself never keeps focus.
        binding.projectFinalRate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.linearLayoutLikeDislike.visibility = View.VISIBLE
                binding.likeCV.requestFocus()
                binding.projectFinalRate.visibility = View.GONE
            }
        }

        // Playback choice in order: the continue entry with its resume second, then the project's
        // last regular video, then the first episode from the view model; with none of these the
        // click does nothing.
        binding.projectFinalPlay.setOnClickListener {

            val project = viewModel.projectHeaderLiveData.value?.project

            val continueEntity = project?.continueEntity
            if (project != null && continueEntity != null) {
                VideoPlayerActivity.playVOD(
                    requireContext(),
                    vodVideoId = continueEntity.videoId,
                    vodVideoTitle = getString(R.string.episode_number, continueEntity.episodeNumber),
                    fromSecond = continueEntity.secondsFrom,
                    projectId = project.id,
                    episodes = episodesList,
                    previewImage = continueEntity.cover
                )
            } else if (project?.lastVideos?.regular != null) {
                // Opens the last regular video from the start, with no title, and uses the
                // internal image when present.
                VideoPlayerActivity.playVOD(
                    requireContext(),
                    vodVideoId = project.lastVideos?.regular,
                    projectId = project.id,
                    episodes = episodesList,
                    previewImage = project.image_internal ?: project.image
                )
            } else {
                // Falls back to the first episode the view model picked, titled with its episode
                // number.
                val firstEpisode = viewModel.firstEpisodeToPlay.value
                if (firstEpisode != null) {
                    VideoPlayerActivity.playVOD(
                        requireContext(),
                        vodVideoId = firstEpisode.id,
                        vodVideoTitle = getString(
                            R.string.episode_number,
                            firstEpisode.episodeNumber
                        ),
                        projectId = firstEpisode.programId,
                        episodes = episodesList,
                        previewImage = firstEpisode.image_internal ?: firstEpisode.image
                    )
                }

            }

        }

        // The player starts at volume 0, so the first click unmutes to 1 and the next mutes again,
        // with the icon swapped to match each time.
        binding.volumeButtonImage.setOnClickListener {
            if (videoPlayer.volume > 0) {
                binding.volumeButtonImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_volume_mute
                    )
                )
                videoPlayer.volume = 0f
            } else {
                videoPlayer.volume = 1f
                binding.volumeButtonImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_volume_up
                    )
                )
            }
        }

        // The favourite button scrolls the page to the top when focused and turns its label white,
        // going back to gallery when focus leaves.
        binding.projectFinalFavourite.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.finalNestedScrollView.smoothScrollTo(0, 0)
            }
            val favTextColor =
                if (hasFocus) ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                ) else ContextCompat.getColor(requireContext(), R.color.gallery)
            binding.projectFinalFavText.setTextColor(favTextColor)
        }

        // Swaps this fragment for the episode list inside the host activity.
        binding.projectFinalSelectEpisode.setOnClickListener {
            (requireActivity() as ProjectFinalActivity).replaceFragment(ProjectFinalEpisodesFragment.newInstance())
        }

        binding.projectFinalFavourite.setOnClickListener {
            // Clicks are ignored while a favourite request is running, so at most one add or
            // remove is in flight.
            if (favViewModel.inProgress.value == true) return@setOnClickListener
            val blockEntity = viewModel.projectHeaderLiveData.value
            // The add or remove request is chosen from the current flag, before it is flipped
            // below; a null flag counts as not favourite.
            if (blockEntity?.project?.favorite == true) {
                favViewModel.removeFromFavorite(projectId)
            } else {
                favViewModel.addToFavorite(projectId)
            }
            // Flips the flag at once so the label and tint change before the server answers; the
            // favourites error observer flips it back on failure.
            blockEntity?.project?.let {
                it.favorite = !(blockEntity.project?.favorite ?: false)
            }
            // postValue re-fires the header observer, which redraws the favourite text and icon
            // from the flipped flag.
            viewModel.projectHeaderLiveData.postValue(blockEntity)
        }
        binding.likeCV.setOnClickListener {
            // Toggles: from null or dislike a like click selects like, and a second like click
            // clears to null; the new state is shown first and then sent to the server.
            selectedContentRating =
                if (selectedContentRating == CONTENT_RATING_LIKE) null else CONTENT_RATING_LIKE
            handleContentRating(selectedContentRating)

            videoPlayerViewModel.setContentRating(
                projectId ?: "",
                selectedContentRating,
                "programs"
            )
        }
        binding.dislikeCV.setOnClickListener {
            selectedContentRating =
                if (selectedContentRating == CONTENT_RATING_DISLIKE) null else CONTENT_RATING_DISLIKE
            handleContentRating(selectedContentRating)

            videoPlayerViewModel.setContentRating(
                projectId ?: "",
                selectedContentRating,
                "programs"
            )
        }
    }
    //endregion

    private fun setupConnectionCallbacks() {
        // Only reloads when the no-connection placeholder is showing, that is after a
        // CONNECTION_ERROR replaced the content; a restored connection at any other time changes
        // nothing.
        connectionManager.isConnected().observe(viewLifecycleOwner, {
            if (it) {
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.contentContainer.visibility = View.VISIBLE
                    viewModel.getProgram(projectId ?: "")
                }
            }
        })
    }

    private fun setupViewModelCallbacks() {
        // Redraws the header fields from the current block entity; the favourite click and
        // favourites error handlers post the same entity again to refresh it.
        viewModel.projectHeaderLiveData.observe(viewLifecycleOwner, {
            binding.textViewReleaseDate.text = it.project?.publishedString ?: ""
            // An empty or missing description keeps whatever text the view already has.
            if (!it.project?.description.isNullOrEmpty()) {
                binding.projectFinalHeaderDescription.text = it.project?.description
            }
            binding.projectFinalHeaderTitle.text = it.project?.title

            GlideApp.with(binding.previewImg)
                .load(it.project?.image)
                .centerInside()
                .into(binding.previewImg)

            // The season count line is set only when the project reports a count; otherwise the
            // layout's text stays.
            val seasonsCount = it.project?.seasonsCount
            if (seasonsCount != null) {
                binding.textViewSeasonsCount.text =
                    getString(R.string.season_count, seasonsCount.toString())
            }


            genresAdapter.genres = it.genres
            genresAdapter.notifyDataSetChanged()

            // A null favorite flag leaves the label and icon as they are; true shows remove in
            // candlelight, false shows add in gallery.
            it.project?.let { project ->
                project.favorite?.let {
                    if (it) {
                        binding.projectFinalFavText.text = getString(R.string.remove_from_fav)
                        binding.projectFinalFavImage.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.candlelight
                            )
                        )
                    } else {
                        binding.projectFinalFavText.text = getString(R.string.add_to_fav)
                        binding.projectFinalFavImage.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gallery
                            )
                        )
                    }
                }

            }

            // With a continue entry the progress bar takes its percent, 0 when unknown, and the
            // label reads continue listening for type "audio" and continue watching for every
            // other type.
            val continueEntity = it.project?.continueEntity
            if (continueEntity != null) {
                binding.progressBarContinueWatchingEpisode.progress = continueEntity.percent ?: 0
                val playTextRes = if (it.project?.type == "audio") {
                    R.string.continue_listening
                } else {
                    R.string.continue_watching
                }
                binding.projectFinalPlayText.text = getString(playTextRes)
                binding.projectFinalContinueWatchingEpisodeSeasonText.text = getString(
                    R.string.season_and_episode,
                    continueEntity.episodeNumber,
                    continueEntity.seasonNumber
                )
            }


        })
        // Trailer and promo lists feed the TRAILER and PROMO banner checks, so the banner is
        // worked out again whenever either list arrives.
        viewModel.trailersLiveData.observe(viewLifecycleOwner, {
            setUpBannerViewInfo()
        })
        viewModel.promosLiveData.observe(viewLifecycleOwner, {
            setUpBannerViewInfo()
        })
        // Focusing play once the first episode is known also applies the focused style and scrolls
        // to the top.
        viewModel.firstEpisodeToPlay.observe(viewLifecycleOwner, {
            binding.projectFinalPlay.requestFocus()
        })
        // A CONNECTION_ERROR hides the content behind the placeholder that the connection observer
        // later removes; any other error type only shows a toast.
        viewModel.requestError.observe(viewLifecycleOwner, {
            if (it.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else {
                requireContext().showToast(getString(R.string.request_error))
            }
        })
        viewModel.seasonsLiveData.observe(viewLifecycleOwner, {
            seasonsList?.clear()
            seasonsList?.addAll(it ?: ArrayList())
        })
        // A season change refreshes the banner and then loads that season's episodes from its
        // apiUrl, or from an empty string when it has none.
        viewModel.selectedSeasonLiveData.observe(viewLifecycleOwner, {
            setUpBannerViewInfo()
            if (it != null) {
                viewModel.getEpisodesBySeason(it.apiUrl.orEmpty())
            }
        })
        // The episode list is refilled in place, keeping the reference already held by playVOD
        // callers; a null value leaves it empty.
        viewModel.episodesLiveData.observe(viewLifecycleOwner, {
            isLoadingNow = false
            episodesList?.clear()
            episodesList?.addAll(it ?: ArrayList())
        })
        // Only the first cast member's fullname is shown; a null or empty cast hides the line.
        viewModel.cast.observe(viewLifecycleOwner, {
            if (it != null && it.isNotEmpty()) {
                binding.projectFinalHeaderActors.text = it.first().fullname
                binding.projectFinalHeaderActors.visibility = View.VISIBLE
            } else {
                binding.projectFinalHeaderActors.visibility = View.GONE
            }
        })
        // A DRM entry selects the DASH URL with DRM, otherwise the HLS URL without it; a missing
        // URL makes startToPlay return early.
        videoPlayerViewModel.streamSettings.observe(viewLifecycleOwner, {
            if (it.drm != null) {
                startToPlay(it.protocols?.dash, it.drm)
            } else {
                startToPlay(it.protocols?.hls)
            }
        })

        // "1" maps to like, "0" and "-1" to dislike and null to no rating; any other string keeps
        // the previous state but still repaints it.
        videoPlayerViewModel.contentRatingLiveData.observe(viewLifecycleOwner, {
            when (it) {
                "0" -> {
                    selectedContentRating = CONTENT_RATING_DISLIKE
                }
                "1" -> {
                    selectedContentRating = CONTENT_RATING_LIKE
                }
                "-1" -> {
                    selectedContentRating = CONTENT_RATING_DISLIKE
                }
                null -> {
                    selectedContentRating = null
                }
            }
            handleContentRating(selectedContentRating)
        })

        videoPlayerViewModel.settingsLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                // The rate button appears only when ratingStatus is 1, with null counted as 0, and
                // a non-blank access token is stored.
                if ((it.ratingStatus ?: 0) == 1 && !sharedPreferencesManager.userAccessToken.isNullOrBlank()) {
                    binding.projectFinalRate.visibility = View.VISIBLE
                }
            }
        })

    }

    private fun setupFavouriteViewModelCallbacks() {
        // On a failed request the optimistic flip made by the click is undone by flipping again,
        // and the header is reposted to redraw.
        favViewModel.requestError.observe(viewLifecycleOwner, {
            val blockEntity = viewModel.projectHeaderLiveData.value
            // UI automatic update if request finished unsuccessful
            blockEntity?.project?.let { project ->
                project.favorite = !(blockEntity.project?.favorite ?: false)
            }
            viewModel.projectHeaderLiveData.postValue(blockEntity)
        })
        // The flag sent is the already-flipped header value, so listeners get the state after the
        // change; a null value is sent as false.
        favViewModel.success.observe(viewLifecycleOwner, {
            MessageEventBus.send(
                FavouritesChangedEvent(
                    projectId ?: "",
                    viewModel.projectHeaderLiveData.value?.project?.favorite ?: false
                )
            )
        })
    }

    /**
     * Stores the state and tints the selected icon candlelight and the other gallery; null leaves
     * both gallery.
     */
    private fun handleContentRating(selectedContentRating: String?) {
        this.selectedContentRating = selectedContentRating
        when (selectedContentRating) {
            CONTENT_RATING_LIKE -> {
                binding.likeImg.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candlelight
                    )
                )
                binding.dislikeImg.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gallery
                    )
                )
            }
            CONTENT_RATING_DISLIKE -> {
                binding.likeImg.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gallery
                    )
                )
                binding.dislikeImg.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candlelight
                    )
                )
            }
            null -> {
                binding.likeImg.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gallery
                    )
                )
                binding.dislikeImg.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gallery
                    )
                )
            }
        }
    }

    /*Preview Player*/
    private fun startToPlay(url: String?, drmEntity: DRMEntity? = null) {
        // Settings without the chosen protocol's URL leave the player as it is.
        if (url == null) return
        // playWhenReady is set before the source, so playback starts on its own once prepare has
        // buffered enough.
        videoPlayer.playWhenReady = true
        val uri = Uri.parse(url)
        currentMediaSource = buildMediaSource(uri, drmEntity)
        // Replaces any earlier banner source and starts it at position 0.
        videoPlayer.setMediaSource(currentMediaSource!!, 0)
        videoPlayer.prepare()
    }

    private fun buildMediaSource(uri: Uri, drmEntity: DRMEntity? = null): MediaSource {
        // DRM applies only when a non-blank license URL exists; a null entity or blank license
        // builds the source with no DRM session manager.
        val haveDrm = drmEntity?.license?.isNotBlank() ?: false

        // Connect and read timeouts of 8000 ms each, with cross-protocol redirects allowed; the
        // same factory also carries license requests.
        val defaultHttpDataSourceFactory =
            DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, 8000, 8000, true)

        val dataSourceFactory: DefaultDataSourceFactory =
            DefaultDataSourceFactory(requireContext(), bandwidthMeter, defaultHttpDataSourceFactory)

        var drmSessionManager: DrmSessionManager? = null
        if (haveDrm) {
            // haveDrm being true guarantees a non-blank license here, so the non-null assertion
            // cannot fail.
            val licenseUrl = drmEntity?.license!!
            val drmCallback =
                HttpMediaDrmCallback(licenseUrl, defaultHttpDataSourceFactory)
            // Uses C.WIDEVINE_UUID with the framework MediaDrm provider, and license keys are
            // fetched from licenseUrl through drmCallback.
            drmSessionManager =
                DefaultDrmSessionManager.Builder()
                    .setUuidAndExoMediaDrmProvider(
                        C.WIDEVINE_UUID,
                        FrameworkMediaDrm.DEFAULT_PROVIDER
                    )
                    .build(drmCallback)
        }


        var mediaSource: MediaSource
        // The source type is inferred from the URI, for example a path ending in .mpd gives DASH
        // and .m3u8 gives HLS; anything the switch does not list throws.
        when (Util.inferContentType(uri)) {
            C.TYPE_SS -> mediaSource = SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(dataSourceFactory),
                dataSourceFactory
            )
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            C.TYPE_DASH -> mediaSource = DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory
            )
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            C.TYPE_HLS -> mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            C.TYPE_OTHER -> mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            else -> throw Exception("Unsupported video type")

        }
        return mediaSource
    }


    /**
     * The bandwidth meter, user agent and track selector set here are lateinit values read by
     * buildMediaSource, so this must run before any stream settings arrive.
     */
    private fun setupVideoPlayer() {
        bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()
        userAgent =
            Util.getUserAgent(requireContext(), getString(R.string.app_name))
        trackSelector =
            DefaultTrackSelector(
                requireContext(),
                AdaptiveTrackSelection.Factory()
            )

        videoPlayer = SimpleExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            .setLoadControl(DefaultLoadControl())
            .build()
        // The banner video starts muted; the volume button is the only way to unmute it.
        videoPlayer.volume = 0f

        // Reaching the end shows the replay button, which seeks back to 0 and hides itself.
        videoPlayer.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    binding.replayButtonImage.visibility = View.VISIBLE
                }
            }
        })
        // Connects the player to the header view that shows the banner video.
        binding.projectFinalTopBackgroundPlayer.player = videoPlayer

    }

    /**
     * Chooses between a still image and the background video from the selected season's
     * bannerView; a null season or an unmatched value leaves the banner unchanged.
     */
    private fun setUpBannerViewInfo() {
        when (viewModel.selectedSeasonLiveData.value?.bannerView) {
            SEASON_DEFAULT -> {
                binding.previewImg.visibility = View.VISIBLE
                binding.projectFinalTopBackgroundPlayer.visibility = View.GONE
                // Shows the first episode's image, or loads nothing when no episodes have arrived
                // yet.
                GlideApp.with(binding.previewImg)
                    .load(viewModel.episodesLiveData.value?.getOrNull(0)?.image)
                    .centerInside()
                    .into(binding.previewImg)
                binding.volumeButtonImage.visibility = View.GONE
            }
            EPISODE -> {
                // The stream is requested only when a last regular video id exists; its settings
                // come back through streamSettings and start the player.
                if (!viewModel.projectHeaderLiveData.value?.project?.lastVideos?.regular.isNullOrEmpty()) {
                    videoPlayerViewModel.getStreamInfo(viewModel.projectHeaderLiveData.value?.project?.lastVideos?.regular)
                }
                binding.projectFinalTopBackgroundPlayer.visibility = View.VISIBLE
                binding.previewImg.visibility = View.INVISIBLE
                binding.volumeButtonImage.visibility = View.VISIBLE

                // Passes the first episode's programId, which is null while no episodes are
                // loaded.
                videoPlayerViewModel.getSeasonsOrMovieForProject(viewModel.episodesLiveData.value?.firstOrNull()?.programId)
            }
            TRAILER -> {
                binding.projectFinalTopBackgroundPlayer.visibility = View.VISIBLE
                binding.previewImg.visibility = View.INVISIBLE
                // Requests the project's trailer video only once the trailers list is non-empty;
                // the trailers observer calls this method again when the list arrives.
                if (!viewModel.trailersLiveData.value?.projects.isNullOrEmpty()) {
                    videoPlayerViewModel.getStreamInfo(viewModel.projectHeaderLiveData.value?.project?.lastVideos?.trailer)
                }

                binding.volumeButtonImage.visibility = View.VISIBLE
            }
            SEASON_COVER -> {
                binding.previewImg.visibility = View.VISIBLE
                binding.projectFinalTopBackgroundPlayer.visibility = View.GONE
                // Uses the small cover of the header's first season.
                GlideApp.with(binding.previewImg)
                    .load(viewModel.projectHeaderLiveData.value?.seasons?.get(0)?.cover?.small)
                    .centerInside()
                    .into(binding.previewImg)
                binding.volumeButtonImage.visibility = View.GONE
            }
            PROMO -> {
                // Requests the project's promo video only once the promos list is non-empty; the
                // promos observer calls this method again when it arrives.
                if (!viewModel.promosLiveData.value?.projects.isNullOrEmpty()) {
                    videoPlayerViewModel.getStreamInfo(viewModel.projectHeaderLiveData.value?.project?.lastVideos?.promo)
                }
                binding.projectFinalTopBackgroundPlayer.visibility = View.VISIBLE
                binding.previewImg.visibility = View.INVISIBLE
                binding.volumeButtonImage.visibility = View.VISIBLE
            }
            PROGRAM_COVER -> {
                binding.previewImg.visibility = View.VISIBLE
                binding.projectFinalTopBackgroundPlayer.visibility = View.GONE
                // Falls back to the project's main image as a still banner with sound controls
                // hidden.
                GlideApp.with(binding.previewImg)
                    .load(viewModel.projectHeaderLiveData.value?.project?.image)
                    .centerInside()
                    .into(binding.previewImg)
                binding.volumeButtonImage.visibility = View.GONE

            }
        }
    }


}
