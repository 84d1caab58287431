/*
 * Sets Glide's defaults for the whole app: every request decodes to ARGB_8888 and caches both
 * source and transformed images on disk, in an internal cache directory limited to 20,971,520
 * bytes.
 */
package com.dorrovel.utils.glide

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

    companion object {
        private const val  IMAGE_FOLDER = "/shashat/images"
        private val IMAGE_CACHE_SIZE = 20 * (1024 * 1024L) // 20MB
    }

    /**
     * Returning false stops Glide from reading modules declared in the manifest, so only this
     * annotated module configures it.
     */
    override fun isManifestParsingEnabled() = false

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(RequestOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.ALL))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, IMAGE_FOLDER, IMAGE_CACHE_SIZE))
    }
}
