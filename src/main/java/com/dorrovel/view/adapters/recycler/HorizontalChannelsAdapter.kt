/*
 * A RecyclerView adapter that shows a horizontal row of channel cards and reports focus and clicks
 * back to its owner. Each bind passes the channel at that position to the view holder. The holder
 * marks the card whose id matches selectedChannel, requests focus for it and reports it. A focus
 * listener scales the card and reports the focused channel. Clicks on the card are delivered on
 * the main thread to onItemClick with the bound position. A null channels list means an empty row.
 */
package com.dorrovel.view.adapters.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.HorizontalChannelItemBinding
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class HorizontalChannelsAdapter(
    private val context: Context,
) : RecyclerView.Adapter<HorizontalChannelsAdapter.ChannelViewHolder>() {

    var channels: List<ChannelEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    var onChannelFocused: ((channel: ChannelEntity?) -> Unit)? = null

    /**
     * Compared with each bound channel by id, not by reference; while it is null, bind leaves the
     * binding's selected flag unassigned.
     */
    var selectedChannel: ChannelEntity? = null

    inner class ChannelViewHolder(
        private val binding: HorizontalChannelItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(channelEntity: ChannelEntity?) {
            // Example: with selectedChannel id 5, binding the channel with id 5 sets isSelected
            // true, requests focus and passes selectedChannel to onChannelFocused; any other id
            // only sets the flag false.
            selectedChannel?.let { channel ->
                val isSelected = channel.id == channelEntity?.id
                binding.isSelected = isSelected
                if (isSelected) {
                    binding.horizontalChannelItemParentView.requestFocus()
                    onChannelFocused?.invoke(channel)
                }
            }
            binding.horizontalChannelItemParentView.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // getOrNull yields null rather than throwing when adapterPosition is -1 (no
                    // position) or past the end of the list.
                    onChannelFocused?.invoke(channels?.getOrNull(adapterPosition))
                }
                view.scaleAccordingToFocus(hasFocus)
            }
            // executePendingBindings applies the new channel at once, so a recycled card does not
            // show the previous channel for a frame.
            binding.channel = channelEntity
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = HorizontalChannelItemBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
        )
        return ChannelViewHolder(
            /* binding = */ binding
        )
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(
            /* channelEntity = */ channels?.get(position)
        )
        // The card's click stream is observed on the main thread and reports the position captured
        // at this bind.
        holder.itemView
            .findViewById<MaterialCardView>(R.id.horizontalChannelItemParentView)
            .clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                onItemClick?.invoke(position)
            }
    }

    override fun getItemCount(): Int = channels?.size ?: 0
}
