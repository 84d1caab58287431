/*
 * Runs a search screen. The IME search action clears the current results and asks SearchViewModel
 * for the typed query. Each viewModel.blocks emission then refills blocksList, which was handed to
 * BlocksAdapter as its blocks. Paging requests from the adapter go back to the view model, and
 * paginateResult appends each returned page to its matching block so that only the new range is
 * notified. A CONNECTION_ERROR request error swaps the content for a placeholder, which is hidden
 * again once ConnectionManager reports a connection.
 */
package com.dorrovel.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding3.view.focusChanges
import com.dorrovel.R
import com.dorrovel.databinding.ActivitySearchBinding
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.utils.extensions.hideKeyBoard
import com.dorrovel.utils.extensions.showKeyboard
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.view.adapters.recycler.BlocksAdapter
import com.dorrovel.view.fragments.BaseFragment
import com.dorrovel.viewmodel.SearchViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySearchBinding
    private val connectionManager: ConnectionManager by inject()
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()
    private val viewModel: SearchViewModel by viewModel()
    private val adapter: BlocksAdapter by inject()
    /**
     * Replaced with a fresh list in setupBlockRecyclerView and given to the adapter there; after
     * that, the observers and click handlers clear and refill it in place instead of reassigning
     * it.
     */
    private var blocksList: ArrayList<BlockEntity>? = arrayListOf()

    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalyticsManager.openSearchEvent()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        // The lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupSearch()
        setupBlockRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
    }

    @SuppressLint("CheckResult")
    private fun setupSearch() {
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    startSearch()
                }
            }
            // Returning true for every action id consumes all editor actions, not only search.
            true
        }

        // The keyboard follows the edit text's focus, and the subscription is disposed through
        // compositeDisposable.
        binding.searchEditText.focusChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it)
                    showKeyboard()
                else {
                    hideKeyBoard()
                }
            })
            .addTo(compositeDisposable)
    }

    private fun startSearch() {
        hideKeyBoard()
        // Old results are cleared before the request, so they are not shown while the new query
        // loads. Because the list is mutated in place, the adapter must be told explicitly.
        blocksList?.clear()
        adapter.notifyDataSetChanged()
        viewModel.search(binding.searchEditText.text.toString())
    }


    private fun setupBlockRecyclerView() {
        blocksList = arrayListOf()
        val layoutManager = PreCachingLayoutManager(
            this,
            1,
            false,
            resources.displayMetrics.heightPixels * 25
        )
        binding.searchResultsRecyclerView.layoutManager = layoutManager
        binding.searchResultsRecyclerView.adapter = adapter
        adapter.blocks = blocksList
        adapter.shouldCheckViewsOnTop = false
        adapter.shouldCheckViewsOnBottom = true
        adapter.screenHeight = resources.displayMetrics.heightPixels
        adapter.onProjectClick = {
            ProjectFinalActivity.start(this, it?.id)
        }
        // An actor click does not navigate; it clears the results and empties the search box.
        adapter.onActorClick = {
            blocksList?.clear()
            adapter.notifyDataSetChanged()
            binding.searchEditText.setText("")
        }
        adapter.onVideoClick = {
            VideoPlayerActivity.playVOD(
                this,
                it?.id,
                getString(R.string.episode_number, it?.episodeNumber),
                projectId = it?.programId,
                previewImage = it?.image_internal ?: it?.image
            )
        }

        // Page requests reuse the current text in the box, with the projects flag 1 and the episodes
        // flag 0.
        adapter.paginateSearchProject = { pageNumber ->
            viewModel.search(binding.searchEditText.text.toString(), pageNumber, projects = 1, episodes = 0)
        }
        // Same as above, but with the episodes flag 1 and the projects flag 0 instead.
        adapter.paginateSearchEpisode = { pageNumber ->
            viewModel.search(binding.searchEditText.text.toString(), pageNumber, episodes = 1, projects = 0)
        }
    }

    private fun setupConnectionCallbacks() {
        connectionManager.isConnected().observe(this, Observer {
            // Only recovery is handled here. A lost connection by itself does not show the
            // placeholder; only a CONNECTION_ERROR request error does.
            if (it) {
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.contentContainer.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setupViewModelCallbacks() {
        viewModel.requestError.observe(this, Observer {
            // Errors are told apart by their type string, and every type except CONNECTION_ERROR
            // only shows a toast.
            if (it.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else
                showToast(getString(R.string.request_error))
        })

        viewModel.blocks.observe(this, Observer {
            // Each emission logs a search-result analytics event and replaces the whole result
            // list.
            firebaseAnalyticsManager.searchResultEvent()
            blocksList?.clear()
            blocksList?.addAll(it)
            adapter.notifyDataSetChanged()
        })

        viewModel.projectPagingList.observe(this, Observer {
            paginateResult(it, 0)
        })

        viewModel.episodePagingList.observe(this, Observer {
            paginateResult(it, 1)
        })

        viewModel.emptyResult.observe(this, Observer {
            if (it) {
                // The message uses the query value held at the moment emptyResult emits.
                findViewById<AppCompatTextView>(R.id.noResultText).text = getString(R.string.no_results_for, viewModel.searchQuery.value)
                findViewById<LinearLayoutCompat>(R.id.noResultLayout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayoutCompat>(R.id.noResultLayout).visibility = View.GONE
            }
        })
    }

    // type 0 appends to the programs block, type 1 to the episodes block
    private fun paginateResult(pageItems: ArrayList<ProjectEntity>, type: Int) {
        // Any type other than 0 or 1 keeps this default, and the else branch below also treats it
        // as programs.
        var blockType = "projects_solid_list"
        when (type) {
            0 -> {
                blockType = "projects_solid_list"
            }
            1 -> {
                blockType = "episodes_solid_list"
            }
        }
        // A page that arrives after the results were cleared finds no block of blockType and is
        // dropped.
        adapter.blocks?.firstOrNull {
            it.type == blockType
        }?.let { block ->
            val startSize = block.items?.size
            block.items?.addAll(pageItems)
            // The page counter advances once per appended page, and only when the block has a
            // paginationObject.
            block.paginationObject?.let { counters -> counters.page++ }
            if (type == 1) {
                adapter.updatePaginatedEpisodes(startSize, pageItems.size)
            } else {
                adapter.updatePaginatedPrograms(startSize, pageItems.size)

            }
        }
    }
}
