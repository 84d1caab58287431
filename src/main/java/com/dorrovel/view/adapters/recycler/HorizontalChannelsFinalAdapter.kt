/*
 * A RecyclerView adapter for a horizontal row of channel cards without a selected-channel state.
 * Each bind passes the channel to the holder. The holder scales the card on focus change and
 * reports the focused adapter position, not the channel itself. Card clicks reach onItemClick on
 * the main thread with the position captured at bind time. A null channels list gives zero items.
 */
package com.dorrovel.view.adapters.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.HorizontalChannelFinalItemBinding
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class HorizontalChannelsFinalAdapter :
    RecyclerView.Adapter<HorizontalChannelsFinalAdapter.ChannelViewHolder>() {

    var channels: List<ChannelEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    /**
     * Receives adapterPosition, which is -1 (RecyclerView.NO_POSITION) when the holder has no
     * current adapter position, so callers must range-check it before indexing channels.
     */
    var onChannelFocused: ((position: Int) -> Unit)? = null

    inner class ChannelViewHolder(
        private val binding: HorizontalChannelFinalItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(channelEntity: ChannelEntity?) {
            binding.horizontalChannelItemParentView.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    onChannelFocused?.invoke(adapterPosition)
                }
                view.scaleAccordingToFocus(hasFocus)
            }
            binding.channel = channelEntity
            // Applies the new channel immediately, so a recycled card is not drawn with stale
            // data.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = HorizontalChannelFinalItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            )
        )
        return ChannelViewHolder(binding)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // Uses get, so channels must be non-null and hold at least position + 1 items whenever
        // getItemCount reports them.
        holder.bind(
            /* channelEntity = */ channels?.get(position)
        )
        holder.itemView
            .findViewById<MaterialCardView>(R.id.horizontalChannelItemParentView)
            .clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                onItemClick?.invoke(position)
            }
    }

    /**
     * Zero when channels is null, so nothing is bound until a list is assigned.
     */
    override fun getItemCount(): Int = channels?.size ?: 0
}
