/*
 * Lists seasons on a project page. Each row is labelled with its title for audio projects and with
 * a formatted season number otherwise, and the selected row is colored. Clicks report the row
 * position through onItemClick. projectType and selectedSeasonId are read only at bind time.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.SeasonNumberItemProjectFinalBinding
import com.dorrovel.model.entites.SeasonEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class SeasonsProjectFinalAdapter : RecyclerView.Adapter<SeasonsProjectFinalAdapter.SeasonsProjectFinalViewHolder>() {

    var seasons: ArrayList<SeasonEntity>? = null
    var selectedSeasonId: String? = null
    /**
     * Only the exact value "audio" switches the labels to season titles.
     */
    var projectType: String? =  null
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonsProjectFinalViewHolder {
        // Passing the parent with attachToRoot false applies the item's own layout params without
        // adding it to the parent yet.
        return SeasonsProjectFinalViewHolder(SeasonNumberItemProjectFinalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SeasonsProjectFinalViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return seasons?.size ?: 0
    }

    inner class SeasonsProjectFinalViewHolder(private val binding: SeasonNumberItemProjectFinalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val seasonInfo = seasons?.get(adapterPosition)
            binding.root
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onItemClick?.invoke(adapterPosition)
                }
            binding.season = seasonInfo
            // For other types, a season whose order is 2 is formatted through season_count with 2.
            binding.textViewSeasonCount.text = if (projectType == "audio") seasonInfo?.title else {
                binding.root.context.getString(R.string.season_count, seasonInfo?.order)
            }
            // candlelight marks the season whose id equals selectedSeasonId and gallery marks the
            // rest. Two null ids also match.
            binding.textViewSeasonCount.setTextColor(ContextCompat.getColor(binding.root.context, if(seasonInfo?.id == selectedSeasonId) R.color.candlelight else R.color.gallery))
        }
    }

}
