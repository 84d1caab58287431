/*
 * Lists project episodes, with each row's `episode` binding variable set from `episodes` by
 * adapter position. Clicks on a row's parent view are observed on the main thread and passed to
 * `onItemClick` with the position at click time. The caller sets the list and callback, and
 * assigning them does not refresh the rows. A null list counts as zero items.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.ProjectFinalEpisodeItemBinding
import com.dorrovel.model.entites.ProjectEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class ProjectFinalEpisodesAdapter(val context: Context) :
    RecyclerView.Adapter<ProjectFinalEpisodesAdapter.ProjectFinalEpisodeViewHolder>() {

    inner class ProjectFinalEpisodeViewHolder(val binding: ProjectFinalEpisodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // `getOrNull` gives a null episode, not an exception, when the position is outside the
            // list or the list is null.
            binding.episode = episodes?.getOrNull(adapterPosition)
            context.run {
                binding.episodeParentView
                    .clicks()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onItemClick?.invoke(adapterPosition) }
            }
            // Pushes the new episode into the views immediately so a recycled row shows no stale
            // data.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProjectFinalEpisodeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProjectFinalEpisodeItemBinding.inflate(inflater)
        return ProjectFinalEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProjectFinalEpisodeViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Reads the list's size for the count, so changing it also needs a notify call on the adapter.
     */
    var episodes: ArrayList<ProjectEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    override fun getItemCount() = episodes?.size ?: 0

}
