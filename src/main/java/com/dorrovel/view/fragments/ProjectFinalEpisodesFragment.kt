/*
 * Shows a project's seasons, promos, trailers and episodes in four vertical lists under a blurred
 * header image, plus a muted video player. onCreateView builds the views and wires each list to an
 * adapter whose backing ArrayList the fragment owns. Observers on the shared ProjectFinalViewModel
 * refill those lists, and tapping an item opens VideoPlayerActivity. Picking a season posts it to
 * selectedSeasonLiveData, whose observer resets paging and requests that season's episodes;
 * scrolling the outer NestedScrollView to its bottom requests the next page. Stream settings from
 * the shared VideoPlayerViewModel pick a DASH or HLS URL, which buildMediaSource turns into a
 * MediaSource for the player.
 */
package com.dorrovel.view.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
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
import com.dorrovel.databinding.FragmentProjectFinalEpisodesBinding
import com.dorrovel.model.entites.DRMEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.SeasonEntity
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.adapters.recycler.ProjectFinalEpisodesRedesignAdapter
import com.dorrovel.view.adapters.recycler.SeasonsProjectFinalAdapter
import com.dorrovel.viewmodel.ProjectFinalViewModel
import com.dorrovel.viewmodel.VideoPlayerViewModel
import io.reactivex.disposables.CompositeDisposable
import jp.wasabeef.glide.transformations.BlurTransformation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProjectFinalEpisodesFragment : BaseFragment() {

    companion object {
        fun newInstance(): ProjectFinalEpisodesFragment = ProjectFinalEpisodesFragment()
    }

    private lateinit var binding: FragmentProjectFinalEpisodesBinding
    private var projectId: String? = null
    /**
     * Both view models are obtained with sharedViewModel, so they are scoped to the host activity
     * and shared with its other fragments.
     */
    private val viewModel: ProjectFinalViewModel by sharedViewModel()
    private val videoPlayerViewModel : VideoPlayerViewModel by sharedViewModel()

    /**
     * Each list field is created in its setup method and handed to its adapter by reference, so
     * observers mutate it in place and then notify the adapter.
     */
    internal var seasonsList: ArrayList<SeasonEntity>? = null
    internal val seasonsAdapter : SeasonsProjectFinalAdapter by inject()

    private var promosList: ArrayList<ProjectEntity>? = null
    private val promosAdapter : ProjectFinalEpisodesRedesignAdapter by inject()

    private var trailersList: ArrayList<ProjectEntity>? = null
    private val trailersAdapter : ProjectFinalEpisodesRedesignAdapter by inject()

    internal var episodesList: ArrayList<ProjectEntity>? = null
    internal val episodesAdapter : ProjectFinalEpisodesRedesignAdapter by inject()

    /**
     * Starts true, so no page can be requested by scrolling until episodesLiveData has emitted
     * once and cleared it.
     */
    private var isLoadingNow = true

    /**
     * Replaced by every non-null lastPageLiveData value; the scroll listener compares page against
     * it.
     */
    private var lastPage = 1
    internal var page = 1

    /**
     * After a season is selected this holds the season's index in seasonsLiveData, not a number
     * read from the season, and is passed with page and ipp to getEpisodesBySeason.
     */
    internal var seasonNumber: Int? = 1
    private var ipp = 10

    var urlToLoadVideos: String? = null

    //for video player
    private lateinit var videoPlayer: SimpleExoPlayer
    private lateinit var trackSelector: DefaultTrackSelector
    private var currentMediaSource: MediaSource? = null

    private lateinit var bandwidthMeter: DefaultBandwidthMeter
    private lateinit var userAgent: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProjectFinalEpisodesBinding.inflate(inflater, container, false)
        // The cast assumes the host is ProjectFinalActivity; any other host throws
        // ClassCastException here.
        projectId = (requireActivity() as ProjectFinalActivity).projectId

        // Sets the compositeDisposable inherited from BaseFragment, giving each new view a fresh
        // container.
        compositeDisposable = CompositeDisposable()

        setupFocusesAndDesignViews()
        setupSeasonsRecyclerView()
        setupPromosRecyclerView()
        setupTrailersRecyclerView()
        setupEpisodesRecyclerView()
        // Observers are registered before setupVideoPlayer runs, but LiveData delivers values only
        // once the view lifecycle is started, so videoPlayer is initialized before startToPlay can
        // be called.
        setupViewModelCallbacks()
        setupVideoPlayer()

        //aqui estamos validando el llamado de los datos por paginas
        binding.nestedScrollViewRecyclers.setOnScrollChangeListener { view: NestedScrollView, _: Int, scrollY, _, _ ->
            val child = view.getChildAt(0)
            // The greatest scroll offset. For example, content 3000 px tall in a 1000 px viewport
            // gives 2000, and only scrollY == 2000 counts as the bottom.
            val diff = child.measuredHeight - view.measuredHeight
            if (scrollY == diff) {
                //llamar a la página siguiente
                if(!isLoadingNow && page <= lastPage) {
                    // Set before incrementing page so further scroll events at the bottom cannot
                    // request the same page twice; the episodes observer clears it.
                    isLoadingNow = true
                    page++
                    loadMoreVideos()
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets a new player from setupVideoPlayer.
        videoPlayer.release()
    }

    private fun setupFocusesAndDesignViews() {
        // Gives the seasons list initial focus so focus-driven navigation starts on it.
        binding.projectFinalSeasonsRecycler.requestFocus()

        // A null header leaves the title and image empty.
        val project = viewModel.projectHeaderLiveData.value?.project

        binding.textViewTitle.text = project?.title

        // Prefers image_internal and falls back to image when the internal one is null.
        val internalThumb = project?.image_internal ?: project?.image

        GlideApp.with(requireContext())
            .load(internalThumb)
            .centerInside()
            .transform(BlurTransformation(14))
            .into(binding.previewImage)
    }

    private fun setupPromosRecyclerView() {
        promosList = arrayListOf()
        promosAdapter.episodes = promosList
        promosAdapter.onItemClick = {
            val promo = promosList?.getOrNull(it)
            VideoPlayerActivity.playVOD(requireContext(),
                vodVideoId = promo?.id,
                vodVideoTitle = promo?.title,
                previewImage = promo?.image_internal ?: promo?.image)
        }

        with(requireContext()) {
            // Passes five screen heights (for example 1920 px × 5 = 9600 px) as the extra layout
            // space of the PreCachingLayoutManager.
            val extraLayoutSpace = resources.displayMetrics.heightPixels * 5
            binding.projectFinalPromosRecyclerView.layoutManager = PreCachingLayoutManager(this, RecyclerView.VERTICAL, false, extraLayoutSpace)
        }
        binding.projectFinalPromosRecyclerView.adapter = promosAdapter
    }

    private fun setupTrailersRecyclerView() {
        trailersList = arrayListOf()
        trailersAdapter.episodes = trailersList
        trailersAdapter.onItemClick = {
            val trailer = trailersList?.getOrNull(it)
            VideoPlayerActivity.playVOD(requireContext(),
                vodVideoId = trailer?.id,
                vodVideoTitle = trailer?.title,
                previewImage = trailer?.image_internal ?: trailer?.image)
        }

        with(requireContext()) {
            val extraLayoutSpace = resources.displayMetrics.heightPixels * 5
            binding.projectFinalTrailersRecyclerView.layoutManager = PreCachingLayoutManager(this, RecyclerView.VERTICAL, false, extraLayoutSpace)
        }
        binding.projectFinalTrailersRecyclerView.adapter = trailersAdapter
    }

    private fun setupSeasonsRecyclerView() {
        seasonsList = arrayListOf()
        seasonsAdapter.seasons = seasonsList
        seasonsAdapter.onItemClick = {
            val season = viewModel.seasonsLiveData.value?.getOrNull(it)

            season?.let {
                // postValue delivers asynchronously on the main thread, and the
                // selectedSeasonLiveData observer below does the actual switch.
                viewModel.selectedSeasonLiveData.postValue(it)
            }
        }

        with(requireContext()) {
            val extraLayoutSpace = resources.displayMetrics.heightPixels * 5
            binding.projectFinalSeasonsRecycler.layoutManager = PreCachingLayoutManager(this, RecyclerView.VERTICAL, false, extraLayoutSpace)
        }
        binding.projectFinalSeasonsRecycler.adapter = seasonsAdapter
    }

    private fun setupEpisodesRecyclerView() {
        episodesList = arrayListOf()
        episodesAdapter.episodes = episodesList

        episodesAdapter.onItemClick = {
            val episode = episodesList?.getOrNull(it)
            VideoPlayerActivity.playVOD(requireContext(),
                vodVideoId = episode?.id,
                vodVideoTitle = getString(R.string.episode_number, episode?.episodeNumber),
                projectId = episode?.programId,
                episodes = episodesList,
                previewImage = episode?.image_internal ?: episode?.image)
        }

        with(requireContext()) {
            // Twenty-five screen heights of extra layout space, five times what the other lists
            // get.
            val extraLayoutSpace = resources.displayMetrics.heightPixels * 25
            binding.projectFinalEpisodesRecyclerView.layoutManager = PreCachingLayoutManager(this, RecyclerView.VERTICAL, false, extraLayoutSpace)
        }
        binding.projectFinalEpisodesRecyclerView.adapter = episodesAdapter
    }

    private fun setupViewModelCallbacks() {
        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            if (it) binding.progressBarEpisodes.visibility = View.VISIBLE else binding.progressBarEpisodes.visibility = View.GONE
        })

        viewModel.lastPageLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // A null emission is ignored, so the previous last page stays in effect.
                lastPage = it
            }
        })

        viewModel.seasonsLiveData.observe(viewLifecycleOwner, Observer {
            seasonsList?.clear()
            seasonsList?.addAll(it ?: arrayListOf())

            // Set before notifyDataSetChanged so rebound rows see the current project type; a
            // missing header gives null.
            seasonsAdapter.projectType = viewModel.projectHeaderLiveData.value?.project?.type
            seasonsAdapter.notifyDataSetChanged()
        })

        viewModel.selectedSeasonLiveData.observe(viewLifecycleOwner, Observer { season ->
            val indexOldSelected = seasonsList?.indexOfFirst { it.id == seasonsAdapter.selectedSeasonId} ?: -1
            seasonsAdapter.selectedSeasonId = season?.id
            val indexSelected = seasonsList?.indexOfFirst { it.id == seasonsAdapter.selectedSeasonId } ?: -1
            seasonsAdapter.notifyItemChanged(indexOldSelected)
            seasonsAdapter.notifyItemChanged(indexSelected)

            episodesList?.clear()
            // Clears the previous season's episodes at once, so they are not shown while the new
            // request runs.
            episodesAdapter.notifyDataSetChanged()

            season?.let {
                // A null season skips the request, and a null apiUrl is sent as an empty string.
                viewModel.getEpisodesBySeason(it.apiUrl.orEmpty())
            }

            // Stores the season URL for loadMoreVideos and restarts paging at page 1 for the new
            // season.
            this.urlToLoadVideos = season?.apiUrl
            page = 1
            // indexOf gives -1 when the season is not in the list; 0 is used only when
            // seasonsLiveData holds null.
            seasonNumber = viewModel.seasonsLiveData.value?.indexOf(season) ?: 0
        })

        viewModel.promosLiveData.observe(viewLifecycleOwner, Observer {
            promosList?.clear()
            // Assumes a non-null emission; a null projects field clears the list.
            promosList?.addAll(it.projects ?: arrayListOf())
            promosAdapter.notifyDataSetChanged()
        })

        viewModel.trailersLiveData.observe(viewLifecycleOwner, Observer {
            trailersList?.clear()
            trailersList?.addAll(it.projects ?: arrayListOf())
            trailersAdapter.notifyDataSetChanged()
        })

        viewModel.episodesLiveData.observe(viewLifecycleOwner, Observer {
            // Re-enables paging from the scroll listener now that a response has arrived.
            this.isLoadingNow = false

            // The list is replaced wholesale with each emission rather than appended to.
            episodesList?.clear()
            episodesList?.addAll(it ?: arrayListOf())
            episodesAdapter.notifyDataSetChanged()
            binding.projectFinalEpisodesRecyclerView.refreshDrawableState()
        })

        videoPlayerViewModel.streamSettings.observe(viewLifecycleOwner, Observer { settings ->
            settings.drm?.let {
                startToPlay(settings.protocols?.dash, it)
            } ?: run {
                startToPlay(settings.protocols?.hls)
            }
        })
    }

    private fun startToPlay(url: String?, drmEntity: DRMEntity? = null) {
        // Settings without the chosen protocol's URL leave the player as it is.
        if (url == null) return
        videoPlayer.playWhenReady = true
        val videoUri = Uri.parse(url)

        // Any exception from buildMediaSource propagates out of startToPlay into the
        // streamSettings observer.
        val currentMediaSource = buildMediaSource(videoUri, drmEntity)
        // Replaces the field even when the new source is null, but the player is only reconfigured
        // for a non-null source.
        this.currentMediaSource = currentMediaSource

        if (currentMediaSource != null) {
            // Replaces whatever the player held and starts at position 0 ms; since playWhenReady
            // is already true, playback begins once prepare has buffered enough.
            videoPlayer.setMediaSource(currentMediaSource, 0L)
            videoPlayer.prepare()
        }
    }

    /**
     * Video player
     */
    private fun setupVideoPlayer() {
        bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()

        userAgent = Util.getUserAgent(requireContext(), getString(R.string.app_name))

        // Adaptive track selection lets the player switch between renditions of adaptive streams
        // as bandwidth changes.
        trackSelector = DefaultTrackSelector(
            requireContext(),
            AdaptiveTrackSelection.Factory())

        videoPlayer = SimpleExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            .setLoadControl(DefaultLoadControl())
            .build()

        // Volume 0 mutes the player.
        videoPlayer.volume = 0f

        // Bind the player to the view.
        binding.projectFinalTopBackgroundPlayer.player = videoPlayer

    }

    /**
     * Build a proper MediaSource object depending on the type of video to load (DASH, HLS, SmoothStreaming or Default)
     */
    @Throws(Exception::class)
    private fun buildMediaSource(uri: Uri, drmEntity: DRMEntity? = null): MediaSource? {
        // True only when the entity exists and its license string is non-blank; a DRM entity with
        // a blank license builds an unprotected source.
        val drmConfigured = drmEntity?.license.isNullOrBlank().not()
        // Timeouts are 8000 ms for connecting and for reading, and the final true allows redirects
        // between http and https.
        val mediaDataSourceFactory = DefaultHttpDataSourceFactory(
            userAgent,
            bandwidthMeter,
            8000,
            8000,
            true)

        // Wraps the HTTP factory so non-network URIs such as files or content URIs are also
        // readable, sharing the same bandwidth meter.
        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            bandwidthMeter,
            mediaDataSourceFactory)

        val drmSessionManager: DrmSessionManager? = if (drmConfigured) {
            DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(
                    C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(HttpMediaDrmCallback(drmEntity?.license!!, mediaDataSourceFactory))
        } else null

        // inferContentType decides from the URI's path, so for example a .mpd path selects DASH,
        // .m3u8 selects HLS, and an unrecognized one falls to progressive playback.
        return when (Util.inferContentType(uri)) {
            C.TYPE_DASH -> {
                DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(dataSourceFactory),
                    dataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri)
            }
            C.TYPE_SS -> SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(dataSourceFactory),
                dataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(
                dataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri)
            else -> throw Exception("Unsupported video type")
        }
    }

    private fun loadMoreVideos() {
        // Requests the page already incremented by the scroll listener for the URL of the
        // currently selected season, with seasonNumber and ipp as the remaining arguments.
        viewModel.getEpisodesBySeason(this.urlToLoadVideos.orEmpty(), seasonNumber, page, ipp)
    }
}
