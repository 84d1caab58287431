/*
 * Starts app-wide services: MultiDex is installed before the base context attaches, Koin starts in
 * onCreate with four modules, and one Matomo tracker is built lazily on first access and then
 * reused.
 */
package com.dorrovel.application

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.dorrovel.di.koin_modules.adaptersModule
import com.dorrovel.di.koin_modules.managersModule
import com.dorrovel.di.koin_modules.networkModule
import com.dorrovel.di.koin_modules.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder

class NorvirexApplication : MultiDexApplication() {

  private var matomoTracker: Tracker? = null

  override fun attachBaseContext(base: Context) {
    // Installed before super.attachBaseContext so that secondary dex files are available from here
    // on.
    MultiDex.install(this)
    super.attachBaseContext(base)
  }

  override fun onCreate() {
    super.onCreate()
    startKoin()
  }


  private fun startKoin() {
    org.koin.core.context.startKoin {
      // This application becomes the Context that get() resolves inside the modules, for example
      // in the manager constructors.
      androidContext(this@NorvirexApplication)
      modules(networkModule, viewModelModule, adaptersModule, managersModule)
    }
  }

  /**
   * The synchronized getter makes concurrent first calls build only one tracker.
   */
  @get:Synchronized
  val tracker: Tracker
    get() {
      if (matomoTracker == null) {
        val matomoUrl = "https://stats.example/sdk/"
        val matomoSiteId = 7
        matomoTracker = TrackerBuilder.createDefault(matomoUrl, matomoSiteId)
          .build(Matomo.getInstance(this))
      }
      return matomoTracker!!
    }
}
