/*
 * Forwards each of Glide's configuration hooks to one GlideModule: options, component registration
 * and the manifest-parsing switch come from it. No module class is excluded, and request managers
 * come from the app's GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.dorrovel.utils.glide.GlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The glue Glide looks up by this name: it applies the app's GlideModule and its request-manager
 * factory, as Glide's annotation processor would generate it.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * One module instance, created with this object, serves every forwarded call.
   */
  private final GlideModule appGlideModule = new GlideModule();

  /**
   * The context is not used here; the module is built without it.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new com.dorrovel.utils.glide.GeneratedRequestManagerFactory();
  }
}
