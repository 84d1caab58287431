/*
 * Renders genre items and highlights the one whose id equals selectedGenreId. bind reads the genre
 * at adapterPosition and subscribes clicks on the parent view to onItemClick. It then sets a bold
 * font and white text for the match, and a medium font with regent gray text otherwise. Changing
 * selectedGenreId alone does not redraw any rows, which are restyled only on their next bind.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.GenresItemBinding
import com.dorrovel.model.entites.GenreEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class GenresAdapter : RecyclerView.Adapter<GenresAdapter.GenresViewHolder>() {


  /**
   * Each genre's id is compared against this value, so when it is null, a row whose genre or id is
   * null is styled as selected.
   */
  var selectedGenreId: String? = null
  var onItemClick: ((Int) -> Unit)? = null


  var genres: ArrayList<GenreEntity>? = null

  inner class GenresViewHolder(private val binding: GenresItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {
      // get throws if adapterPosition falls outside genres, while a null list yields a null genre.
      val genre = genres?.get(adapterPosition)
      binding.genreItemParentView.clicks().observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          onItemClick?.invoke(adapterPosition)
        }
      binding.genre = genre
      binding.genreItemTitleView.typeface = ResourcesCompat.getFont(
        binding.genreItemParentView.context,
        if (genre?.id == selectedGenreId) {
          R.font.futura_arabic_bold
        } else {
          R.font.futura_arabic_medium
        }
      )
      binding.genreItemTitleView.setTextColor(
        ContextCompat.getColor(
          binding.genreItemParentView.context,
          if (genre?.id == selectedGenreId) {
            R.color.white
          } else {
            R.color.regent_gray
          }
        )
      )
      binding.executePendingBindings()
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): GenresViewHolder = GenresViewHolder(
    GenresItemBinding.inflate(
      LayoutInflater.from(
        parent.context
      )
    )
  )

  override fun onBindViewHolder(holder: GenresViewHolder, position: Int) {
    holder.bind()
  }

  override fun getItemCount(): Int = genres?.size ?: 0


}
