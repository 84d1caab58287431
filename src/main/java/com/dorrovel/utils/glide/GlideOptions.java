package com.dorrovel.utils.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of Glide's generated API for GlideModule.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
