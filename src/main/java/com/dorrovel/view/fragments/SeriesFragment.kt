/*
 * Shows a series catalogue screen in which the user picks a channel from a popup, then a genre
 * from a horizontal list, and sees the matching program blocks in a vertical list. Data moves one
 * way: a selected channel clears the blocks and asks the view model for genres, and a selected
 * genre asks it for the filtered series, whose blocks fill the programs list. The fragment owns
 * the genre and program lists, changes them in place and then notifies the injected adapters. A
 * connection-error placeholder replaces the content until connectivity returns, and focus is
 * restored for remote or key navigation when the screen is shown again.
 */
package com.dorrovel.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrovel.R
import com.dorrovel.databinding.FragmentSeriesBinding
import com.dorrovel.listeners.RecyclerBlockSelectedListener
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.GenreEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.utils.extensions.getScreenHeight
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.adapters.recycler.BlocksAdapter
import com.dorrovel.view.adapters.recycler.GenresAdapter
import com.dorrovel.view.adapters.recycler.PopupChannelsAdapter
import com.dorrovel.viewmodel.SeriesViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SeriesFragment : BaseFragment() {

    companion object {

        /**
         * Returns a new instance of this fragment
         *
         * @return a [SeriesFragment] instance
         */
        fun newInstance() = SeriesFragment()
    }

    private lateinit var binding: FragmentSeriesBinding

    private var channelsList: ArrayList<ChannelEntity>? = null

    private var genresList: ArrayList<GenreEntity>? = null

    private var programsList: ArrayList<BlockEntity>? = null

    override var slideMenuPosition: Int = 3

    /**
     * Series ViewModel reference.
     */
    internal val viewModel: SeriesViewModel by viewModel()

    /**
     * Connection manager reference.
     */
    private val connectionManager by inject<ConnectionManager>()

    /**
     * Programs adapter reference.
     */
    private val programsAdapter by inject<BlocksAdapter>()

    /**
     * Popup channels adapter reference.
     */
    internal val popupChannelsAdapter by inject<PopupChannelsAdapter>()

    /**
     * Genres adapter reference.
     */
    private val genresAdapter by inject<GenresAdapter>()

    /**
     * SeriesFragment creation process
     * @return inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false)
        // Setting the lifecycle owner lets LiveData-backed expressions in the layout update while
        // the view is alive.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * SeriesFragment view creation process.
     * Arrange views and other objects.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup calls run before the observers are registered, so that the genre and program
        // lists already exist when the first LiveData values arrive; a null list would make the
        // observers' clear and addAll calls do nothing.
        setupChannelsPopup()
        setupGenresList()
        setupProgramsRecyclerView()

        // Setup core callbacks
        setupConnectionCallbacks()
        setupViewModelCallbacks()
    }

    /**
     * Performs the setup of all the needed view elements to make the channels popup work.
     */
    private fun setupChannelsPopup() {
        // Sets a pseudo-channel whose title is the localized label, before the channels arrive.
        viewModel.allChannelsOption.value =
            ChannelEntity(
                title = getString(R.string.all_channels)
            )

        // Focused buttons show white text and icon, and unfocused ones show tundra_light; the
        // image is tinted through a colour filter.
        binding.seriesChannelsButtom.setOnFocusChangeListener { _, hasFocus ->
            binding.seriesChannelText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.white else R.color.tundra_light
                )
            )

            binding.seriesChannelImg.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.white else R.color.tundra_light
                )
            )
        }

        binding.seriesChannelsButtom.setOnClickListener {

            val buttonView = binding.seriesChannelsButtom
            // The inflate uses a null root because the view becomes the content of a PopupWindow
            // rather than a child of a parent view.
            @SuppressLint("InflateParams")
            val view = LayoutInflater.from(buttonView.context).inflate(R.layout.list_popup_view, null)

            val popupRecycler = view.findViewById(R.id.popupRecycler) as RecyclerView

            val window = PopupWindow(view)
            window.contentView = view
            window.width = it.width
            // The height is one button height per channel plus one more. For example, a 60 px
            // button with 4 channels gives 60 × 5 = 300 px, and with no channels loaded it gives
            // 60 px.
            window.height = it.height * ((viewModel.channels.value?.size ?: 0) + 1)
            window.setBackgroundDrawable(null)
            window.elevation = 0f
            // A focusable popup takes key focus, so its list can be navigated and it closes on
            // outside touches. Turning clipping off lets it extend past the screen edge.
            window.isFocusable = true
            window.isClippingEnabled = false

            val channels = viewModel.channels.value ?: arrayListOf()
            popupChannelsAdapter.channels = channels

            // A click posts the channel at the clicked index from the list captured when the popup
            // opened; an index outside that list posts null. The popup is then dismissed.
            popupChannelsAdapter.onItemClick = {
                viewModel.selectedChannel.postValue(channels.getOrNull(it))
                window.dismiss()
            }

            popupRecycler.layoutManager = LinearLayoutManager(requireContext())
            popupRecycler.adapter = popupChannelsAdapter

            window.showAsDropDown(binding.seriesChannelsButtom, 0, 0)
        }
    }

    /**
     * Performs the setup for the genres list
     */
    private fun setupGenresList() {
        binding.seriesMoreGenresButtom.setOnFocusChangeListener { _, hasFocus ->
            binding.seriesMoreGenresText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.white else R.color.tundra_light
                )) }

        binding.seriesMoreGenresButtom.setOnClickListener {
            // Genres are shown six at a time at first. With 10 genres, the observer shows indices
            // 0–5, and this click appends indices 6–9 and notifies an insertion of 4 items at
            // position 6. With 6 or fewer genres, nothing is added.
            val moreGenres = viewModel.genres.value?.filterIndexed {
                    index, _ -> index >= 6
                } ?: listOf()

            genresList?.addAll(moreGenres)
            genresAdapter.notifyItemRangeInserted(6, moreGenres.size)

            // The button is hidden after one use, so the remaining genres cannot be appended
            // twice. Focus then moves to the channels button, because the focused button has
            // disappeared.
            binding.seriesMoreGenresButtom.visibility = View.GONE
            binding.seriesChannelsButtom.requestFocus()
        }

        genresList = arrayListOf()
        genresAdapter.genres = genresList
        // The clicked index is looked up in the fragment's list and posted; an out-of-range index
        // posts null.
        genresAdapter.onItemClick = {
            viewModel.selectedGenre.postValue(genresList?.getOrNull(it))
        }

        // The last argument is passed as five screen widths in pixels, so 1080 px gives 5400.
        binding.seriesGenresRecyclerView.layoutManager = PreCachingLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false,
            (resources.displayMetrics.widthPixels * 5)
        )
        binding.seriesGenresRecyclerView.adapter = genresAdapter
    }

    /**
     * Performs the setup for the programs recycler view
     */
    private fun setupProgramsRecyclerView() {
        programsList = arrayListOf()
        programsAdapter.shouldCheckViewsOnTop = false
        programsAdapter.shouldCheckViewsOnBottom = true
        programsAdapter.blocks = programsList
        programsAdapter.screenHeight = activity?.getScreenHeight()
        programsAdapter.onProjectClick = {
            ProjectFinalActivity.start(
                context = requireContext(),
                projectId = it?.id
            )
        }

        // When the last block is selected, the nested scroll view scrolls to a y equal to its own
        // height, moving the view toward the bottom of the content.
        binding.seriesRecyclerView.recyclerBlockSelectedListener = object : RecyclerBlockSelectedListener {
            override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                if (blockPosition == programsAdapter.itemCount - 1)
                    binding.seriesNestedScrollView.smoothScrollTo(0, binding.seriesNestedScrollView.height)
            }
        }

        binding.seriesRecyclerView.isOnTop = false

        // The precache value is 25 screen heights, so a 1080 px screen gives 27000. It is 0 when
        // no activity is attached.
        binding.seriesRecyclerView.layoutManager = PreCachingLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false,
            ((activity?.getScreenHeight() ?: 0) * 25)
        )
        binding.seriesRecyclerView.adapter = programsAdapter
    }

    /**
     * Performs the setup for the connection callbacks used to determine if re connects to the
     * Internet
     */
    private fun setupConnectionCallbacks() {
        // Connectivity restored, show content
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer {
            // Content reloads only when the placeholder is visible, which is after a connection
            // error. A connected signal that arrives while content is already shown does nothing.
            if (it) {
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.contentContainer.visibility = View.VISIBLE
                    viewModel.getChannelsList()
                }
            }
        })
    }

    /**
     * Performs the setup for all the callbacks of the data flow from the ViewModel
     */
    private fun setupViewModelCallbacks() {
        // Request error
        viewModel.requestError.observe(viewLifecycleOwner, Observer {
            // Only a request error of type CONNECTION_ERROR swaps the content for the placeholder.
            // Other errors show a toast, and only while the fragment is attached to an activity.
            if (it.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else {
                activity?.let { safeContext ->
                    safeContext.showToast(getString(R.string.request_error))
                }
            }
        })

        // Positive response, Channels callback
        viewModel.channels.observe(viewLifecycleOwner, Observer { response ->
            binding.noConnectionPlaceholder.root.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE

            channelsList?.clear()
            channelsList?.addAll(response)
        })

        // Selected Channel callback
        viewModel.selectedChannel.observe(viewLifecycleOwner, Observer {
            // The old channel's blocks are cleared at once, so they do not stay on screen while
            // the new genres and series load.
            programsList?.clear()
            programsAdapter.notifyDataSetChanged()
            viewModel.getGenresList()

            binding.seriesChannelsButtom.requestFocus()
        })

        // Positive response, Genres callback
        viewModel.genres.observe(viewLifecycleOwner, Observer { response ->
            genresList?.clear()
            // A new genre response replaces the list with at most its first six entries, and the
            // rest wait for the "more genres" button.
            genresList?.addAll(
                response.filterIndexed { index, _ -> index < 6 }
            )
            genresAdapter.notifyDataSetChanged()
        })

        // Selected genre callback
        viewModel.selectedGenre.observe(viewLifecycleOwner, Observer { selectedGenre ->
            programsList?.clear()
            programsAdapter.notifyDataSetChanged()

            // The previous position is found before the selected id changes, so both the old and
            // the new highlighted items can be redrawn. For example, if the selection moves from
            // index 2 to index 4, items 2 and 4 are rebound. A genre missing from the list yields
            // -1.
            val previousPosition = genresList?.indexOfFirst { it.id == genresAdapter.selectedGenreId } ?: -1

            genresAdapter.selectedGenreId = selectedGenre?.id

            val currentPosition = genresList?.indexOfFirst { it.id == genresAdapter.selectedGenreId } ?: -1

            genresAdapter.notifyItemChanged(previousPosition)
            genresAdapter.notifyItemChanged(currentPosition)

            // The filtered series request comes last, after the old blocks have been cleared and
            // the highlight has moved.
            viewModel.getSeriesFiltered()
        })

        // Blocks callback
        viewModel.blocks.observe(viewLifecycleOwner, Observer { response ->
            programsList?.clear()
            // Each blocks response fully replaces the programs list.
            programsList?.addAll(response)
            programsAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Called when hidden state of the fragment is changed.
     *
     * @param hidden true if the fragment is now hidden, false otherwise.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Focus is restored only when the fragment becomes visible. The recycler follows focus
        // changes only while the fragment is shown.
        if (!hidden) {
            requestFocus()
        }
        binding.seriesRecyclerView.shouldListenFocusChanges = !hidden
    }

    /**
     * Requests main views of the layout to get focused
     */
    override fun requestFocus() {
        // The previously focused program block gets focus back if there is one; otherwise focus
        // goes to the genres list.
        binding.seriesRecyclerView.currentFocusedView?.let {
            it.requestFocus()
        } ?: binding.seriesGenresRecyclerView.requestFocus()
    }

    /**
     * Invoked when the focus of the drawer navigation changes; the main views are focused again
     * when [hasFocus] is false.
     */
    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // Losing drawer focus means focus is returning to this screen, so the main views take it
        // back.
        if (!hasFocus) {
            requestFocus()
        }
    }
}
