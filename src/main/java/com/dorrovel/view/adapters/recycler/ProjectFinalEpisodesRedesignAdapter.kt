/*
 * Shows redesigned episode rows. Each row loads the episode image with Glide and writes the
 * number, title, duration, release date and description straight into text views. Unlike the
 * index-by-adapterPosition approach, the position comes from `onBindViewHolder` and is held by the
 * click lambda. Clicks are observed on the main thread and sent to `onItemClick`. With `episodes`
 * null there are zero rows.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.ProjectFinalEpisodeRedesignItemBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.glide.GlideApp
import io.reactivex.android.schedulers.AndroidSchedulers

class ProjectFinalEpisodesRedesignAdapter :
    RecyclerView.Adapter<ProjectFinalEpisodesRedesignAdapter.ProjectFinalEpisodesRedesignViewHolder>() {

    inner class ProjectFinalEpisodesRedesignViewHolder(val binding: ProjectFinalEpisodeRedesignItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Takes the context from the inflated row, so the adapter needs no Context of its own.
            val context = binding.root.context
            // `get` throws for an out-of-range position. Only a null list or null element skips
            // filling, which leaves the row's previous contents in place.
            episodes?.get(position)?.let { episode ->
                GlideApp.with(context)
                    .load(episode.image)
                    .into(binding.imageViewEpisode)
                binding.textViewEpisodeNumber.text =
                    context.getString(R.string.episode_number_dot, episode.episodeNumber)
                binding.textViewTitle.text = episode.title
                // A null duration sets the text to null, which empties the view.
                binding.textViewDuration.text = episode.duration?.formatted()
                binding.textViewReleaseDate.text = episode.releaseDateStringFromPublish
                binding.textViewDescription.text = episode.description
            }
            // Reports the position this row was bound with, not its current adapter position,
            // until it is bound again.
            binding.root.clicks()
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onItemClick?.invoke(position)
                }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProjectFinalEpisodesRedesignViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        val binding = ProjectFinalEpisodeRedesignItemBinding.inflate(inflater, parent, false)
        return ProjectFinalEpisodesRedesignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProjectFinalEpisodesRedesignViewHolder, position: Int) {
        holder.bind(position)
    }

    var episodes: ArrayList<ProjectEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    override fun getItemCount() = episodes?.size ?: 0

}
