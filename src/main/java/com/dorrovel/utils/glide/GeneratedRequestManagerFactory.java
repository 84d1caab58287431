/*
 * Gives Glide's RequestManagerRetriever a factory whose managers are GlideRequests, which the
 * casts in GlideApp depend on.
 */
package com.dorrovel.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Makes Glide hand out GlideRequests wherever it creates a RequestManager.
 */
public final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // All four arguments pass through unchanged, so the manager keeps the lifecycle and request
    // tree that Glide chose.
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
