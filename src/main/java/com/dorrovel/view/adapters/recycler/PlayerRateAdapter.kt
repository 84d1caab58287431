/*
 * Shows playback rate options and runs each option's own clickAction when its row is clicked. The
 * adapter has no click callback of its own, so each RateEntity carries its handler. A null
 * rateOptions list gives zero rows.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.PlayerRateItemBinding
import com.dorrovel.model.RateEntity

import io.reactivex.android.schedulers.AndroidSchedulers

class PlayerRateAdapter: RecyclerView.Adapter<PlayerRateAdapter.RateViewHolder>() {
    var rateOptions: ArrayList<RateEntity>? = null

    inner class RateViewHolder(private val binding: PlayerRateItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(rateEntity: RateEntity?){
            binding.rateEntity = rateEntity
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        val binding = PlayerRateItemBinding.inflate(LayoutInflater.from(parent.context))
        return RateViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return rateOptions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        // Read once and captured by the click handler, so a click runs the action of the entity
        // bound here.
        val rateEntity = rateOptions?.get(position)
        holder.bind(rateEntity)
        holder.itemView.findViewById<ConstraintLayout>(R.id.rateItemParentView).clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
           // A null entity or a null clickAction makes the click do nothing.
           rateEntity?.clickAction?.invoke()
        }
    }
}
