/*
 * Feeds a ranked list of video cards to a RecyclerView, with placeholder rows until videos is set.
 * onBindViewHolder delegates to the holder's bindView, which uses the holder's own adapter
 * position to pick the entry. It attaches a throttled click stream and a focus listener to the
 * card, then pushes the entry and its rank into the data binding. Both click and focus report only
 * the integer position, so the caller looks up the item itself.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.ItemMostWatchedVideoBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import com.dorrovel.view.adapters.binder.IBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class TopWatchedVideosAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var videos: ArrayList<ProjectEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null
    var onItemFocused: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TopWatchedVideoHolder(
            ItemMostWatchedVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    // Shows 10 items until the list is set
    override fun getItemCount(): Int = videos?.size ?: 10

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IBinder)
            holder.bindView()
    }

    inner class TopWatchedVideoHolder(
        private val binding: ItemMostWatchedVideoBinding,
    ) : RecyclerView.ViewHolder(binding.root), IBinder {

        override fun bindView() {
            // throttleFirst passes the first click and drops any others that arrive within the
            // next 750 ms.
            binding
                .imageCardView
                .clicks()
                .throttleFirst(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onItemClick?.invoke(adapterPosition)
                }

            // Scaling follows both gaining and losing focus, but only a gain triggers
            // onItemFocused.
            binding.imageCardView.setOnFocusChangeListener { view, hasFocus ->
                view.scaleAccordingToFocus(hasFocus)
                if (hasFocus)
                    onItemFocused?.invoke(adapterPosition)
            }

            // This is null for placeholder rows, since getOrNull returns null when videos is null
            // or the index is past its end.
            binding.project = videos?.getOrNull(adapterPosition)
            // For example, a row at position 2 is labelled "3".
            binding.position = (adapterPosition + 1).toString()
            binding.executePendingBindings()
        }

        override fun unbindView() {
        }

    }

}
