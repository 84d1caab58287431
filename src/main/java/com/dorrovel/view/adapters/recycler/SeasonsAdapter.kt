/*
 * Shows one row per season, marks the selected season by text color, and shows a divider only
 * under the focused row. Clicks report the row position through onItemClick. Changes to the list
 * or the selection show up only when rows are rebound.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.SeasonNumberItemBinding
import com.dorrovel.model.entites.SeasonEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class SeasonsAdapter : RecyclerView.Adapter<SeasonsAdapter.SeasonViewHolder>() {

    var seasons: ArrayList<SeasonEntity>? = null
    /**
     * Compared with each season's id in bind. If both are null, a season without an id counts as
     * selected.
     */
    var selectedSeasonId: String? = null
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        return SeasonViewHolder(SeasonNumberItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return seasons?.size ?: 0
    }

    inner class SeasonViewHolder(private val binding: SeasonNumberItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Unlike the search adapter, get throws for a position outside a non-null list.
            val seasonInfo = seasons?.get(adapterPosition)
            binding.root
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onItemClick?.invoke(adapterPosition)
                }
            binding.season = seasonInfo
            binding.seasonContainer.setOnFocusChangeListener { _, hasFocus ->
                binding.seasonItemDividerView.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
            }
            // Sets the divider from the current focus once, because the listener above reacts only
            // to later focus changes and a recycled row may keep the previous state.
            binding.seasonItemDividerView.visibility = if (binding.seasonContainer.hasFocus()) View.VISIBLE else View.INVISIBLE
            // White marks the selected season and regent_gray marks every other one.
            binding.seasonItemTitleView.setTextColor(ContextCompat.getColor(binding.root.context, if(seasonInfo?.id == selectedSeasonId) R.color.white else R.color.regent_gray))
            binding.executePendingBindings()
        }
    }

}
