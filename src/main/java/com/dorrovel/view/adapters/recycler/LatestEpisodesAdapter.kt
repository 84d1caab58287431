/*
 * Shows the latest episodes as focusable tiles, each titled from its episode number and title.
 * During bind, each holder reads its video from videos by adapterPosition and wires a click stream
 * that reports that position to onItemClick. On focus changes, a holder scales and recolors its
 * tile and reports the selection. It also signals focusListener when focus is near the end of the
 * list.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.ItemLatestEpisodeBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus

import io.reactivex.android.schedulers.AndroidSchedulers

class LatestEpisodesAdapter(val context: Context) :
    RecyclerView.Adapter<LatestEpisodesAdapter.LatestEpisodesViewHolder>() {

    var videos: List<ProjectEntity>? = null
    var focusListener: (() -> Unit)? = null
    var selectionFocusListener: ((Int) -> Unit)? = null
    var onItemClick: ((Int) -> Unit)? = null

    inner class LatestEpisodesViewHolder(val binding: ItemLatestEpisodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {

            // With no list, or with a position outside it, video is null, so the bound episode and
            // both title format arguments are null.
            videos?.getOrNull(adapterPosition).let { video ->
                binding.apply {
                    episode = video

                    titleTextView.text = context
                        .getString(
                            R.string.episode_title_and_number,
                            video?.episodeNumber,
                            video?.title
                        )

                    // The click handler reports adapterPosition at click time rather than the
                    // bind-time position, so it follows the item if the item moves.
                    verticalProgramItemParentView.clicks()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            onItemClick?.invoke(adapterPosition)
                        }
                }
            }

            binding.verticalProgramItemParentView.setOnFocusChangeListener { view, hasFocus ->

                // Focus within the last six items signals that more items should be loaded
                if (adapterPosition >= (videos?.let { it.size - 6 } ?: -1)) {
                    focusListener?.invoke()
                }

                if (hasFocus) selectionFocusListener?.invoke(adapterPosition)

                view.scaleAccordingToFocus(hasFocus)

                view.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (hasFocus) {
                            R.color.black_shark
                        } else {
                            R.color.transparent
                        }
                    )
                )
            }

            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            LatestEpisodesViewHolder {
        val binding = ItemLatestEpisodeBinding.inflate(LayoutInflater.from(parent.context))
        return LatestEpisodesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LatestEpisodesViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = videos?.size ?: 0

}
