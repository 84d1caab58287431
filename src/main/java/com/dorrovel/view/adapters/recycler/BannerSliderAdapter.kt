/*
 * Endless banner carousel: whenever banners exist, the adapter reports Int.MAX_VALUE items and
 * maps every adapter position onto a real banner by taking the remainder with realItemCount. Each
 * bind subscribes to focus changes and clicks. Gaining focus makes the item fully opaque and
 * publishes the real index through focusObservable, while losing focus dims it to 30%. Clicks pass
 * the real index to onItemClick. Counts are computed on demand, so the adapter must be notified
 * after banners change.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.dorrovel.databinding.BannerSliderItemBinding
import com.dorrovel.model.entites.BannerEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class BannerSliderAdapter(val context: Context): RecyclerView.Adapter<BannerSliderAdapter.BannerViewHolder>() {

    var banners : List<BannerEntity>? = null
    var onItemClick: ((position: Int) -> Unit?)? = null

    var focusObservable: PublishSubject<Int> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerSliderItemBinding.inflate(LayoutInflater.from(parent.context))
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With 3 banners, position 7 binds banner 7 % 3 = 1; realItemCount is nonzero here because
        // getItemCount reports no items when it is zero.
        holder.bind(banners?.getOrNull(position % realItemCount))
    }

    // Endless slider: adapter positions wrap around the real banner count
    override fun getItemCount(): Int {
        return if (realItemCount == 0) 0 else Int.MAX_VALUE
    }

    inner class BannerViewHolder(private val binding: BannerSliderItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(bannerEntity: BannerEntity?) {
            binding.bannerItemParentView.focusChanges().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        if(it){
                            binding.bannerItemParentView.alpha = 1f
                            // Adapter position 10 with 4 banners publishes 2, so listeners see
                            // real banner indices, not virtual positions.
                            focusObservable.onNext(adapterPosition.rem(realItemCount))
                        }else{
                            binding.bannerItemParentView.alpha = .3f
                        }
                    }
                )

            binding.bannerItemParentView.clicks().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {onItemClick?.invoke(adapterPosition.rem(realItemCount))}
                )
            binding.banner = bannerEntity
            binding.executePendingBindings()
        }
    }

    /**
     * Recomputed from banners on every read, so it follows reassignments of the list.
     */
    val realItemCount: Int
        get() {
            return banners?.size ?: 0
        }

}
