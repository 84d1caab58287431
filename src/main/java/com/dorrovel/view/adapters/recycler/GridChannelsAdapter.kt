/*
 * Displays channels as a grid of logo cards and loads each channel's small logo through Glide with
 * a transparent placeholder. The card whose id matches selectedChannel's id is marked by showing
 * selectedView. Cards scale with focus through scaleAccordingToFocus. Clicks pass the channel at
 * the bound position to onItemClick.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.GridChannelItemBinding
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class GridChannelsAdapter : RecyclerView.Adapter<GridChannelsAdapter.ChannelViewHolder>() {
    /**
     * Compared by id in bind, so a different instance with the same id still counts as selected.
     */
    var selectedChannel: ChannelEntity? = null

    var onItemClick: ((ChannelEntity?) -> Unit)? = null
    var channels: List<ChannelEntity>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelViewHolder {
        val gridChannelItemBinding = GridChannelItemBinding.inflate(LayoutInflater.from(parent.context))
        return ChannelViewHolder(gridChannelItemBinding)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels?.get(position))
        // The position is captured at bind time, so a click delivers whatever entity sits at that
        // index in channels when the click happens.
        holder.itemView
            .findViewById<MaterialCardView>(R.id.horizontalChannelItemParentView).clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                onItemClick?.invoke(channels?.get(position))
            })
    }

    inner class ChannelViewHolder(private val binding: GridChannelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(channelEntity: ChannelEntity?) {
            // With no selected channel, selectedView is hidden.
            selectedChannel?.let {
                // For example, if the selected id matches this card's id, selectedView becomes
                // VISIBLE; any other id hides it with GONE.
                if (it.id == channelEntity?.id) {
                    binding.selectedView.visibility = VISIBLE
                } else {
                    binding.selectedView.visibility = GONE
                }
            } ?: run { binding.selectedView.visibility = GONE }
            // The listener is set again on every bind, so a recycled card keeps a single focus
            // listener.
            binding.horizontalChannelItemParentView.setOnFocusChangeListener { v, hasFocus ->
                v.scaleAccordingToFocus(hasFocus)
            }
            // The transparent placeholder shows while the small logo loads.
            GlideApp
                .with(binding.root.context)
                .load(channelEntity?.logo?.small)
                .placeholder(R.color.transparent)
                .into(binding.imageViewChannel)
            binding.executePendingBindings()
        }
    }

    /**
     * There are zero cells while channels is null.
     */
    override fun getItemCount(): Int = channels?.size ?: 0
}
