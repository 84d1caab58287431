/*
 * Declares Koin singletons for the managers, taking their Context from the androidContext set when
 * Koin starts.
 */
package com.dorrovel.di.koin_modules

import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.managers.SharedPreferencesManager
import org.koin.dsl.module

val managersModule = module {

    single {
        SharedPreferencesManager(
            context = get()
        )
    }

    single {
        FirebaseAnalyticsManager()
    }

    // Built eagerly when Koin starts rather than on first injection.
    single(createdAtStart = true) {
        ConnectionManager(context = get())
    }

}
