/*
 * Shows episode search results as focusable rows built from the videos list of ProjectEntity. Each
 * bind looks up its item by adapter position, fills the binding and title, and attaches click and
 * focus listeners that report back through onItemClick and focusListener. The list is read only at
 * bind time, so the owner must notify the adapter after replacing videos.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.ItemSearchResultEpisodeBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchEpisodesAdapter(val context: Context) :
    RecyclerView.Adapter<SearchEpisodesAdapter.SearchEpisodeViewHolder>() {

    /**
     * Called on focus changes of rows among the last six positions; the threshold is computed in
     * bind.
     */
    var focusListener: (() -> Unit)? = null
    var videos: List<ProjectEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchEpisodeViewHolder {
        // Inflated without a parent, so layout params declared on the item's root are not applied.
        val binding = ItemSearchResultEpisodeBinding.inflate(LayoutInflater.from(parent.context))
        return SearchEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchEpisodeViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return videos?.size ?: 0
    }

    inner class SearchEpisodeViewHolder(val binding: ItemSearchResultEpisodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // getOrNull yields null for a position outside the list, and the bindings below then
            // receive null values instead of throwing.
            val episodeInfo = videos?.getOrNull(adapterPosition)
            binding.episode = episodeInfo

            binding.titleTextView.text = context.getString(
                R.string.episode_title_and_number,
                episodeInfo?.episodeNumber,
                episodeInfo?.title
            )

            //hide dot separator
            binding.dotSeparator.visibility =
                if (episodeInfo?.duration?.formatted().isNullOrBlank() || episodeInfo?.releaseDateStringFromPublish.isNullOrBlank()) View.GONE else View.VISIBLE

            binding.verticalProgramItemParentView
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The position is read when the click arrives, not when the row was bound.
                    onItemClick?.invoke(adapterPosition)
                }

            // With 20 videos the threshold is 14, so focus changes on positions 14 to 19 fire
            // focusListener. With a null list the threshold is -1 and every row fires it. It fires
            // on both gaining and losing focus.
            binding.verticalProgramItemParentView.setOnFocusChangeListener { view, hasFocus ->
                if (adapterPosition >= (videos?.size?.minus(6) ?: -1)) focusListener?.invoke()

                view.scaleAccordingToFocus(hasFocus)
                // The else branch resets the background on blur, because recycled views keep their
                // last color.
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (hasFocus) R.color.black_shark else R.color.transparent
                    )
                )
            }
            // Applies the binding variables now instead of on the next frame, so the row is
            // complete before layout.
            binding.executePendingBindings()
        }
    }
}
