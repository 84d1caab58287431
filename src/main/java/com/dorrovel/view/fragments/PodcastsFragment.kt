/*
 * Shows a vertically scrolling list of content blocks supplied by PodcastsViewModel, with a header
 * area describing whichever item or channel currently has focus. onViewCreated sets up the adapter
 * callbacks first, then the connection observer, then the view-model observers. Blocks from the
 * view model are copied into blocksList, the same list the adapter reads, and focus is then
 * restored. Selecting a block scrolls the outer nested scroll view so the block is centred or
 * bottom-aligned, and the block above may be faded out. A connection error swaps the list for a
 * placeholder until the connection observer sees the network return and reloads.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.R
import com.dorrovel.databinding.FragmentPodcastsBinding
import com.dorrovel.listeners.RecyclerBlockSelectedListener
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.block.BlockType
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.utils.extensions.dpToPx
import com.dorrovel.utils.extensions.getScreenHeight
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.adapters.recycler.BlocksAdapter
import com.dorrovel.viewmodel.FavouritesViewModel
import com.dorrovel.viewmodel.PodcastsViewModel
import com.dorrovel.viewmodel.VideoPlayerViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PodcastsFragment : BaseFragment() {

    internal lateinit var binding: FragmentPodcastsBinding

    override var slideMenuPosition: Int = 5

    private val viewModel: PodcastsViewModel by viewModel()
    private val favViewModel: FavouritesViewModel by viewModel()
    private val videoPlayerViewModel: VideoPlayerViewModel by viewModel()

    private val connectionManager: ConnectionManager by inject()
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    /**
     * Collect/Use all blocks as adapter data source here
     * */
    private var blocksList: ArrayList<BlockEntity>? = null

    internal val adapter: BlocksAdapter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                             savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit and must be assigned here, because every setup method called from
        // onViewCreated reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_podcasts, container, false)
        // Setting the lifecycle owner lets LiveData expressions in the layout, bound through
        // viewModel, update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalyticsManager.openHomeEvent()

        // The order matters: setupBlockRecyclerView creates blocksList, and the blocks observer
        // added later in setupViewModelCallbacks fills it.
        setupBlockRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
    }

    private fun setupBlockRecyclerView() {
        // This instance is shared with the adapter. The blocks observer clears and refills it in
        // place, so assigning a new list here without also reassigning adapter.blocks would leave
        // the adapter showing stale data.
        blocksList = ArrayList()
        adapter.blocks = blocksList

        adapter.screenHeight = activity?.getScreenHeight()

        // The request goes through videoPlayerViewModel, and its answer comes back through the
        // streamSettings observer, which hands it to adapter.pushStreamInfo.
        adapter.loadStreamInfo = {
            videoPlayerViewModel.getStreamInfo(it)
        }

        // A null item still starts live playback, with the id "-1".
        adapter.onLiveClick = {
            VideoPlayerActivity.playLive(requireContext(), it?.id ?: "-1")
        }

        adapter.onChannelClick = {
            (activity as? MainActivity)?.addFragment(ProgramsFragment.newInstance(it), false)
        }

        adapter.onVideoClick = {
            VideoPlayerActivity.playVOD(requireContext(), vodVideoId = it?.id, vodVideoTitle = it?.title, projectId = it?.programId)
        }

        adapter.onPlayClick = {
            VideoPlayerActivity.playVOD(requireContext(), projectId = it?.id)
        }

        // Resumes the saved video at continueEntity.secondsFrom, or at 0 when that is missing, and
        // shows the project's title rather than the video's.
        adapter.onVideoContinueClick = { projectEntity, continueEntity ->
            VideoPlayerActivity.playVOD(requireContext(), vodVideoId = continueEntity?.videoId, vodVideoTitle = projectEntity?.title,
                    fromSecond = continueEntity?.secondsFrom ?: 0, projectId = projectEntity?.id)
        }

        adapter.onProjectClick = {
            ProjectFinalActivity.start(context = requireContext(),
                    projectId = it?.id, sultanChannel = it?.channel?.isSultan ?: false)
        }

        // Toggles the favourite: a favorite flag of true removes it, and a false or null flag adds
        // it. A null item is ignored. Nothing local is updated here.
        adapter.onFavoriteClick = {

            if (it?.favorite == true) {
                favViewModel.removeFromFavorite(it.id)
            } else {
                if (it != null) favViewModel.addToFavorite(it.id)
            }
        }

        adapter.onSultanClick = {
            (activity as? MainActivity)?.navigateToSultan()
        }

        // image_internal is used when it is non-blank, otherwise image. If both are null the
        // previous image stays. The release date and season count are cleared when absent so text
        // from the previously focused item does not linger.
        adapter.onItemFocused = {

            val imagePath = if (it?.image_internal.isNullOrBlank()) it?.image else it?.image_internal
            imagePath?.let {
                GlideApp.with(this)
                        .load(it)
                        .into(binding.selectedItemImage)
            }

            binding.channelLogoImage.visibility = View.INVISIBLE

            binding.recyclerViewGenres.visibility = View.VISIBLE

            binding.selectedItemTitle.text = it?.title

            binding.selectedItemDescription.text = it?.description ?: ""

            if (it?.published != null) {
                binding.imageViewDividerSeasons.visibility = View.VISIBLE
                binding.selectedItemReleaseDate.text = it.releaseDateStringFromPublish
            } else {
                binding.imageViewDividerSeasons.visibility = View.GONE
                binding.selectedItemReleaseDate.text = ""
            }

            if (it?.seasonsCount != null) {
                binding.selectedItemSeasonsCount.text = getString(R.string.season_count, it.seasonsCount.toString())
            } else {
                binding.selectedItemSeasonsCount.text = ""
            }
        }

        // The cover is loaded only while the logo is not visible, which means on the first channel
        // focus after an item focus. Moving between channels keeps the first cover and swaps only
        // the logo. Item text fields are blanked.
        adapter.onChannelFocused = {

            if (binding.channelLogoImage.visibility != View.VISIBLE) {
                it?.cover?.full?.let {
                    GlideApp.with(this)
                            .load(it)
                            .into(binding.selectedItemImage)
                }
                binding.channelLogoImage.visibility = View.VISIBLE
            }

            it?.logo?.full?.let {
                GlideApp.with(this)
                        .load(it)
                        .into(binding.channelLogoImage)
            }

            binding.selectedItemTitle.text = ""

            binding.selectedItemDescription.text = ""

            binding.selectedItemReleaseDate.text = ""

            binding.selectedItemSeasonsCount.text = ""

            binding.recyclerViewGenres.visibility = View.GONE

            binding.imageViewDividerSeasons.visibility = View.GONE
        }

        // The extra layout space is 25 screen heights, or 0 when there is no activity.
        val layoutManager = PreCachingLayoutManager(requireContext(), RecyclerView.VERTICAL, false,
                (activity?.getScreenHeight() ?: 0) * 25)

        binding.podcastsRecyclerView.recyclerBlockSelectedListener = object : RecyclerBlockSelectedListener {
            override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                val activity = requireActivity()
                val screenHeight = activity.getScreenHeight()

                // Nearest block view at or above the position that has content
                fun getBlockView(position: Int): View? {
                    // Walks upward through empty blocks. For example, if blocks 3 and 2 are
                    // examined and block 3 has no children, block 2's view is returned. The walk
                    // stops with null at a position that has no laid-out holder, including -1.
                    val view = binding.podcastsRecyclerView.findViewHolderForAdapterPosition(position)?.itemView
                            ?: return null
                    return if ((view as ViewGroup).childCount <= 0) getBlockView(position - 1) else view
                }

                // Undoes the fade that was applied when a later block was selected.
                if (blockView.alpha == 0f) blockView.alpha = 1f

                adapter.blocks?.getOrNull(blockPosition)?.let { block ->
                    val previousBlockView = getBlockView(blockPosition - 1)

                    val previousBlock = adapter.blocks?.getOrNull(blockPosition - 1)

                    var newBlockYPosition = blockYPosition

                    val selectedItemVisibility: Int
                    var hidePreviousBlock = true

                    // Worked example for a full-screen block: screen 1080, block 600, y 2000 gives
                    // 2000 - 240 + dp(12). The block is centred and shifted 12dp. Otherwise the
                    // result is 2000 - 480 = 1520, which aligns the block's bottom with the screen
                    // bottom.
                    if (BlockType.isFullScreenBlock(block.type)) {
                        newBlockYPosition -= (screenHeight - blockView.height) / 2
                        newBlockYPosition += dpToPx(12f)
                        // Full-screen blocks keep the previous block visible unless that block is
                        // marked isAlwaysHideBlock. Other blocks always fade the previous one.
                        hidePreviousBlock = previousBlock?.isAlwaysHideBlock == true
                        selectedItemVisibility = View.INVISIBLE
                    } else {
                        newBlockYPosition -= screenHeight - blockView.height
                        selectedItemVisibility = View.VISIBLE
                    }

                    binding.selectedItemLayout.visibility = selectedItemVisibility

                    // previousBlockView is null for the first block or when no laid-out block with
                    // content is found above, so nothing is faded.
                    if (hidePreviousBlock) previousBlockView?.alpha = 0f

                    binding.podcastsNestedScrollView.smoothScrollTo(0, newBlockYPosition)
                }
            }
        }

        binding.podcastsRecyclerView.layoutManager = layoutManager
        binding.podcastsRecyclerView.adapter = adapter
    }

    private fun setupConnectionCallbacks() {
        // Only a true value while the placeholder is showing causes a reload. False values, and
        // true values while the list is already visible, do nothing.
        connectionManager.isConnected().observe(viewLifecycleOwner) {
            if (it) {
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.podcastsRecyclerView.visibility = View.VISIBLE
                    viewModel.getPodcastsBlocks()
                }
            }
        }
    }

    private fun setupViewModelCallbacks() {

        videoPlayerViewModel.streamSettings.observe(viewLifecycleOwner) {
            adapter.pushStreamInfo?.invoke(it)
        }

        viewModel.requestError.observe(viewLifecycleOwner) {
            // Only this error type switches to the placeholder, which the connection observer
            // later clears. Any other error keeps the list and shows a toast.
            if (it.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.podcastsRecyclerView.visibility = View.GONE
            } else {
                activity?.showToast(getString(R.string.request_error))
            }
        }

        viewModel.blocks.observe(viewLifecycleOwner) {
            // The list is refilled in place and the whole adapter is refreshed, after which focus
            // goes back to the last focused view.
            blocksList?.clear()
            blocksList?.addAll(it)

            adapter.notifyDataSetChanged()

            requestFocus()
        }

        viewModel.episodeInfoLiveData.observe(viewLifecycleOwner) {
        }
    }

    /**
     * When shown again, focus returns to the last focused view or to the list. While hidden, the
     * list stops reacting to focus changes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            if (binding.podcastsRecyclerView.currentFocusedView != null) {
                binding.podcastsRecyclerView.currentFocusedView?.requestFocus()
            } else {
                binding.podcastsRecyclerView.requestFocus()
            }
        }

        binding.podcastsRecyclerView.shouldListenFocusChanges = !hidden
    }

    /**
     * Prefers the remembered focused child so the user returns to the same item, and falls back to
     * the list itself.
     */
    override fun requestFocus() {
        if (binding.podcastsRecyclerView.currentFocusedView != null) {
            binding.podcastsRecyclerView.currentFocusedView?.requestFocus()
        } else {
            binding.podcastsRecyclerView.requestFocus()
        }
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // When the drawer gives up focus, focus goes back to the list.
        if (!hasFocus) requestFocus()
    }

    override fun nextPagerSlide() {
        adapter.nextPagerSlide()
    }

    override fun previousPagerSlide(): Boolean {
        // Returns the adapter's result unchanged.
        return adapter.previousPagerSlide()
    }

    companion object {
        fun newInstance(): PodcastsFragment = PodcastsFragment()
    }
}
