/*
 * Renders genres as focusable rows that show each genre's name and highlight the row whose id
 * equals selectedGenreId, using gallery text and a candlelight selectedView background; other rows
 * get grey_manatee text and a transparent background. Focus changes give an unselected row the
 * selected look only while it holds focus. The selected row keeps its look whatever its focus.
 * Clicks are reported through onItemClick as the row's adapter position rather than as the genre.
 * Callers set genres and selectedGenreId, and rows only pick up new values when they are bound
 * again.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.GenresForChannelsItemBinding
import com.dorrovel.model.entites.GenreEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class GenresForChannelsAdapter : RecyclerView.Adapter<GenresForChannelsAdapter.GenresViewHolder>() {

    /**
     * Read at bind time for the initial colors and again inside the focus listener each time focus
     * changes.
     */
    var selectedGenreId: String? = null
    /**
     * Receives the clicked row's adapter position, not the genre, so the caller looks the genre up
     * in genres itself.
     */
    var onItemClick: ((Int) -> Unit)? = null
    var genres: ArrayList<GenreEntity>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenresViewHolder {
        val genresBinding = GenresForChannelsItemBinding.inflate(LayoutInflater.from(parent.context))
        return GenresViewHolder(genresBinding)
    }

    /**
     * There are zero rows while genres is null.
     */
    override fun getItemCount(): Int = genres?.size ?: 0

    override fun onBindViewHolder(holder: GenresViewHolder, position: Int) {
        // bind takes no position and reads the holder's adapterPosition instead.
        holder.bind()
    }

    inner class GenresViewHolder(val binding: GenresForChannelsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // When genres is null, genre is null and the title is set to null text.
            val genre = genres?.get(adapterPosition)
            binding.apply {
                genreItemParentView
                    .apply {
                        // The position is read when the click arrives, so it reflects where the
                        // holder sits at that moment rather than at bind time.
                        clicks()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                onItemClick?.invoke(adapterPosition)
                            }
                    }
                genreItemTitleView.text = genre?.name
                // For example, an unselected row turns gallery and candlelight when it gains focus
                // and goes back to grey_manatee and transparent when it loses focus.
                binding.genreItemParentView.setOnFocusChangeListener { view, hasFocus ->
                        if ( genre?.id == selectedGenreId){
                            return@setOnFocusChangeListener
                        }
                        if (hasFocus) {
                            binding.genreItemTitleView.setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.gallery
                                )
                            )
                            binding.selectedView.background = ContextCompat.getDrawable(binding.root.context, R.color.candlelight)
                        } else {
                            binding.genreItemTitleView.setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.grey_manatee
                                )
                            )
                            binding.selectedView
                                .background = ContextCompat
                                .getDrawable(binding.root.context, R.color.transparent)
                        }
                    }
                // Sets the starting text color from the selection state alone, before any focus
                // change.
                genreItemParentView
                    .apply {
                        binding.genreItemTitleView
                            .setTextColor(
                                ContextCompat
                                    .getColor(
                                        context,
                                        if (genre?.id == selectedGenreId) R.color.gallery else R.color.grey_manatee
                                    )
                            )
                    }
                // A null genre id matches a null selectedGenreId and shows as selected.
                binding.selectedView.background = if(genre?.id == selectedGenreId){
                    ContextCompat.getDrawable(binding.root.context, R.color.candlelight)
                }else{
                    ContextCompat.getDrawable(binding.root.context, R.color.transparent)
                }
                // Evaluates pending data-binding expressions now rather than on the next frame.
                executePendingBindings()
            }
        }

    }
}
