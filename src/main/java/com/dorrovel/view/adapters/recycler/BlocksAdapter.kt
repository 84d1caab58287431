/*
 * Turns a list of blocks into the rows of a vertical RecyclerView. Each block's type string picks
 * a view holder, and that holder binds a nested list, a grid or a banner from the block at its
 * current position. Holders do not handle clicks or focus themselves: they turn child-adapter
 * indexes into entities and pass them to the nullable callback properties the host sets on this
 * adapter, and most clicks also save the row as the continue block and position. Banner rows share
 * one muted ExoPlayer, which is rebuilt whenever a banner holder is created, and they play DASH,
 * SmoothStreaming, HLS or progressive streams with optional Widevine. Holders are marked not
 * recyclable, several subscribe to the message bus in init, and those subscriptions are disposed
 * when the row leaves the window. The host should set blocks, screenHeight and the callbacks
 * before rows bind, because each row reads them only at bind time.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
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
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.dorrovel.R
import com.dorrovel.databinding.ItemBlockBannerSliderBinding
import com.dorrovel.databinding.ItemBlockChannelInfoBinding
import com.dorrovel.databinding.ItemBlockNestedRecyclerBinding
import com.dorrovel.databinding.ItemBlockSearchResultEmptyBinding
import com.dorrovel.databinding.ItemBlockUnknownBinding
import com.dorrovel.eventbus.MessageEventBus
import com.dorrovel.eventbus.eventmodels.EventModel
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent
import com.dorrovel.listeners.OnProjectItemClickListener
import com.dorrovel.listeners.RecyclerBlockSelectedListener
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.ActorEntity
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.ContinueEntity
import com.dorrovel.model.entites.DRMEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.StreamSettings
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.info.InfoEntity
import com.dorrovel.utils.custom_views.PreCachingGridLayoutManager
import com.dorrovel.view.adapters.pager.SliderAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Implements KoinComponent so that both its own fields and its inner holders can use by inject().
 * The context is used for the player, the layout managers and the colour lookups.
 */
class BlocksAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Holds the rows. getItemCount and every bind read this list, and each holder looks up
     * blocks?.getOrNull(adapterPosition). A null list gives zero rows, and a position past the end
     * binds with a null block instead of throwing. Assigning the list does not notify the adapter,
     * so the host has to call a notify method itself.
     */
    var blocks: List<BlockEntity>? = null

    /**
     * When true, only the row at position 0 gets isOnTop set on its nested recycler. When false,
     * every row gets isOnTop false.
     */
    var shouldCheckViewsOnTop: Boolean = true
    /**
     * Works like the top flag for the last row. With 6 blocks, only the row at position 5 gets
     * isOnBottom, and only while this flag is true.
     */
    var shouldCheckViewsOnBottom: Boolean = true
    /**
     * Only SearchResultViewHolder reads this, and it passes the value to its nested recycler only
     * when it is non-null at bind time. A null value leaves whatever listener the recycler already
     * had.
     */
    var recyclerBlockSelectedListener: RecyclerBlockSelectedListener? = null

    /**
     * Set to true when a banner holder is created, and never reset in this class. Channel rows
     * that bind while this is false stretch to the full screenHeight.
     */
    var isBannerPresent: Boolean = false
    /**
     * Used as a pixel height at bind time. Banner and channel-info rows treat null as 0, and
     * channel rows skip the full-height step when it is null.
     */
    var screenHeight: Int? = 0

    /**
     * Globally used data
     */
    private lateinit var bandwidthMeter: DefaultBandwidthMeter
    /**
     * Assigned only in setupVideoPlayer and passed to every HTTP data source of the banner stream.
     * It is lateinit, so buildMediaSource needs a banner holder to exist first; onCreateViewHolder
     * calls setupVideoPlayer before it builds that holder.
     */
    private lateinit var userAgent: String
    /**
     * Adaptive track selector given to the player builder. It is private and read only inside
     * setupVideoPlayer.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Shared by every banner holder: bindView attaches it to the background view, and startToPlay
     * loads streams into it. Each new banner holder releases this player and replaces it, so any
     * reference kept from outside goes stale at that point.
     */
    var videoPlayer: SimpleExoPlayer? = null
    /**
     * The last source built by startToPlay. Each call overwrites it.
     */
    private var currentMediaSource: MediaSource? = null
    /**
     * The pager moved by nextPagerSlide and previousPagerSlide. It is assigned from outside, and
     * both methods do nothing while it is null.
     */
    var sliderViewPager: ViewPager2? = null
    /**
     * Copied into the live channels adapter each time a live channels row binds, so a change shows
     * only after that row binds again.
     */
    var selectedChannel: ChannelEntity? = null

    /**
     * Called when an item gets focus in a top-watched programs row or a 1-to-4 projects row. The
     * top-watched programs row passes null when the focused index is outside its list.
     */
    var onItemFocused: ((item: ProjectEntity?) -> Unit)? = null

    /**
     * Called when a top-watched video gets focus. It receives null for an index outside the
     * block's videos.
     */
    var onEpisodeFocused: ((item: ProjectEntity?) -> Unit)? = null
    /**
     * Live and final channel rows forward focus here. The final row first maps the focused index
     * to a channel, so it passes null for an index outside its list.
     */
    var onChannelFocused: ((item: ChannelEntity?) -> Unit)? = null
    var pushStreamInfo: ((item: StreamSettings) -> Unit)? = null
    /**
     * Called with an episode's programId when the project search row receives an
     * EpisodeSearchFetched event that carries one.
     */
    var loadStreamInfo: ((id: String) -> Unit)? = null

    var onChannelClick: ((id: String?) -> Unit)? = null
    /**
     * A row wires its see-all action only if this is non-null when the row binds. The call
     * receives the block's endpoint, or an empty endpoint when the block has none.
     */
    var onSeeAllItemClick: ((endpoint: String) -> Unit)? = null
    /**
     * Most project rows call this with the project at the clicked index. When the index is outside
     * the list they skip both this call and the continue-position save.
     */
    var onProjectClick: ((item: ProjectEntity?) -> Unit)? = null
    /**
     * Latest-episodes and top-watched-videos rows call this with the video at the clicked index.
     * An index outside the list calls nothing.
     */
    var onVideoClick: ((item: ProjectEntity?) -> Unit)? = null
    var onVideoContinueClick: ((item: ProjectEntity?, continueItem: ContinueEntity?) -> Unit)? = null
    var onPlayClick: ((item: ProjectEntity) -> Unit)? = null
    var onFavoriteClick: ((item: ProjectEntity) -> Unit)? = null
    /**
     * Called with the actor at the clicked index. An index outside the actor list calls nothing.
     */
    var onActorClick: ((actor: ActorEntity?) -> Unit)? = null
    /**
     * Called by the sultan row with the value its adapter reports, unless that value is null.
     */
    var onSultanClick: ((sultan: InfoEntity) -> Unit)? = null
    var onGenreClick: ((endpoint: String, title: String?) -> Unit)? = null
    var onProgramsClick: (() -> Unit)? = null
    var onLiveClick: ((channel: ChannelEntity?) -> Unit)? = null
    /**
     * Search result rows and sultan grid rows report the focused project together with its index.
     * The sultan grid passes null for an index outside its projects but still passes the index.
     */
    var onItemFocusedWithPosition: ((item: ProjectEntity?, position: Int) -> Unit)? = null
    var paginateSearchEpisode: ((page: Int) -> Unit)? = null
    var paginateSearchProject: ((page: Int) -> Unit)? = null

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. Any type
     * string not mapped yields EMPTY, which gets an UnknownTypeViewHolder.
     */
    companion object {
        val EMPTY = 0
        const val BANNER_SLIDER = 1
        const val CHANNELS_HORIZONTAL = 2
        const val LATEST_EPISODES = 3
        const val CONTINUE_WATCHING = 4
        const val VERTICAL_SLIDER = 5
        const val HORIZONTAL_SLIDER = 6
        const val SEARCH_EMPTY_RESULT = 7
        const val SEARCH_ACTORS = 8
        const val SEARCH_RESULT = 9
        const val SULTAN = 10
        const val CHANNEL_INFO = 11
        const val SEARCH_RESULT_EPISODES = 12
        const val SEARCH_RESULT_PROJECTS = 13
        const val HORIZONTAL_SLIDER_34 = 14
        const val SEARCH_RELATED_RESULT_PROJECTS = 15
        const val SULTAN_GRID = 16
        const val EPISODE_GRID = 17
        const val HORIZONTAL_16x9_1_4 = 18
        const val TOP_WATCHED_PROGRAMS = 19
        const val TOP_WATCHED_VIDEOS = 20
        const val ALBUMS = 21
        const val CHANNELS_HORIZONTAL_PODCASTS_FINAL = 22
        const val LATEST_PROGRAMS = 23
    }

    /**
     * Maps a block's type string to a view type. Some strings share a holder: "latest_programs"
     * uses the "horizontal_slider" holder, and "horizontal_channel_list_vod" uses the
     * "horizontal_channel_list" holder.
     */
    override fun getItemViewType(position: Int): Int {
        // A missing block or a null type string falls through to the else branch and becomes
        // EMPTY.
        val item = blocks?.getOrNull(position)?.type

        return when (item) {
            "banner_slider" -> BANNER_SLIDER
            "horizontal_channel_list" -> CHANNELS_HORIZONTAL
            "latest_episodes" -> LATEST_EPISODES
            "continue_watching" -> CONTINUE_WATCHING
            "vertical_slider" -> VERTICAL_SLIDER
            "horizontal_slider" -> HORIZONTAL_SLIDER
            "latest_programs" -> HORIZONTAL_SLIDER
            "search_empty_result" -> SEARCH_EMPTY_RESULT
            "search_block_actors" -> SEARCH_ACTORS
            "search_project_solid_list" -> SEARCH_RESULT
            "channels_programs" -> SULTAN
            "channel_info" -> CHANNEL_INFO
            "episodes_solid_list" -> SEARCH_RESULT_EPISODES
            "projects_solid_list" -> SEARCH_RESULT_PROJECTS
            "horizontal_slider_34" -> HORIZONTAL_SLIDER_34
            "projects_related_solid_list" -> SEARCH_RELATED_RESULT_PROJECTS
            "horizontal_5" -> SULTAN_GRID
            "horizontal_16x9_1_4_1" -> HORIZONTAL_16x9_1_4
            "top_watched_programs" -> TOP_WATCHED_PROGRAMS
            "top_watched_videos" -> TOP_WATCHED_VIDEOS
            "programs_logos_slider" -> ALBUMS
            "horizontal_channel_list_vod" -> CHANNELS_HORIZONTAL
            "horizontal_channel_podcasts_final" -> CHANNELS_HORIZONTAL_PODCASTS_FINAL

            else -> EMPTY
        }
    }

    /**
     * Most rows inflate the same nested-recycler layout and differ only in which holder class they
     * get. Banner, channel info, empty search result and unknown rows each have their own layout.
     * Creating a banner holder also replaces the shared player.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            BANNER_SLIDER -> {

                // Set before the player is built and before channel rows below read it when they
                // bind. Each banner holder created here runs setupVideoPlayer again, which releases
                // videoPlayer and replaces it.
                isBannerPresent = true
                setupVideoPlayer()
                val binding = ItemBlockBannerSliderBinding.inflate(inflater, parent, false)
                BannerSliderViewHolder(binding)
            }
            CHANNELS_HORIZONTAL -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                LiveChannelsViewHolder(binding)
            }

            LATEST_EPISODES -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                LatestEpisodesViewHolder(binding)
            }

            CONTINUE_WATCHING -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                ContinueWatchingViewHolder(binding)
            }

            VERTICAL_SLIDER -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                VerticalSliderViewHolder(binding)
            }

            HORIZONTAL_SLIDER -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                HorizontalSliderViewHolder(binding)
            }

            SEARCH_EMPTY_RESULT -> {

                val binding = ItemBlockSearchResultEmptyBinding.inflate(inflater, parent, false)
                SearchEmptyResultViewHolder(binding)
            }

            SEARCH_ACTORS -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                SearchActorsViewHolder(binding)
            }

            SEARCH_RESULT -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                SearchResultViewHolder(binding)
            }

            SULTAN -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                SultanViewHolder(binding)
            }

            SEARCH_RESULT_EPISODES -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                SearchResultEpisodesViewHolder(binding)
            }

            SEARCH_RESULT_PROJECTS -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                SearchResultProjectsViewHolder(binding)
            }

            HORIZONTAL_SLIDER_34 -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                ThreeFourViewHolder(binding)
            }

            SEARCH_RELATED_RESULT_PROJECTS -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                SearchResultRelatedProjectsViewHolder(binding)
            }

            SULTAN_GRID -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                SultanGridViewHolder(binding)
            }

            CHANNEL_INFO -> {
                val binding = ItemBlockChannelInfoBinding.inflate(inflater, parent, false)
                ChannelInfoViewHolder(binding)
            }

            HORIZONTAL_16x9_1_4 -> {
                val binding = ItemBlockNestedRecyclerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                Horizontal1to4ItemBlockHolder(binding)
            }

            EPISODE_GRID -> {

                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                SearchResultEpisodeViewHolder(binding)
            }

            TOP_WATCHED_PROGRAMS -> {
                val binding = ItemBlockNestedRecyclerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                TopWatchedProgramsHolder(binding)
            }

            TOP_WATCHED_VIDEOS -> {
                val binding = ItemBlockNestedRecyclerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                TopWatchedVideosHolder(binding)
            }

            ALBUMS -> {
                val binding = ItemBlockNestedRecyclerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                AlbumsViewHolder(binding)
            }

            CHANNELS_HORIZONTAL_PODCASTS_FINAL -> {
                val binding = ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
                FinalChannelsViewHolder(binding)
            }

            else -> {

                // Every view type not handled above, EMPTY included, gets a row whose bind only
                // flushes its binding.
                val binding = ItemBlockUnknownBinding.inflate(inflater, parent, false)
                UnknownTypeViewHolder(binding)
            }
        }
    }

    /**
     * The position is not passed on: each holder reads adapterPosition itself inside bindView.
     * Every holder this adapter creates extends BindableViewHolder, so the safe cast always finds
     * one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as? BindableViewHolder)?.bindView()
    }

    /**
     * Disposes the row's bus subscriptions when it leaves the window. A disposed
     * CompositeDisposable stays disposed, and holders subscribe only in init, so a row that
     * detaches and attaches again gets no more bus events.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

        (holder as? BindableViewHolder)?.compositeDisposable?.dispose()

        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount(): Int {

        // A null blocks list counts as zero rows.
        return blocks?.size ?: 0
    }

    /**
     * Every row writes its continue block and position here when it is clicked, and the banner
     * binding also receives this object.
     */
    val sharedPreferencesManager: SharedPreferencesManager by inject()

    /**
     * Only one instance exists per BlocksAdapter, so every episode search row binds this same
     * adapter, and updatePaginatedEpisodes refreshes it.
     */
    val searchEpisodesAdapter: SearchEpisodesAdapter by inject()

    /**
     * Works the same way for the project search row's grid and for updatePaginatedPrograms. The
     * related-projects row sets this adapter's grid flag in init, but it binds an adapter of its
     * own.
     */
    val horizontalProgramsAdapter: HorizontalProgramsAdapter by inject()

    /**
     * Builds a fresh muted player together with the bandwidth meter, user agent and track selector
     * that buildMediaSource reads. The previous player is released first so that its resources are
     * freed before it is replaced.
     */
    private fun setupVideoPlayer() {

        // videoPlayer is null on the first call, so nothing is released then.
        videoPlayer?.release()

        /** Bandwidth meter to measure and estimate bandwidth. */
        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        /** To create a data source factory to be passed to the MediaSource. */
        userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))

        trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())

        /** Default Load Control */
        val loadControl: LoadControl = DefaultLoadControl()

        // The player uses the default buffering limits from DefaultLoadControl.
        videoPlayer = SimpleExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
        // Volume 0 keeps the banner video silent. Outside code can change it through the public
        // videoPlayer.
        videoPlayer?.volume = 0f
    }

    /**
     * After a page of episodes arrives, rebinds size items starting at lastIndex in the shared
     * episode search adapter. For example, lastIndex 20 and size 10 refresh positions 20 to 29. A
     * null lastIndex does nothing.
     */
    fun updatePaginatedEpisodes(lastIndex: Int?, size: Int) {
        if (lastIndex != null) {
            searchEpisodesAdapter.notifyItemRangeChanged(lastIndex, size)
        }
    }

    /**
     * Does the same for the shared project search adapter. For example, lastIndex 0 and size 5
     * refresh positions 0 to 4.
     */
    fun updatePaginatedPrograms(lastIndex: Int?, size: Int) {
        if (lastIndex != null) {
            horizontalProgramsAdapter.notifyItemRangeChanged(lastIndex, size)
        }
    }

    /**
     * Moves one page forward without animation. This method does not compare the new index with
     * the page count.
     */
    fun nextPagerSlide() {

        if (sliderViewPager != null) {

            sliderViewPager!!.setCurrentItem(sliderViewPager!!.currentItem + 1, false)
        }
    }

    /**
     * Moves one page back without animation and reports whether it moved. It returns false when
     * there is no pager or when the pager is already on page 0.
     */
    fun previousPagerSlide(): Boolean {

        var hasPrevious = false

        if (sliderViewPager != null) {

            val current = sliderViewPager?.currentItem ?: 0

            // For example, page 3 moves to page 2 and returns true, while page 0 stays put and
            // returns false.
            if (current > 0) {

                sliderViewPager?.setCurrentItem(current - 1, false)

                hasPrevious = true
            }
        }

        return hasPrevious
    }

    /**
     * Base class for every row holder. It is inner so that it can read blocks, the callbacks and
     * the player from the adapter that owns it.
     */
    abstract inner class BindableViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Holds the subscriptions this row makes in init. onViewDetachedFromWindow disposes it.
         */
        val compositeDisposable = CompositeDisposable()
        /**
         * Lets code that holds only a holder reach the adapter that owns it.
         */
        val blocksAdapter get() = this@BlocksAdapter

        init {
            // Keeps this holder out of the recycled pool, so its child adapter, layout manager and
            // subscriptions stay tied to the row it was created for.
            setIsRecyclable(false)
        }

        /**
         * Called by onBindViewHolder on every bind. It should read its block through
         * adapterPosition, because it receives no position.
         */
        abstract fun bindView()
    }

    /**
     * Banner row: shows the shared player behind a slide and, when there is more than one slide, a
     * strip of slides in which focusing an item changes the slide.
     */
    inner class BannerSliderViewHolder(val binding: ItemBlockBannerSliderBinding) :
        BindableViewHolder(binding.root) {

        override fun bindView() {

            // Reattached on every bind so that the view shows the current player, which a banner
            // holder created later may have replaced.
            binding.backgroundPlayer.player = videoPlayer
            val item = blocks?.getOrNull(adapterPosition)
            val slides = item?.slides

            // Shows the slide at index: its video's stream info is requested (or the poster is
            // shown), then the slide's views and buttons are bound.
            val goToIndex: (Int) -> Unit = BannerSliderLoadStream(this, slides, BannerSliderBindSlide(this, slides))

            val sliderAdapter = SliderAdapter(slides)

            // With exactly one slide, the strip is hidden and gets no adapter, so focus never
            // changes the slide. Null or empty slides take the other branch, and the strip gets an
            // adapter built from that value.
            if (slides != null && slides.size == 1) {

                binding.slidesRecycler.visibility = View.GONE
            } else {

                binding.slidesRecycler.adapter = sliderAdapter
                sliderAdapter.onItemClick = {
                    // Opens the slide's program.
                    BannerSliderProjectClick(this, slides).invoke(it)
                    sharedPreferencesManager.setContinueBlock(itemView.toString())
                    sharedPreferencesManager.setContinuePosition(adapterPosition)
                }

                // Focusing item n in the strip shows slide n through goToIndex.
                sliderAdapter.onItemFocused = { position ->

                    goToIndex.invoke(position)
                }
            }

            val slide = binding.slide
            // The first slide is shown, and the preferences handed to the binding, only while the
            // binding has no slide set. This stops later binds from jumping back to slide 0.
            if (slide == null) {

                goToIndex.invoke(0)
                binding.sharedPref = sharedPreferencesManager
            }

            // The banner takes 4.3/5 of screenHeight. For example, 1080 gives 1080 × 4.3 / 5 =
            // 928.8, which truncates to 928. A null height gives 0.
            binding.itemBlockBannerSliderParentView.layoutParams.height = ((screenHeight ?: 0)*4.3f / 5).toInt()
        }

        /**
         * Plays a stream URL in the shared player, with the given DRM license when there is one.
         * Each call replaces the running source and starts it from the beginning.
         */
        fun startToPlay(video: String?, drm: DRMEntity? = null) {

            // Set before preparing, so playback starts as soon as enough has been buffered.
            videoPlayer?.playWhenReady = true
            val uri = Uri.parse(video)
            currentMediaSource = buildMediaSource(uri, drm)
            currentMediaSource?.let {
                // 0L is the start position in milliseconds, and setMediaSource replaces any
                // earlier source. prepare has to follow so that loading begins.
                videoPlayer?.setMediaSource(it, 0L)
                videoPlayer?.prepare()
            }
        }

        /**
         * Infers the stream type from the URI and builds every type on the same data source
         * factory. A Widevine session manager is attached only when a license URL is given.
         */
        private fun buildMediaSource(
            uri: Uri,
            drmConfig: DRMEntity? = null
        ): MediaSource {

            // A null config, a null license and a blank license all mean no DRM, and the session
            // manager then stays null.
            val useDRM = !drmConfig?.license.isNullOrBlank()

            // HTTP factory with the default connect and read timeouts. The final true allows
            // redirects between http and https. It also carries the license requests below.
            val manifestDataSourceFactory = DefaultHttpDataSourceFactory(
                userAgent,
                bandwidthMeter,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                true
            )

            // Wraps the HTTP factory so that non-HTTP URIs, such as local files, can be read as
            // well; HTTP URIs go to the wrapped factory. Transfers are reported to the bandwidth
            // meter.
            val dataSourceFactory =
                DefaultDataSourceFactory(context, bandwidthMeter, manifestDataSourceFactory)

            var drmSessionManager: DrmSessionManager? = null

            if (useDRM) {

                val uuid = C.WIDEVINE_UUID
                // useDRM is true only when the license is non-blank, so this assertion holds
                // inside this branch.
                val drmUrl = drmConfig?.license!!

                // DRM key requests are sent to the license URL through the same HTTP factory, with
                // the same user agent and redirect setting.
                val drmCallback =
                    HttpMediaDrmCallback(drmUrl, manifestDataSourceFactory)

                // Uses the platform MediaDrm with the Widevine scheme UUID.
                drmSessionManager = DefaultDrmSessionManager.Builder()
                    .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                    .build(drmCallback)
            }

            // For example, a URI ending in .mpd is inferred as TYPE_DASH, .m3u8 as TYPE_HLS, .ism
            // as TYPE_SS, and a plain .mp4 as TYPE_OTHER.
            return when (Util.inferContentType(uri)) {

                C.TYPE_DASH -> DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(dataSourceFactory),
                    dataSourceFactory
                )
                    .setDrmSessionManager(drmSessionManager)
                    .createMediaSource(uri)

                C.TYPE_SS -> SsMediaSource.Factory(
                    DefaultSsChunkSource.Factory(dataSourceFactory),
                    dataSourceFactory
                )
                    .setDrmSessionManager(drmSessionManager)
                    .createMediaSource(uri)

                C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManager(drmSessionManager)
                    .createMediaSource(uri)

                C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManager(drmSessionManager)
                    .createMediaSource(uri)
                else -> {
                    // Any other inferred type throws here, and the exception leaves startToPlay
                    // before the player is touched.
                    throw Exception("Unsupported video type")
                }
            }
        }


        /**
         * Tints the icon with one colour resource when isFavorite is true, and with the other when
         * it is false or null.
         */
        fun toggleFavoriteButton(isFavorite: Boolean?, buttonIcon: ImageView) {
            buttonIcon.setColorFilter(
                ContextCompat.getColor(
                    context, if (isFavorite == true) R.color.candlelight else R.color.gallery
                )
            )
        }
    }

    /**
     * Horizontal live channel row. Clicks go to LiveChannelClickHandler with the block's channels,
     * and focus goes straight to onChannelFocused.
     */
    inner class LiveChannelsViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        /**
         * Each holder gets its child adapter from Koin once, when the holder is created, and every
         * bind of the holder reuses it.
         */
        val adapter: HorizontalChannelsAdapter by inject()
        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)
            val channels = item?.channels

            binding.title = item?.title

            // With no banner created so far, the row takes the whole screen height. Otherwise the
            // layout keeps its own height.
            if (!isBannerPresent && screenHeight != null){
                    binding.nestedItemBlockParentView.layoutParams.height = screenHeight!!
            }


            adapter.selectedChannel = selectedChannel

            adapter.onItemClick = LiveChannelClickHandler(this, channels)

            adapter.onChannelFocused = {

                onChannelFocused?.invoke(it)
            }

            adapter.channels = channels

            // For example, isOnTop is true only for the row at position 0, and only while
            // shouldCheckViewsOnTop is true.
            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            // itemCount is this adapter's block count, so isOnBottom marks the last block row, not
            // the last channel.
            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            // The layout manager is created once per holder and set again on every bind.
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter

            // Applies the title and the other binding values now instead of on the next frame, so
            // the row is measured with them.
            binding.executePendingBindings()
        }
    }

    /**
     * Uses the same height and edge rules as the live channels row, but with the final channels
     * adapter. Clicks also save the continue block and position, and focus arrives as an index
     * that this row maps to a channel.
     */
    inner class FinalChannelsViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        val adapter: HorizontalChannelsFinalAdapter by inject()
        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)
            val channels = item?.channels

            binding.title = item?.title

            // Without a banner, this row also stretches to the full screenHeight.
            if (!isBannerPresent && screenHeight != null){
                binding.nestedItemBlockParentView.layoutParams.height = screenHeight!!
            }

            adapter.onItemClick = {

                FinalChannelsClickHandler(this, channels).invoke(it)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }

            // A focused index outside the channel list is reported as null.
            adapter.onChannelFocused = {

                onChannelFocused?.invoke(channels?.getOrNull(it))
            }

            adapter.channels = channels

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter

            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal row of the block's videos with the live label hidden. Clicks play a video and
     * focus goes to EpisodeFocusHandler.
     */
    inner class LatestEpisodesViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        val adapter: LatestEpisodesAdapter by inject()
        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)


            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            val videos = item?.videos

            // An index outside videos returns early, so neither onVideoClick nor the continue save
            // happens.
            adapter.onItemClick = setOnItemClick@{

                onVideoClick?.invoke(videos?.getOrNull(it) ?: return@setOnItemClick)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }

            adapter.selectionFocusListener = EpisodeFocusHandler(this, videos)

            adapter.videos = videos

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )

            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter

            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal list of projects to resume. A click resumes the project's continue item, and both
     * are null when the index is out of range.
     */
    inner class ContinueWatchingViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        /**
         * Each holder injects its own adapter, which receives the block's projects.
         */
        val adapter: ContinueWatchingAdapter by inject()
        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            val projects = blocks?.getOrNull(adapterPosition)?.projects

            // The handler runs first, and the continue block and position are saved afterwards on
            // every click, even when the index is outside the list.
            adapter.onItemClick = {

                ContinueWatchingVideoContinueClick(this, projects).invoke(it)

                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }

            adapter.selectionFocusListener = ContinueWatchingItemFocused(this, projects)

            adapter.videos = projects

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter

            binding.executePendingBindings()
        }
    }

    /**
     * The child adapter is built directly rather than injected, and every bind creates a new
     * LinearLayoutManager for it.
     */
    inner class TopWatchedProgramsHolder(private val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        val adapter = TopWatchedProgramsAdapter()

        override fun bindView() {

            adapter.programs = blocks?.getOrNull(adapterPosition)?.projects

            adapter.onItemClick = setOnItemClick@{
                // This adapter reports a project rather than an index. A null project calls
                // nothing.
                onProjectClick?.invoke(it ?: return@setOnItemClick)
            }

            // Focus arrives as an index into the adapter's current programs, so it follows
            // whatever list the adapter holds at that moment.
            adapter.onItemFocused = {
                onItemFocused?.invoke(adapter.programs?.getOrNull(it))
            }

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.nestedItemRecycler.adapter = adapter
            // A null itemAnimator turns off change animations, so a replaced list redraws without
            // fades.
            binding.nestedItemRecycler.itemAnimator = null

            binding.title = blocks?.getOrNull(adapterPosition)?.title
            binding.executePendingBindings()
        }
    }

    /**
     * Top-watched videos row: clicks go to onVideoClick and focus goes to onEpisodeFocused, both
     * looked up by index in the block's videos.
     */
    inner class TopWatchedVideosHolder(private val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        val adapter = TopWatchedVideosAdapter()

        override fun bindView() {

            val videos = blocks?.getOrNull(adapterPosition)?.videos

            adapter.videos = videos

            adapter.onItemClick = setOnItemClick@{
                onVideoClick?.invoke(videos?.getOrNull(it) ?: return@setOnItemClick)
            }

            adapter.onItemFocused = {
                onEpisodeFocused?.invoke(videos?.getOrNull(it))
            }

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null
            // The decoration draws nothing and adds no offsets. One more is added on every bind.
            binding.nestedItemRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})

            binding.title = blocks?.getOrNull(adapterPosition)?.title
            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal project row whose list can also be replaced by fetched content from the bus.
     */
    inner class VerticalSliderViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        val adapter: VerticalProgramsAdapter by inject()

        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        init {
            // Listens to the bus from creation until the row detaches. Fetched video content
            // replaces the list, and favourite changes go to a handler given this holder and the
            // adapter. Every attached holder of this type receives the same event, so all such
            // rows end up showing the same fetched data.
            MessageEventBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it) {
                        is EventModel.VideoContentFetched -> {
                            // Null or empty data leaves the current list in place.
                            if (!it.data.isNullOrEmpty()) {
                                adapter.programs = it.data
                            }
                        }

                        is FavouritesChangedEvent -> VerticalSliderFavouritesHandler(this, this@BlocksAdapter).invoke(it)
                        else -> {}
                    }
                }).addTo(compositeDisposable)
        }

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            val projects = blocks?.getOrNull(adapterPosition)?.projects

            adapter.onItemClick = setOnItemClick@{
                onProjectClick?.invoke(projects?.getOrNull(it) ?: return@setOnItemClick)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }
            adapter.programs = projects

            // When no see-all callback is set, the child adapter's endpoint and see-all action are
            // not touched.
            if (onSeeAllItemClick != null) {
                adapter.endpoint = item?.endpoint
                adapter.onSeeAllItemClick = {
                    sharedPreferencesManager.setContinueBlock(itemView.toString())
                    sharedPreferencesManager.setContinuePosition(adapterPosition)
                    onSeeAllItemClick?.invoke(item?.endpoint.orEmpty())
                }
            }

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null

            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal project row. Clicks open a project, focus goes to ProgramFocusHandler, and bus
     * events can replace its list.
     */
    inner class HorizontalSliderViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {
        /**
         * The subscription reads adapter, which is declared below this block. That works because
         * the lambda runs only when an event arrives after construction, by which point the
         * property exists.
         */
        init {
            MessageEventBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it) {
                        is EventModel.VideoContentFetched -> {
                            if (!it.data.isNullOrEmpty()) {
                                // Empty or null fetched data keeps the list the row was bound
                                // with.
                                adapter.programs = it.data
                            }
                        }
                        is FavouritesChangedEvent -> FavouritesChangeHandler(this).invoke(it)
                        else -> {}
                    }
                }).addTo(compositeDisposable)
        }

        val adapter: HorizontalProgramsAdapter by inject()

        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            val projects = blocks?.getOrNull(adapterPosition)?.projects

            adapter.onItemClick = setOnItemClick@{
                onProjectClick?.invoke(projects?.getOrNull(it) ?: return@setOnItemClick)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }

            adapter.programs = projects

            if (onSeeAllItemClick != null) {

                adapter.endpoint = item?.endpoint
                adapter.onSeeAllItemClick = {

                    sharedPreferencesManager.setContinueBlock(itemView.toString())
                    sharedPreferencesManager.setContinuePosition(adapterPosition)

                    onSeeAllItemClick?.invoke(item?.endpoint.orEmpty())
                }
            }

            // Focus goes to a handler given this holder and the block's projects.
            adapter.selectionFocusListener = ProgramFocusHandler(this, projects)

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            // Setting the same layout manager on every bind reuses the one created with the
            // holder.
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null

            binding.executePendingBindings()
        }
    }

    /**
     * Row for "programs_logos_slider" blocks. It binds like the horizontal slider, but favourite
     * changes and focus go to album-specific handlers.
     */
    inner class AlbumsViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        /**
         * Subscribes once per holder, in the same way as the horizontal slider, and reads adapter
         * from inside the lambda only.
         */
        init {
            MessageEventBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it) {
                        is EventModel.VideoContentFetched -> {
                            if (!it.data.isNullOrEmpty()) {
                                adapter.programs = it.data
                            }
                        }
                        is FavouritesChangedEvent -> AlbumsViewHolderEventHandler(this).invoke(it)
                        else -> {}
                    }
                }).addTo(compositeDisposable)
        }

        val adapter: HorizontalProgramsAdapter by inject()

        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            val projects = blocks?.getOrNull(adapterPosition)?.projects

            adapter.onItemClick = setOnItemClick@{
                onProjectClick?.invoke(projects?.getOrNull(it) ?: return@setOnItemClick)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }

            adapter.programs = projects

            if (onSeeAllItemClick != null) {

                adapter.endpoint = item?.endpoint
                adapter.onSeeAllItemClick = {

                    sharedPreferencesManager.setContinueBlock(itemView.toString())
                    sharedPreferencesManager.setContinuePosition(adapterPosition)

                    onSeeAllItemClick?.invoke(item?.endpoint.orEmpty())
                }
            }

            // Focus goes to a handler given this holder and the block's projects.
            adapter.selectionFocusListener = AlbumsViewHolderItemFocusHandler(this, projects)

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null

            binding.executePendingBindings()
        }
    }

    /**
     * Row for block types this adapter does not map. It shows the unknown-block layout without
     * data.
     */
    inner class UnknownTypeViewHolder(val binding: ItemBlockUnknownBinding) :
        BindableViewHolder(binding.root) {

        override fun bindView() {

            binding.executePendingBindings()
        }
    }

    /**
     * Shows the block's title as the message of an empty search result.
     */
    inner class SearchEmptyResultViewHolder(val binding: ItemBlockSearchResultEmptyBinding) :
        BindableViewHolder(binding.root) {

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.message = item?.title

            binding.executePendingBindings()
        }
    }

    /**
     * Project search results in a 5-column vertical grid. Clicks open a project, focus reports the
     * project with its index, and fetched content can replace the list.
     */
    inner class SearchResultViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {
        init {
            MessageEventBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it) {
                        is EventModel.VideoContentFetched -> {
                            if (!it.data.isNullOrEmpty()) {
                                adapter.programs = it.data
                            }
                        }
                        else -> {}
                    }
                }).addTo(compositeDisposable)
        }

        val adapter: HorizontalProgramsAdapter by inject()

        /**
         * A vertical grid with 5 columns. For example, 12 projects lay out as rows of 5, 5 and 2.
         */
        private val layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            // Wrap-content width lets the grid size itself to its columns, and requestLayout
            // applies the new parameters.
            binding.nestedItemRecycler.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.nestedItemRecycler.requestLayout()

            val projects = blocks?.getOrNull(adapterPosition)?.projects

            adapter.onItemClick = setOnItemClick@{

                onProjectClick?.invoke(
                    projects?.getOrNull(
                        it
                    ) ?: return@setOnItemClick
                )

                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }
            // The adapter supplies both the project and its index, and they are passed on
            // unchanged.
            adapter.focusListenerWithProjectEntity = { project, position ->
                onItemFocusedWithPosition?.invoke(project, position)
            }
            adapter.programs = projects

            if (onSeeAllItemClick != null) {

                adapter.endpoint = item?.endpoint
                adapter.onSeeAllItemClick = {
                    sharedPreferencesManager.setContinueBlock(itemView.toString())
                    sharedPreferencesManager.setContinuePosition(adapterPosition)
                    onSeeAllItemClick?.invoke(item?.endpoint.orEmpty())
                }
            }

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null
            // A null listener keeps any listener set on an earlier bind.
            recyclerBlockSelectedListener?.let {
                binding.nestedItemRecycler.recyclerBlockSelectedListener = it
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Episode grid for the EPISODE_GRID view type. It reads the block's items rather than its
     * projects.
     */
    inner class SearchResultEpisodeViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        val adapter = EpisodeGridAdapter()

        /**
         * Episodes use the same 5-column vertical grid as the project results.
         */
        private val layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            binding.nestedItemRecycler.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.nestedItemRecycler.requestLayout()

            val items = blocks?.getOrNull(adapterPosition)?.items

            // The handler runs first, and then the continue block and position are saved.
            adapter.onItemClick = {
                SearchResultEpisodeVideoClick(this, items).invoke(it)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)            }
            adapter.programs = items

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null

            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal row of the block's actors, with clicks going to onActorClick.
     */
    inner class SearchActorsViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        val adapter: ActorsAdapter by inject()

        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            val actors = item?.actors

            adapter.actors = actors

            adapter.onItemClick = setOnItemClick@{

                // An index outside the actor list returns Unit from the lambda without calling
                // onActorClick.
                onActorClick?.invoke(actors?.getOrNull(it) ?: return@setOnItemClick Unit)
            }

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter

            binding.executePendingBindings()
        }
    }

    /**
     * Row built from the block's info and projects. Its title is always cleared.
     */
    inner class SultanViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        val adapter: SultanAdapter by inject()

        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            // A null title leaves this row without a heading, whatever the block's title is.
            binding.title = null
            binding.nestedItemLiveLabel.visibility = View.GONE

            adapter.onItemClick = setOnItemClick@{

                // The block is read when bindView runs, and the click looks up its projects when
                // the click happens.
                onProjectClick?.invoke(item?.projects?.getOrNull(it) ?: return@setOnItemClick)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }

            adapter.onSultanClick = setOnSultanClick@{

                // A null value from the adapter calls nothing.
                onSultanClick?.invoke(it ?: return@setOnSultanClick)
            }

            adapter.sultan = item?.info

            adapter.programs = item?.projects

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter

            binding.executePendingBindings()
        }
    }

    /**
     * Channel header sized like the banner, at 4.3/5 of screenHeight. For example, 2160 gives
     * 1857. It shows the block's first channel, or null when the block has none.
     */
    inner class ChannelInfoViewHolder(val binding: ItemBlockChannelInfoBinding) :
        BindableViewHolder(binding.root) {

        override fun bindView() {
            binding.itemBlockBannerSliderParentView.layoutParams.height = ((screenHeight ?: 0)*4.3f / 5).toInt()
            binding.channel = blocks?.getOrNull(adapterPosition)?.channels?.firstOrNull()
            binding.executePendingBindings()
        }
    }

    /**
     * Sultan projects in a pre-caching grid. Clicks open a project and focus reports the project
     * with its index.
     */
    inner class SultanGridViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        init {
            MessageEventBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it) {
                        is EventModel.VideoContentFetched -> {
                            if (!it.data.isNullOrEmpty()) {
                                adapter.programs = it.data
                            }
                        }
                        else -> {}
                    }
                }).addTo(compositeDisposable)
        }

        val adapter: SultanGridAdapter by inject()

        /**
         * A 3-column vertical grid. For example, 7 projects lay out as rows of 3, 3 and 1.
         */
        val layoutManager = PreCachingGridLayoutManager(context, 3, RecyclerView.VERTICAL, false, 0)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            val projects = blocks?.getOrNull(adapterPosition)?.projects

            adapter.onItemClick = setOnItemClick@{
                onProjectClick?.invoke(projects?.getOrNull(it) ?: return@setOnItemClick Unit)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }
            
            // The index is passed even when it is outside the list, in which case the project is
            // null.
            adapter.onItemFocused = { position ->

                onItemFocusedWithPosition?.invoke(projects?.getOrNull(position), position)
            }


            adapter.programs = projects

            if (onSeeAllItemClick != null) {

                adapter.endpoint = item?.endpoint
                adapter.onSeeAllItemClick = {
                    sharedPreferencesManager.setContinueBlock(itemView.toString())
                    sharedPreferencesManager.setContinuePosition(adapterPosition)
                    onSeeAllItemClick?.invoke(item?.endpoint.orEmpty())
                }
            }

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null

            binding.executePendingBindings()
        }
    }

    /**
     * Project search results bound to the adapter-level shared horizontalProgramsAdapter. A
     * fetched search project opens directly, and a fetched episode requests stream info.
     */
    inner class SearchResultProjectsViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {
        init {
            // Sets the grid flag on the shared adapter once, when the holder is created, rather
            // than on each bind.
            horizontalProgramsAdapter.isGridLayout = true
            MessageEventBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it) {
                        is EventModel.ProjectSearchFetched -> {

                            // A fetched search project is opened at once through onProjectClick,
                            // without any click.
                            onProjectClick?.invoke(it.project)
                        }

                        is EventModel.EpisodeSearchFetched -> {
                            // Episodes without a programId are ignored.
                            if (it.episode.programId != null){
                                loadStreamInfo?.invoke(it.episode.programId!!)
                            }
                        }

                        is FavouritesChangedEvent -> SearchResultProjectsFavouriteChange(this).invoke(it)
                        else -> {}
                    }
                }).addTo(compositeDisposable)
        }

        /**
         * A 5-column vertical grid. The shared adapter switches into grid mode in init.
         */
        private val layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = horizontalProgramsAdapter
            // Reads the block's items, not its projects, for both the list and the click lookup.
            val items = blocks?.getOrNull(adapterPosition)?.items
            horizontalProgramsAdapter.programs = items
            // Each bind replaces the click handler on the shared adapter, so the most recently
            // bound row of this type handles its clicks.
            horizontalProgramsAdapter.onItemClick = setOnItemClick@{
                onProjectClick?.invoke(items?.getOrNull(it) ?: return@setOnItemClick)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )

            binding.nestedItemRecycler.itemAnimator = null

            // Any focus in the grid requests a page while the block's page is below its last page.
            horizontalProgramsAdapter.focusListener = SearchResultProjectsPagination(this, item)

            binding.executePendingBindings()
        }
    }

    /**
     * Related-project results in a 5-column grid. Each bind builds a fresh adapter, and paging
     * goes through its own handler.
     */
    inner class SearchResultRelatedProjectsViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        init {
            horizontalProgramsAdapter.isGridLayout = true
            MessageEventBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it) {
                        is EventModel.ProjectSearchFetched -> {
                            // A project results row opens the project itself.
                            if (blocks?.any { block -> block.type == "projects_solid_list" } != true) {
                                // When a "projects_solid_list" block is present, this row does
                                // nothing here, so the project opens only once.
                                onProjectClick?.invoke(it.project)
                            }
                        }
                        is FavouritesChangedEvent -> SearchResultRelatedProjectsFavouriteChange(this).invoke(it)
                        else -> {}
                    }
                }).addTo(compositeDisposable)
        }

        private val layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)

        override fun bindView() {

            // A new adapter on every bind, so nothing the previous adapter held is carried over.
            val adapter = HorizontalProgramsAdapter(context)

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE
            val items = blocks?.getOrNull(adapterPosition)?.items
            adapter.programs = items
            adapter.isGridLayout = true
            adapter.onItemClick = setOnItemClick@{
                onProjectClick?.invoke(
                    items?.getOrNull(it) ?: return@setOnItemClick
                )
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null

            // Replaces any earlier focus-change listener on the nested recycler with one that does
            // nothing.
            binding.nestedItemRecycler.setOnFocusChangeListener { _, _ -> }

            // Requests a page like the project search grid.
            adapter.focusListener = SearchResultRelatedProjectsPagination(this, item)

            binding.executePendingBindings()
        }
    }

    /**
     * Episode search results in a 5-column grid bound to the shared searchEpisodesAdapter, which
     * updatePaginatedEpisodes refreshes when a new page arrives.
     */
    inner class SearchResultEpisodesViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        private val layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE
            val videos = blocks?.getOrNull(adapterPosition)?.items

            searchEpisodesAdapter.onItemClick = {
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
              // The position is saved before the episode is played.
              SearchResultEpisodesVideoClick(this, videos).invoke(it)
            }
            // The click handler and the videos are set on the shared adapter, so they follow the
            // row of this type that bound most recently.
            searchEpisodesAdapter.videos = videos

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )

            binding.nestedItemRecycler.layoutManager = layoutManager
            // The shared adapter is attached here, so any other recycler of this type that still
            // shows it sees the same data.
            binding.nestedItemRecycler.adapter = searchEpisodesAdapter
            // Focus requests a page of episodes while the block's page is below its last page.
            searchEpisodesAdapter.focusListener = SearchResultEpisodesPagination(this, item)


            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal row for "horizontal_slider_34" blocks. Clicks open a project, and bus events can
     * replace the list or report favourite changes.
     */
    inner class ThreeFourViewHolder(val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {

        init {
            MessageEventBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it) {
                        is EventModel.VideoContentFetched -> {
                            // Non-empty fetched data replaces the projects the row was bound with.
                            if (!it.data.isNullOrEmpty()) {
                                adapter.programs = it.data
                            }
                        }
                        is FavouritesChangedEvent -> ThreeFourFavouritesHandler(this, this@BlocksAdapter).invoke(it)
                        else -> {}
                    }
                }).addTo(compositeDisposable)
        }

        /**
         * Injected once per holder. It is read by both the bus lambda and bindView.
         */
        val adapter: VerticalProgramsAdapter34 by inject()

        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        override fun bindView() {

            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            val projects = blocks?.getOrNull(adapterPosition)?.projects

            adapter.onItemClick = setOnItemClick@{

                onProjectClick?.invoke(projects?.getOrNull(it) ?: return@setOnItemClick)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }

            adapter.programs = projects

            binding.nestedItemRecycler.isOnTop = (
                shouldCheckViewsOnTop && adapterPosition == 0
            )

            binding.nestedItemRecycler.isOnBottom = (
                shouldCheckViewsOnBottom && adapterPosition == itemCount - 1
            )

            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter

            binding.nestedItemRecycler.itemAnimator = null

            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal projects row whose adapter is built per holder. Clicks and focus report projects
     * directly rather than indexes.
     */
    inner class Horizontal1to4ItemBlockHolder(private val binding: ItemBlockNestedRecyclerBinding) :
        BindableViewHolder(binding.root) {
        val adapter = HorizontalProjectsGridAdapter()

        override fun bindView() {

            // A new horizontal layout manager on every bind.
            binding.nestedItemRecycler.layoutManager =
                LinearLayoutManager(
                    itemView.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            val projects = blocks?.getOrNull(adapterPosition)?.projects
            // The projects are given to the adapter before it is attached to the recycler.
            adapter.setData(projects)
            binding.nestedItemRecycler.adapter = adapter
            // The listener is built from the OnProjectItemClickListener interface. A null project
            // returns before onProjectClick and before the continue save.
            adapter.itemClickedListener = OnProjectItemClickListener setItemClickedListener@{ project ->
                onProjectClick?.invoke(project ?: return@setItemClickedListener)
                sharedPreferencesManager.setContinueBlock(itemView.toString())
                sharedPreferencesManager.setContinuePosition(adapterPosition)
            }
            val item = blocks?.getOrNull(adapterPosition)

            binding.title = item?.title
            binding.nestedItemLiveLabel.visibility = View.GONE

            // Focus reports the project as the adapter gives it.
            adapter.onItemFocused = { project ->
                onItemFocused?.invoke(project)
            }

            binding.executePendingBindings()
        }
    }
}
