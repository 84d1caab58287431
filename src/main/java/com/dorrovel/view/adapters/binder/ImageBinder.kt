/*
 * Data-binding adapters that load images into ImageViews with Glide, each picking a URL from its
 * entity and a set of crop and placeholder flags. Most of them go through setImage, which adds a
 * fade-in transition, a placeholder or a transparent colour, one crop mode and an error drawable.
 * In most adapters a null entity skips the load and leaves the view as it was.
 */
package com.dorrovel.view.adapters.binder

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.GenericTransitionOptions
import com.dorrovel.R
import com.dorrovel.model.entites.AccountDataEntity
import com.dorrovel.model.entites.ActorEntity
import com.dorrovel.model.entites.BannerEntity
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.ProfileEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.glide.GlideApp

private fun setImage(view: ImageView,
                     imageUrl: String?,
                     needCenterCrop: Boolean? = false,
                     needCircleCrop: Boolean? = false,
                     needPlaceHolder: Boolean? = false,
                     needErrorImage: Boolean? = false,
                     placeHolder: Int = R.drawable.ic_norvirex_logo,
                     errorImage: Int = R.drawable.ic_norvirex_logo
){

    GlideApp.with(view.context)
            .load(imageUrl)
            .transition(GenericTransitionOptions.with(R.anim.animation_appear))
            .apply{
                // Without the placeholder flag a transparent colour is used, so the view shows
                // nothing until the image arrives.
                if (needPlaceHolder==true) placeholder(placeHolder)
                else placeholder(R.color.transparent)}
            .apply{
                // The flags are nullable and compared with true, so null counts as false.
                // centerCrop wins when both crop flags are true, and fitCenter applies when
                // neither is.
                if (needCenterCrop==true) centerCrop()
                else if (needCircleCrop == true) circleCrop()
                else fitCenter()
            }
            .apply{
                // The error drawable is set on every call, so a failed load shows the logo unless
                // the caller passes another drawable.
                error(errorImage)}
            .into(view)
}
/**
 * A null URL skips the load entirely.
 */
@BindingAdapter("glide")
fun setGlideImage(view: ImageView,imageUrl: String?)
{
    imageUrl?.let {
        setImage(view,imageUrl,false,false, false)
    }
}

@BindingAdapter("slideLogo")
fun setSlideLogoImage(view: ImageView, slide: BannerEntity)
{

        // Prefers the banner's own logo, then its program's logo, and treats empty strings as
        // missing. Alpha is reset to 1 on the load paths because the no-logo path sets it to 0.
        if (!slide.logo.isNullOrEmpty()) {
            view.alpha = 1f
            setImage(view, slide.logo, false, false, false)
        } else {

            if (!slide.program?.logo.isNullOrEmpty()) {
                view.alpha = 1f
                setImage(view, slide.program?.logo, false, false, false)

            } else{

                view.alpha = 0f

            }

        }

}




@BindingAdapter("channel")
fun setChannelBigImage(view: ImageView, channel: ChannelEntity?) {
    channel?.let {
        setImage(view, channel.logo?.full)
    }
}

@BindingAdapter("channelCover")
fun setChannelCoverImage(view: ImageView, channel: ChannelEntity?) {
    channel?.let {
        setImage(view, channel.cover?.full, true)
    }
}
/**
 * Only this small-logo variant shows the logo placeholder while loading; channelPopup loads the
 * same URL over a transparent placeholder.
 */
@BindingAdapter("channelSmallImage")
fun setChannelSmallImage(view: ImageView, channel: ChannelEntity?) {
    channel?.let {
        setImage(view, channel.logo?.small,false, false, true)
    }
}




@BindingAdapter("channelPopup")
fun setChannelPopup(view: ImageView, channel: ChannelEntity?) {
    channel?.let {
        setImage(view, channel.logo?.small,false, false, false)
    }
}



@BindingAdapter("projectHeader")
fun setProjectFinalHeaderImage(view: ImageView, project: ProjectEntity?) {
    project?.let {
        setImage(view, project.image, true)
    }
}
@BindingAdapter("projectLogo")
fun setProjectLogo(view: ImageView, project: ProjectEntity?) {
    project?.let {
        setImage(view, project.logo,false, false, true, true)
    }
}




@BindingAdapter("project")
fun setProjectItemImage(view: ImageView, project: ProjectEntity?) {
    project?.let {
//        attempt to retrieve image internal
        setImage(view, if (project.image_internal.isNullOrBlank()) project.image else project.image_internal, true, false, true)
    }
}

@BindingAdapter("verticalProject")
fun setVerticalProjectItemImage(view: ImageView, project: ProjectEntity?) {
    project?.let {
        // Loads portrait.orig, centre-cropped, while set3x4ProjectItemImage loads tvportrait.orig.
        setImage(view, project.allImages?.portrait?.orig, true, false, true)
    }
}

@BindingAdapter("project3x4")
fun set3x4ProjectItemImage(view: ImageView, project: ProjectEntity?) {
    project?.let {
        setImage(view, project.allImages?.tvportrait?.orig, true, false, true)
    }
}



@BindingAdapter("mostWatchedProject")
fun setMostWatchedItemImage(view: ImageView, project: ProjectEntity?) {
    project?.let {
        // Loads the same portrait URL as verticalProject but fits it instead of cropping.
        setImage(view, project.allImages?.portrait?.orig, false, false, true)
    }
}

@BindingAdapter("projectLogo")
fun setProjectItemLogoImage(view: ImageView, project: ProjectEntity?) {
    project?.let {
        setImage(view, project.logo,false, false, true, true)
    }
}

@BindingAdapter("episode")
fun setEpisodeItemImage(view: ImageView, episode: ProjectEntity?) {
    episode?.let {
//        attempt to retrieve image internal
        setImage(view, if (episode.image_internal.isNullOrBlank()) episode.image else episode.image_internal, true, false, true)
    }
}

@BindingAdapter("continueWatchingImage")
fun continueWatchingImage(view: ImageView, episode: ProjectEntity?) {
    episode?.let {
        setImage(view, episode.continueEntity?.cover,true,  false, true)
    }
}

@BindingAdapter("actor")
fun setActorItemImage(view: ImageView, actor: ActorEntity?) {
    actor?.let {
        // Takes the first non-null size in this order, ending with tiny. For example, with fullhd
        // null and orig set, orig is loaded.
        val sizePhoto = actor.image.fullhd ?: actor.image.orig ?: actor.image.single ?: actor.image.small
        setImage(view, sizePhoto ?: actor.image.tiny, false, true, true)
    }
}
@BindingAdapter("profile")
fun setProfileItemImage(view: ImageView, profileEntity: ProfileEntity?) {
    profileEntity?.let {
        // The default avatar serves only as the placeholder; the error image keeps the logo
        // default.
        setImage(view, profileEntity.logo, false, false, true, false, R.drawable.img_default_profile_avatar)
    }
}

@BindingAdapter("account")
fun setCurrentAccountImage(view: ImageView, accountDataEntity: AccountDataEntity?) {
    accountDataEntity?.let {
        // Circle-cropped, with the default avatar as both placeholder and error image.
        setImage(view, accountDataEntity.avatar, false, true, true, true, R.drawable.img_default_profile_avatar, R.drawable.img_default_profile_avatar)
        view.visibility = View.VISIBLE
    } ?: run{
        view.visibility = View.GONE
    }
}

// falls back to the program logo when the banner has none
@BindingAdapter("banner")
fun setBannerItemImage(view: ImageView, bannerEntity: BannerEntity?) {
    bannerEntity?.let {
        // Only a null logo falls back. An empty-string logo is passed on as it is, unlike in
        // setSlideLogoImage.
        setImage(view, (bannerEntity.logo ?: bannerEntity.program?.logo), false, false, false)
    }
}

@BindingAdapter("bannerFull")
fun setBannerBackgroundImage(view: ImageView, bannerEntity: BannerEntity?) {
    bannerEntity?.let {
        setImage(view, bannerEntity.poster, true, false, false)
    }
}

@BindingAdapter("labelImage")
fun setLabelImage(view: ImageView, imageUrl: String?)
{
    // Bypasses setImage, so no transition, crop or error drawable is applied, and a null URL still
    // goes to Glide instead of being skipped.
    GlideApp.with(view.context)
            .load(imageUrl)
            .placeholder(R.drawable.ic_norvirex_logo)
            .into(view)
}
