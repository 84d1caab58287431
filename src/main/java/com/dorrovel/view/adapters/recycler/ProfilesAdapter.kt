/*
 * Shows profiles as cards, each filled from `profiles` by its adapter position, and asks for focus
 * on the card whose id matches `currentSelectedProfileId`. The caller sets `profiles`, the
 * selected id and `onItemClick`. Clicks on a card are observed on the main thread and passed back
 * as the row's position. While `profiles` is null the list has zero rows.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.ProfileItemBinding
import com.dorrovel.model.entites.ProfileEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class ProfilesAdapter(val context: Context) :
    RecyclerView.Adapter<ProfilesAdapter.ProfilesViewHolder>() {

    inner class ProfilesViewHolder(val binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // `getOrNull` turns an out-of-range position or a null list into a null profile
            // instead of an exception.
            val profile = profiles?.getOrNull(adapterPosition)
            binding.profile = profile
            // If the profile is null and no id is selected, null == null makes this true.
            val isSelected = profile?.id == currentSelectedProfileId
            if (isSelected) binding.profileItemCardView.requestFocus()
            binding.profileItemName.text = profile?.title
            context.run {
                binding.profileItemCardView
                    .clicks()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onItemClick?.invoke(adapterPosition) }
            }
            // Applies the `binding.profile` change at once rather than on the next frame, so a
            // recycled card does not briefly show the old profile.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProfileItemBinding.inflate(inflater)
        return ProfilesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfilesViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Plain fields with no setters, so assigning them does not refresh the list and the caller
     * must notify the adapter.
     */
    var profiles: List<ProfileEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    var currentSelectedProfileId: Int? = null

    override fun getItemCount() = profiles?.size ?: 0
}
