/*
 * Request manager that hands out GlideRequest builders, so that loads started from it keep the
 * narrower type. as creates each builder bound to this manager; the load, as* and download
 * overrides call the superclass and cast its result back, which relies on the superclass building
 * its requests through as. Default options are converted to GlideOptions before they are stored.
 */
package com.dorrovel.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

@SuppressWarnings("deprecation")
public class GlideRequests extends RequestManager {
    /**
     * The lifecycle lets the manager pause and resume its requests with the host, and the tree
     * node gives access to the managers below this one.
     */
    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Builds the typed builder behind asBitmap, asDrawable, asFile and the rest, passing this
        // manager and its context.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Plain RequestOptions are wrapped so the stored options are always GlideOptions
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // apply copies the settings of toSet onto a fresh GlideOptions; the instance check
            // above avoids wrapping options that already have that type.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions toAdd) {
        // Merges toAdd into the existing defaults, whereas setDefaultRequestOptions below replaces
        // them; both are synchronized, so concurrent updates to the defaults do not interleave.
        return (GlideRequests) super.applyDefaultRequestOptions(toAdd);
    }

    @NonNull
    @CheckResult
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions toSet) {
        return (GlideRequests) super.setDefaultRequestOptions(toSet);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        // The listener is added to the listeners for requests made through this manager.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        // Requests the resource as an animated GIF drawable.
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // The load overloads start a Drawable request and set its model in one call.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation")
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Same as the typed overloads, for any model type the library can load.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        // Returns a File request that is used for download-only loads.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        // Same as downloadOnly, with the model already set.
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        // Returns a File-typed request without the download-only preset applied.
        return (GlideRequest<File>) super.asFile();
    }
}
