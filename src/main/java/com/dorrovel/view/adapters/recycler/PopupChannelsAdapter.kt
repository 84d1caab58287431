/*
 * Lists channels in a popup and reports a clicked item's position to onItemClick. Unlike the other
 * adapters, the click subscription is made inside the holder's bind, and it reads adapterPosition
 * when the click happens. channels must be set by the caller; while it is null the list is empty.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.ChannelPopupItemBinding
import com.dorrovel.model.entites.ChannelEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class PopupChannelsAdapter(private val context: Context): RecyclerView.Adapter<PopupChannelsAdapter.ChannelViewHolder>(){
    var onItemClick: ((Int) -> Unit)? = null
    inner class ChannelViewHolder(private val binding: ChannelPopupItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(channel: ChannelEntity?){
            binding.popupChannelItemParentView.clicks().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                onItemClick?.invoke(adapterPosition)
            })
            binding.channel = channel
            binding.executePendingBindings()
        }
    }


    /**
     * Set by the caller; a null value gives zero items.
     */
    var channels: List<ChannelEntity>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = ChannelPopupItemBinding.inflate(LayoutInflater.from(parent.context))
        return ChannelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels?.get(position))
    }

    override fun getItemCount(): Int {
        return channels?.size ?: 0
    }

}
