/*
 * Runs the search screen: the query typed in the search field goes to SearchViewModel, and the
 * returned blocks are shown in a RecyclerView through blocksList, which is handed to the adapter.
 * Observers on the view model replace the list on each full result and append later pages to the
 * matching block when the adapter asks for more. They also switch between the content, a
 * no-connection placeholder and a no-results layout. Focus moves between the results list and the
 * search field when the fragment is shown or hidden, or when the drawer loses focus.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.focusChanges
import com.dorrovel.R
import com.dorrovel.databinding.FragmentSearchBinding
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.block.BlockType
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.utils.extensions.hideKeyBoard
import com.dorrovel.utils.extensions.showKeyboard
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.adapters.recycler.BlocksAdapter
import com.dorrovel.viewmodel.SearchViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A [BaseFragment] subclass.
 * New instances of this fragment should be created using the [SearchFragment.newInstance] method
 */
class SearchFragment : BaseFragment() {

    // region PRIVATES

    private lateinit var binding: FragmentSearchBinding

    private val connectionManager : ConnectionManager by inject()
    private val firebaseAnalyticsManager : FirebaseAnalyticsManager by inject()

    private val viewModel : SearchViewModel by viewModel()

    private val adapter: BlocksAdapter by inject()

    /**
     * Replaced with a fresh list in setupBlockRecyclerView before it is given to the adapter. It
     * is cleared on each new search or actor click and refilled whole by the blocks observer.
     */
    private var blocksList: ArrayList<BlockEntity>? = ArrayList()

    override var slideMenuPosition = 1

    // endregion

    // region OVERRIDES

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored, and the data-binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and blocksList must be set up before the view-model observers start
        // delivering blocks and pages into them.
        setupSearch()
        setupBlockRecyclerView()

        setupConnectionCallbacks()
        setupViewModelCallbacks()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // When shown again, focus returns to the last focused result row if there is one,
        // otherwise to the list itself.
        if (!hidden) {
            if (binding.searchResultsRecyclerView.currentFocusedView != null)
                binding.searchResultsRecyclerView.currentFocusedView!!.requestFocus()
            else
                binding.searchResultsRecyclerView.requestFocus()
        }

        // Focus tracking in the list runs only while the fragment is visible.
        binding.searchResultsRecyclerView.shouldListenFocusChanges = !hidden
    }

    /**
     * Unlike onHiddenChanged, this falls back to the search field rather than the list when no row
     * has focus.
     */
    override fun requestFocus() {
        if (binding.searchResultsRecyclerView.currentFocusedView != null)
            binding.searchResultsRecyclerView.currentFocusedView!!.requestFocus()
        else
            binding.searchEditText.requestFocus()
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // Once the drawer gives up focus, it is handed back to this screen.
        if (!hasFocus) {
            requestFocus()
        }
    }

    // endregion

    // region PRIVATE FUNCTIONS

    private fun setupSearch() {
        // The listener returns true for every editor action, so all actions are consumed, but only
        // the search action starts a search.
        binding.searchEditText.setOnEditorActionListener { textView: TextView?, id: Int, keyEvent: KeyEvent? ->
            if (id == EditorInfo.IME_ACTION_SEARCH)
                startSearch()
            true
        }

        // The subscription goes into compositeDisposable, so it lives only as long as that
        // container does.
        compositeDisposable.add(binding.searchEditText.focusChanges().observeOn(AndroidSchedulers.mainThread()).subscribeBy {

            if(it){
                // With ADJUST_NOTHING, the keyboard appears over the layout rather than resizing
                // it.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                activity?.let { it.showKeyboard()}
            }else
                activity?.let { it.hideKeyBoard()}
        })
    }

    private fun startSearch() {
        activity?.let {
            it.hideKeyBoard()
        }

        // Old results are cleared before the request, so stale rows are not shown while waiting.
        // The blocks observer refills the list.
        blocksList?.clear()
        adapter.notifyDataSetChanged()

        // A new search passes only the query, while pagination passes a page and the project and
        // episode flags.
        viewModel.search(binding.searchEditText.text.toString())
    }

    private fun setupBlockRecyclerView() {
        blocksList = ArrayList()

        // The fourth argument is 25 screen heights in pixels. For example, a 1920-pixel-tall
        // display gives 48000.
        val linearLayoutManager = PreCachingLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false, 25 * resources.displayMetrics.heightPixels
        )

        binding.searchResultsRecyclerView.layoutManager = linearLayoutManager

        binding.searchResultsRecyclerView.adapter = adapter

        adapter.blocks = blocksList

        adapter.shouldCheckViewsOnTop = false
        adapter.shouldCheckViewsOnBottom = true
        adapter.screenHeight = resources.displayMetrics.heightPixels

        adapter.onProjectClick = {
            ProjectFinalActivity.start(requireContext(), it?.id)
        }

        // Clears the results and the query text without starting a new search.
        adapter.onActorClick = {
            blocksList?.clear()
            adapter.notifyDataSetChanged()
            binding.searchEditText.setText("")
        }

        // The preview uses image_internal when the video and that field are non-null, and falls
        // back to image otherwise.
        adapter.onVideoClick = {
            VideoPlayerActivity.playVOD(
                context = requireContext(),
                vodVideoId = it?.id,
                vodVideoTitle = getString(R.string.episode_number, it?.episodeNumber),
                projectId = it?.programId,
                previewImage = if(it != null && it.image_internal != null) it.image_internal else it?.image
            )
        }

        // Requests a further page of projects only (projects = 1, episodes = 0). The result
        // arrives through projectPagingList and is appended by paginateResult with code 0.
        adapter.paginateSearchProject = { page: Int ->
            viewModel.search(
                binding.searchEditText.text.toString(),
                page,
                projects = 1,
                episodes = 0
            )
        }
        // Here 1 goes positionally to the third parameter and projects is 0. The result arrives
        // through episodePagingList and is appended with code 1.
        adapter.paginateSearchEpisode = { page: Int ->
            viewModel.search(
                binding.searchEditText.text.toString(),
                page,
                1,
                projects = 0
            )
        }
    }

    /**
     * This only hides the placeholder when the connection returns and the placeholder is showing.
     * Showing it is left to the requestError observer.
     */
    private fun setupConnectionCallbacks(){
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer { isConnected ->
            if(isConnected && binding.noConnectionPlaceholder.root.visibility == VISIBLE){
                binding.noConnectionPlaceholder.root.visibility = GONE
                binding.contentContainer.visibility = VISIBLE
            }
        })
    }

    private fun setupViewModelCallbacks(){
        viewModel.requestError.observe(viewLifecycleOwner, Observer {
            // A connection error swaps the content for the placeholder. Any other error type only
            // shows a toast.
            if(it.type == "CONNECTION_ERROR"){
                binding.noConnectionPlaceholder.root.visibility = VISIBLE
                binding.contentContainer.visibility = GONE
            }else
                activity?.let { context ->
                    context.showToast(getString(R.string.request_error))
                }
        })

        // Every full result logs an analytics event and replaces the whole list, not just
        // appending to it.
        viewModel.blocks.observe(viewLifecycleOwner, Observer {
            firebaseAnalyticsManager.searchResultEvent()
            blocksList?.clear()
            blocksList?.addAll(it)
            adapter.notifyDataSetChanged()
        })

        // Code 0 targets the project block, and code 1 targets the episode block.
        viewModel.projectPagingList.observe(viewLifecycleOwner, Observer {
            paginateResult(it, 0)
        })
        viewModel.episodePagingList.observe(viewLifecycleOwner, Observer {
            paginateResult(it,1)
        })
        viewModel.emptyResult.observe(viewLifecycleOwner, Observer {
            if (it) {
                // The message includes the query currently held by the view model.
                requireView().findViewById<AppCompatTextView>(R.id.noResultText)
                    .text = getString(R.string.no_results_for, viewModel.searchQuery.value)
                requireView().findViewById<LinearLayoutCompat>(R.id.noResultLayout)
                    .visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayoutCompat>(R.id.noResultLayout)
                    .visibility = View.GONE
            }
        })
    }

    /**
     * Appends one page to the first adapter block whose type matches the code. For example, if the
     * block has 10 items and a page of 5 arrives, lastPosition is 10, the block grows to 15, its
     * page counter goes up by one, and the adapter is told about 5 items inserted from 10. A code
     * other than 0 or 1 keeps the project block type and goes through the program update.
     */
    private fun paginateResult(items: ArrayList<ProjectEntity>, searchCode: Int) {
        var blockType = BlockType.PROJECT_SOLID_LIST

        when (searchCode) {
            0 -> blockType = BlockType.PROJECT_SOLID_LIST
            1 -> blockType = BlockType.SEARCH_VIDEO_SOLID_LIST
        }

        // A page that arrives after the results were cleared finds no block of this type and is
        // dropped.
        val searchBlock = adapter.blocks?.firstOrNull {
            // Only the first block of the matching type is extended.
            it.type == blockType
        }

        searchBlock?.let {

            val searchBlockList = it.items
            // Captured before addAll, so it marks where the new range starts. If the block's items
            // are null, this value is null and nothing is added.
            var lastPosition = searchBlockList?.size

            it.items?.addAll(items)
            // Advances the block's page counter when the block has a pagination object.
            it.paginationObject?.let { counters -> counters.page++ }

            if (searchCode == 1)
                adapter.updatePaginatedEpisodes(lastPosition, items.size)
            else
                adapter.updatePaginatedPrograms(lastPosition, items.size)
        }
    }

    // endregion

    // region PARAMS

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SearchFragment.
         */
        fun newInstance() = SearchFragment()
    }

    // endregion
}
