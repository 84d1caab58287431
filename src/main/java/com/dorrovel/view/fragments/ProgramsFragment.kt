/*
 * Shows a five-column grid of channels and, once a channel is picked, a vertical list of content
 * blocks under a header that describes whichever item, episode or channel has focus. onViewCreated
 * sets up both lists, the connection observer and the view model observers. Picking a channel
 * clears the view model's blocks, stores the channel and calls getChannelInfo. The blocks observer
 * then fills the block adapter and hides the channel grid. Focus callbacks from the block adapter
 * rewrite the shared header views, and block selection scrolls the outer nested scroll view so the
 * chosen block sits in place.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.R
import com.dorrovel.databinding.FragmentProgramsBinding
import com.dorrovel.listeners.RecyclerBlockSelectedListener
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.model.entites.block.BlockType
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.utils.extensions.dpToPx
import com.dorrovel.utils.extensions.getScreenHeight
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.view.activities.BaseActivity
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.adapters.recycler.BlocksAdapter
import com.dorrovel.view.adapters.recycler.GridChannelsAdapter
import com.dorrovel.viewmodel.ProgramsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class ProgramsFragment : BaseFragment() {


    companion object {
        const val CHANNEL_ID = "channel_id"

        /**
         * Arguments are attached only for a non-null id. With null, arguments stay null,
         * externalChannelId reads as null, and the channel grid is shown instead of opening a
         * channel directly.
         */
        fun newInstance(channelId: String?): ProgramsFragment {
            val fragment = ProgramsFragment()
            if (channelId != null) {
                val args = Bundle()
                args.putString(CHANNEL_ID, channelId)
                fragment.arguments = args

            }
            return fragment
        }
    }

    private lateinit var binding: FragmentProgramsBinding
    /**
     * When this is non-empty, the channels observer skips the grid and opens the channel whose id
     * matches.
     */
    private var externalChannelId: String? = null

    override var slideMenuPosition = 3
    protected val viewModel: ProgramsViewModel by viewModel()
    private val connectionManager by inject<ConnectionManager>()
    private val firebaseAnalyticsManager by inject<FirebaseAnalyticsManager>()
    /**
     * Injected rather than created here; the click callbacks, the focus callbacks and the block
     * selection listener below all share this one instance.
     */
    internal val adapter by inject<BlocksAdapter>()
    private val channelsAdapter by inject<GridChannelsAdapter>()

    /**
     * The binding assigned here must exist before onViewCreated, because every setup step reads
     * it. Setting lifecycleOwner lets LiveData bound in the layout update the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_programs, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the observers are registered, because the channels observer branches on it.
        externalChannelId = arguments?.getString(CHANNEL_ID)

        // Firebase analytics
        firebaseAnalyticsManager.programPageEvent()
        // Adapters, callbacks and layout managers are configured before the observers are
        // registered, so data from the view model lands in fully wired lists.
        setupChannelsRecycler()
        setupBlockRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
    }

    private fun setupChannelsRecycler() {
        // The grid starts empty until the channels observer supplies a list.
        channelsAdapter.channels = ArrayList()
        // Channels flagged isSultan or isKadimouna navigate through MainActivity; the safe cast
        // makes this a no-op in any other activity. For other channels, blocks are cleared first
        // so the previous channel's blocks are not shown. The channel is then stored and its info
        // requested.
        channelsAdapter.onItemClick = { channel ->
            if (channel?.isSultan == true) {
                (activity as? MainActivity)?.navigateToSultan()
            } else if (channel?.isKadimouna == true) {
                (activity as? MainActivity)?.navigateToKadimouna()
            }else {
                viewModel.blocks.value = null
                viewModel.channel.value = channel
                viewModel.getChannelInfo()
            }
        }
        val numberOfColumns = 5
        val gridLM = GridLayoutManager(requireContext(), numberOfColumns)
        binding.recyclerViewChannels.layoutManager = gridLM
        binding.recyclerViewChannels.adapter = channelsAdapter
    }

    private fun setupBlockRecyclerView() {
        // Null when the fragment has no activity.
        adapter.screenHeight = activity?.getScreenHeight()
        // Uses the same three-way branching as a click in the channel grid.
        adapter.onLiveClick = { channel ->
            if (channel?.isSultan == true) {
                (activity as? MainActivity)?.navigateToSultan()
            } else if (channel?.isKadimouna == true) {
                (activity as? MainActivity)?.navigateToKadimouna()
            } else {
                viewModel.blocks.value = null
                viewModel.channel.value = channel
                viewModel.getChannelInfo()
            }
        }
        // The title is formatted from the episode number, and the preview prefers image_internal,
        // falling back to image when that is null.
        adapter.onVideoClick = { episode ->
            VideoPlayerActivity.playVOD(
                requireContext(),
                episode?.id,
                getString(R.string.episode_number, episode?.episodeNumber),
                projectId = episode?.programId,
                previewImage = episode?.image_internal ?: episode?.image
            )
        }
        adapter.onPlayClick = { project ->
            VideoPlayerActivity.playVOD(
                requireContext(),
                project?.id,
                previewImage = project?.image_internal ?: project?.image
            )
        }
        // Resumes the continued video at secondsFrom, or at 0 when continued or its secondsFrom is
        // null.
        adapter.onVideoContinueClick = { project, continued ->
            VideoPlayerActivity.playVOD(
                requireContext(),
                continued?.videoId,
                getString(R.string.episode_number, continued?.episodeNumber),
                fromSecond = continued?.secondsFrom ?: 0L,
                projectId = project?.programId,
                previewImage = project?.image_internal ?: project?.image
            )
        }
        adapter.onProjectClick = { project ->
            ProjectFinalActivity.start(requireContext(), project?.id, project?.channel?.isSultan ?: false)
        }
        adapter.onSultanClick = {
            (activity as? MainActivity)?.navigateToSultan()
        }
        // Opens the genre list over this fragment, which stays hidden behind it.
        adapter.onSeeAllItemClick = { genreId ->
            (activity as? BaseActivity)?.addFragmentWithHiddenPrevious(GenreProgramsFragment.newInstance(genreId), false)
        }
        // Rewrites the header for a focused episode, hides the channel logo and genres, and uses
        // empty strings for missing fields. The season label appears only when the count is above
        // 0.
        adapter.onEpisodeFocused = { episode ->
            GlideApp.with(this)
                .load(episode?.programCover?.fullhd)
                .into(binding.selectedItemImage)
            binding.channelLogoImage.visibility = View.INVISIBLE
            binding.recyclerViewGenres.visibility = View.GONE
            binding.selectedItemTitle.text = episode?.programTitle ?: ""
            binding.selectedItemDescription.text = episode?.description ?: ""
            binding.selectedItemReleaseDate.text = episode?.year ?: ""

            val seasons = episode?.seasonsCount ?: 0
            binding.selectedItemSeasonsCount.text = if (seasons > 0) {
                // The count is passed to the format string as text.
                getString(R.string.season_count, episode?.seasonsCount.toString())
            } else {
                ""
            }
            // The divider needs a positive season count and a non-empty year.
            val showDivider = seasons > 0 && episode?.year.isNullOrEmpty().not()
            binding.imageViewDividerSeasons.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
        // The cover uses image_internal unless it is null or blank, then falls back to image. If
        // both are null nothing loads and the previous header image stays. The divider shows only
        // when publishedString is non-blank and the season count is positive; for example, 2
        // seasons with a blank publishedString hides it.
        adapter.onItemFocused = { project ->
            val imageCover = if (project?.image_internal.isNullOrBlank()) project?.image else project?.image_internal
            imageCover?.also {
                GlideApp.with(this)
                    .load(it)
                    .into(binding.selectedItemImage)
            }
            binding.channelLogoImage.visibility = View.INVISIBLE
            binding.recyclerViewGenres.visibility = View.GONE
            binding.selectedItemTitle.text = project?.title ?: ""
            binding.selectedItemDescription.text = project?.description ?: ""
            val publishedString = project?.publishedString
            binding.selectedItemReleaseDate.text = project?.publishedString ?: ""
            val seasonsCount = project?.seasonsCount ?: 0
            binding.selectedItemSeasonsCount.text = if (seasonsCount > 0) {
                getString(R.string.season_count, project?.seasonsCount.toString())
            } else {
                ""
            }

            binding.imageViewDividerSeasons.visibility = if (publishedString.isNullOrBlank() || seasonsCount <= 0) View.GONE else View.VISIBLE
        }
        // The cover is loaded only when the logo is not yet visible, that is, when focus moves
        // onto a channel from an item, so repeated channel focus does not reload it. The logo
        // loads every time, and all item text is cleared.
        adapter.onChannelFocused = { channel ->
            if (binding.channelLogoImage.visibility != View.VISIBLE) {
                channel?.cover?.full?.also { cover ->
                    GlideApp.with(this)
                        .load(cover)
                        .into(binding.selectedItemImage)
                }
                binding.channelLogoImage.visibility = View.VISIBLE
            }

            channel?.logo?.full?.also { logo ->
                GlideApp.with(this)
                    .load(logo)
                    .into(binding.channelLogoImage)
            }
            binding.selectedItemTitle.text = ""
            binding.selectedItemDescription.text = ""
            binding.selectedItemReleaseDate.text = ""
            binding.selectedItemSeasonsCount.text = ""
            binding.recyclerViewGenres.visibility = View.GONE
            binding.imageViewDividerSeasons.visibility = View.GONE
        }


        // The extra layout space is screen height times 25: a 1080 px screen pre-lays out 27000
        // px. Without an activity the height is 0, giving no extra space.
        val screensToPreCache = 25
        val screenHeight = activity?.getScreenHeight() ?: 0
        val preCachingLayoutManager = PreCachingLayoutManager(requireContext(), RecyclerView.VERTICAL, false, screenHeight * screensToPreCache)
        // Called when a block gains selection. It restores the block's visibility, may hide the
        // block above, toggles the header and scrolls the outer scroll view.
        binding.homeRecyclerView.recyclerBlockSelectedListener = object : RecyclerBlockSelectedListener {
            override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                val screenHeight = requireActivity().getScreenHeight()

                // Undoes the alpha of 0 that a later selection may have set on this view as a
                // hidden previous block.
                if (blockView.alpha == 0f) {
                    blockView.alpha = 1f
                }
                // Positions outside the adapter's blocks list do nothing.
                adapter.blocks?.getOrNull(blockPosition)?.let { selectedBlock ->
                    // Walks back to the nearest block whose view has content
                    fun findBlockView(position: Int): View? {
                        // Returns null for positions that have no laid-out view holder, including
                        // negative ones. It steps back past item views with no children. The cast
                        // requires item views to be ViewGroups.
                        val view = binding.homeRecyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return null

                        return if ((view as ViewGroup).childCount <= 0) {
                            findBlockView(position - 1)
                        } else view
                    }

                    val previousBlockPosition = blockPosition - 1
                    val previousBlockView = findBlockView(previousBlockPosition)
                    val previousBlock = adapter.blocks?.getOrNull(previousBlockPosition)

                    val yPosition: Int
                    val layoutVisibility: Int
                    var hidePreviousBlock = false
                    if (BlockType.isFullScreenBlock(selectedBlock.type)) {
                        // Full-screen blocks are centred vertically and pushed 12 dp lower, and
                        // the header is hidden. Example: screen 1080, block height 600, block at y
                        // 2000, 12 dp = 18 px at density 1.5, giving 2000 - 240 + 18 = 1778.
                        yPosition = blockYPosition - ((screenHeight - blockView.height) / 2) + dpToPx(12f)
                        layoutVisibility = View.INVISIBLE
                        // The block above is hidden only when it is marked isAlwaysHideBlock and
                        // the selected block is full-screen.
                        hidePreviousBlock = previousBlock?.isAlwaysHideBlock == true
                    } else {
                        // Other blocks align their bottom edge with the screen bottom, leaving the
                        // header visible above them. Example: 2000 - (1080 - 400) = 1320.
                        yPosition = blockYPosition - (screenHeight - blockView.height)
                        layoutVisibility = View.VISIBLE
                    }

                    binding.selectedItemLayout.visibility = layoutVisibility

                    if (hidePreviousBlock) {
                        previousBlockView?.alpha = 0f
                    }

                    // Scrolls the outer nested scroll view, not the recycler, so the header
                    // scrolls together with the blocks.
                    binding.homeNestedScrollView.smoothScrollTo(0, yPosition)
                }
            }
        }
        binding.homeRecyclerView.layoutManager = preCachingLayoutManager
        binding.homeRecyclerView.adapter = adapter
    }

    /**
     * Reloads programs only when connectivity returns while the no-connection placeholder is
     * showing; other connected events do nothing.
     */
    private fun setupConnectionCallbacks() {
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer { isConnected ->
            if (isConnected && binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                binding.noConnectionPlaceholder.root.visibility = View.GONE
                binding.homeRecyclerView.visibility = View.VISIBLE
                viewModel.loadPrograms()
            }
        })
    }

    private fun setupViewModelCallbacks() {
        viewModel.requestError.observe(viewLifecycleOwner, Observer {
            // Only the CONNECTION_ERROR type swaps the list for the placeholder, which the
            // connection observer later clears. Any other error only shows a toast.
            if (it.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.homeRecyclerView.visibility = View.GONE
            } else {
               activity?.showToast(getString(R.string.request_error))
            }
        })

        viewModel.channels.observe(viewLifecycleOwner, Observer {
            // With an external id, the matching channel is opened directly and the grid is never
            // filled. If no channel matches, nothing changes.
            if(externalChannelId.isNullOrEmpty().not()) {
                val channel = it.firstOrNull { it.id == externalChannelId }
                if (channel != null) {
                    viewModel.channel.value = channel
                    viewModel.getChannelInfo()
                }
            } else {
                channelsAdapter.channels = it
                channelsAdapter.notifyDataSetChanged()
                binding.recyclerViewChannels.requestFocus()
                binding.ourChannelsTitle.visibility = View.VISIBLE
            }
        })

        // Every channel change sets the adapter's selectedChannel and refreshes the whole adapter.
        viewModel.channel.observe(viewLifecycleOwner, Observer {
            adapter.selectedChannel = it
            adapter.notifyDataSetChanged()
        })

        // This also runs with null when a channel click clears blocks. The adapter is then
        // emptied, and the channel grid and its title are hidden right away, before new blocks
        // arrive.
        viewModel.blocks.observe(viewLifecycleOwner, Observer {
            binding.homeRecyclerView.visibility = View.VISIBLE
            adapter.blocks = it
            adapter.notifyDataSetChanged()
            binding.homeRecyclerView.scrollTo(0, 0)
            requestFocus()
            channelsAdapter.channels = null
            channelsAdapter.notifyDataSetChanged()
            binding.recyclerViewChannels.visibility = View.GONE
            binding.ourChannelsTitle.visibility = View.GONE
        })

        viewModel.episodeInfoLiveData.observe(viewLifecycleOwner, Observer {

        })
    }

    /**
     * When shown again, focus returns to the recycler's last focused view, or to the recycler
     * itself. While hidden, the recycler stops tracking focus changes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            if (binding.homeRecyclerView.currentFocusedView != null) {
                binding.homeRecyclerView.currentFocusedView?.requestFocus()
            } else {
                binding.homeRecyclerView.requestFocus()
            }
        }
        binding.homeRecyclerView.shouldListenFocusChanges = !hidden
    }

    /**
     * Prefers the last focused block item so focus lands where the user left off.
     */
    override fun requestFocus() {
        if (binding.homeRecyclerView.currentFocusedView != null) {
            binding.homeRecyclerView.currentFocusedView?.requestFocus()
        } else {
            binding.homeRecyclerView.requestFocus()
        }
    }

    /**
     * Focus returns to the content only when the drawer loses focus.
     */
    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        if(!hasFocus) {
            requestFocus()
        }
    }
}
