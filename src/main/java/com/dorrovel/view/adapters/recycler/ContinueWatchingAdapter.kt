/*
 * Lists projects to resume watching, with click and focus callbacks keyed by position. Each
 * holder's bind reads its entry from videos by adapterPosition, so the list must be set before
 * binding, and an out-of-range position gives a null episode rather than an exception. Clicks run
 * onItemClick on the main thread. Gaining focus first reports the position to
 * selectionFocusListener, and every focus change then scales the view.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.ItemContinueWatchingBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import io.reactivex.android.schedulers.AndroidSchedulers

class ContinueWatchingAdapter(val context: Context) :
    RecyclerView.Adapter<ContinueWatchingAdapter.ContinueWatchingViewHolder>() {

    var onItemClick: ((Int) -> Unit)? = null
    var videos: List<ProjectEntity>? = null
    var selectionFocusListener: ((Int) -> Unit)? = null

    inner class ContinueWatchingViewHolder(val binding: ItemContinueWatchingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.episode = videos?.getOrNull(adapterPosition)
            binding.continueWatchingItemParentView.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onItemClick?.invoke(adapterPosition)
                }

            // b is the new focus state. The listener fires only when focus is gained, but
            // scaleAccordingToFocus runs on both gain and loss.
            binding.continueWatchingItemParentView.setOnFocusChangeListener { view, b ->
                if (b)
                    selectionFocusListener?.invoke(adapterPosition)
                view.scaleAccordingToFocus(b)
            }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContinueWatchingViewHolder {
        return ContinueWatchingViewHolder(
            ItemContinueWatchingBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun onBindViewHolder(holder: ContinueWatchingViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * A null list reports no rows.
     */
    override fun getItemCount(): Int = videos?.size ?: 0
}
