/*
 * Shows quality options as clickable rows and reports a clicked row's position to onItemClick.
 * Each bind gives the entity to the layout through data binding and requests focus for a row whose
 * isSelected is true, so the selected quality takes focus when it is drawn. qualities and
 * onItemClick are set by the caller. A null list shows nothing.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.PlayerQualityItemBinding
import com.dorrovel.model.QualityEntity

import io.reactivex.android.schedulers.AndroidSchedulers

class PlayerQualitiesAdapter: RecyclerView.Adapter<PlayerQualitiesAdapter.QualityViewHolder>() {
    var qualities: ArrayList<QualityEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null

    inner class QualityViewHolder(private val binding: PlayerQualityItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(quality: QualityEntity?){
            binding.quality = quality
            // Comparing with true treats a null entity or a null flag as not selected.
            if (quality?.isSelected == true){
                binding.qualityItemParentView.requestFocus()
            }
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityViewHolder {
        val binding = PlayerQualityItemBinding.inflate(LayoutInflater.from(parent.context))
        return QualityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return qualities?.size ?: 0
    }

    override fun onBindViewHolder(holder: QualityViewHolder, position: Int) {
        holder.bind(qualities?.get(position))
        // The handler uses the position given to this bind, an index into qualities.
        holder.itemView.findViewById<ConstraintLayout>(R.id.qualityItemParentView).clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            onItemClick?.invoke(position)
        }
    }
}
