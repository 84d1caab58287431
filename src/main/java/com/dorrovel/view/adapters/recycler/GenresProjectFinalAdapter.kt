/*
 * Shows a read-only list of genre names, one text row per genre, with no selection, focus or click
 * handling. Rows are inflated against the parent without being attached, and there are zero rows
 * until genres is set.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.databinding.GenresFinalProjectItemBinding
import com.dorrovel.model.entites.GenreEntity

class GenresProjectFinalAdapter : RecyclerView.Adapter<GenresProjectFinalAdapter.GenresProjectFinalViewHolder>() {

    var genres: ArrayList<GenreEntity>? = null

    inner class GenresProjectFinalViewHolder(val binding: GenresFinalProjectItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the name at the given index. If genres is null the text is left as the recycled
         * view had it.
         */
        fun bind(position: Int){
            binding.apply {
                genres?.let {
                    textViewGenre.text = it[position].name
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenresProjectFinalViewHolder {
        val binding = GenresFinalProjectItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GenresProjectFinalViewHolder(binding)
    }

    /**
     * There are zero rows while genres is null.
     */
    override fun getItemCount(): Int = genres?.size ?: 0

    override fun onBindViewHolder(holder: GenresProjectFinalViewHolder, position: Int) {
        holder.bind(position)
    }

}
