/*
 * Shows channels as focusable cards, marking and focusing the one whose id equals currentChannelId
 * and reporting focus and clicks by position. onBindViewHolder hands the entity to the holder's
 * bind, which sets the selected flag, records the matching position and requests focus; it then
 * subscribes to the card's focus and click streams. Gained focus goes out through focusObservable
 * and clicks go to onItemClick. The selection is worked out at bind time, so channels and
 * currentChannelId must be set before items are bound or rebound.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.dorrovel.R
import com.dorrovel.databinding.ItemPlayerChannelBinding
import com.dorrovel.model.entites.ChannelEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class PlayerChannelsAdapter: RecyclerView.Adapter<PlayerChannelsAdapter.ChannelViewHolder>() {
    var channels: List<ChannelEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    /**
     * Written only from bind when a bound item matches currentChannelId, so it stays 0 until the
     * matching card is bound.
     */
    var currentSelectedItemPosition: Int  = 0

    var currentChannelId: String? = null

    /**
     * Emits the bound position of each card that gains focus; losing focus emits nothing.
     */
    var focusObservable: PublishSubject<Int>  = PublishSubject.create()

    inner class ChannelViewHolder(private val binding: ItemPlayerChannelBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(channelEntity: ChannelEntity?){
            binding.channel = channelEntity
            // Kotlin compares with equals, so when currentChannelId is null a null entity or an
            // entity with a null id also counts as selected.
            binding.isSelected = currentChannelId == channelEntity?.id
            if (currentChannelId == channelEntity?.id){
                currentSelectedItemPosition = adapterPosition
            }
            if (currentChannelId == channelEntity?.id){
                // Focus is requested while binding, so the matching card takes focus when it is
                // bound, not when currentChannelId is assigned.
                binding.horizontalChannelItemParentView.requestFocus()
            }
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = ItemPlayerChannelBinding.inflate(LayoutInflater.from(parent.context))
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list gives zero items, so onBindViewHolder is never called and get cannot be
        // reached with a null list.
        return channels?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels?.get(position))
        holder.itemView.findViewById<MaterialCardView>(R.id.horizontalChannelItemParentView).focusChanges().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {hasFocus ->
            if (hasFocus){
                // Emits the position passed to this bind, an index into channels.
                focusObservable.onNext(position)
            }
        })

        holder.itemView.findViewById<MaterialCardView>(R.id.horizontalChannelItemParentView).clicks().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            onItemClick?.invoke(position)
        })
    }
}
