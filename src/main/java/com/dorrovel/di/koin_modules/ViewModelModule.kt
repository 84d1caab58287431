/*
 * Registers every screen view model with Koin, so screens obtain them through the container
 * instead of building them by hand. Each factory pulls its collaborators with get<T>(): the API
 * request service, the connection manager and, for some screens, the shared preferences manager.
 * Those must be defined in another loaded module, or Koin fails when that view model is first
 * requested.
 */
package com.dorrovel.di.koin_modules

import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.viewmodel.ContinueWatchingViewModel
import com.dorrovel.viewmodel.FavouritesViewModel
import com.dorrovel.viewmodel.GenreProgramsViewModel
import com.dorrovel.viewmodel.HomeViewModel
import com.dorrovel.viewmodel.LiveChannelsViewModel
import com.dorrovel.viewmodel.PodcastsViewModel
import com.dorrovel.viewmodel.PrivacyPolicyViewModel
import com.dorrovel.viewmodel.ProfileViewModel
import com.dorrovel.viewmodel.ProfilesViewModel
import com.dorrovel.viewmodel.ProgramsViewModel
import com.dorrovel.viewmodel.ProjectFinalViewModel
import com.dorrovel.viewmodel.SearchViewModel
import com.dorrovel.viewmodel.SeriesViewModel
import com.dorrovel.viewmodel.SignInViewModel
import com.dorrovel.viewmodel.SultanViewModel
import com.dorrovel.viewmodel.VideoPlayerViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each viewModel block is a factory that runs when a screen first asks for that view model.
    // The Android ViewModel store then keeps the instance across configuration changes, so this
    // constructor call runs once per owner.
    viewModel {
        SignInViewModel(
            get<ApiRequestService>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        ProfileViewModel(
            get<ApiRequestService>()
        )
    }
    // Home is one of the view models that also receive SharedPreferencesManager, alongside
    // favourites, profiles, continue watching, Sultan and the video player.
    viewModel {
        HomeViewModel(
            get<ApiRequestService>(),
            get<SharedPreferencesManager>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        PodcastsViewModel(
            get<ApiRequestService>(),
            get<ConnectionManager>()
        )
    }
    // Arguments are positional and must follow the constructor's parameter order. This view model
    // and VideoPlayerViewModel take ConnectionManager first, unlike the others.
    viewModel {
        LiveChannelsViewModel(
            get<ConnectionManager>(),
            get<ApiRequestService>()
        )
    }
    viewModel {
        GenreProgramsViewModel(
            get<ApiRequestService>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        SeriesViewModel(
            get<ApiRequestService>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        FavouritesViewModel(
            get<ApiRequestService>(),
            get<SharedPreferencesManager>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        ProjectFinalViewModel(
            get<ApiRequestService>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        VideoPlayerViewModel(
            get<ConnectionManager>(),
            get<ApiRequestService>(),
            get<SharedPreferencesManager>()
        )
    }
    viewModel {
        SearchViewModel(
            get<ApiRequestService>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        ProfilesViewModel(
            get<ApiRequestService>(),
            get<SharedPreferencesManager>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        PrivacyPolicyViewModel(
            get<ApiRequestService>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        ContinueWatchingViewModel(
            get<ApiRequestService>(),
            get<SharedPreferencesManager>(),
            get<ConnectionManager>()
        )
    }
    viewModel {
        SultanViewModel(
            get<ApiRequestService>(),
            get<SharedPreferencesManager>(),
            get<ConnectionManager>()
        )
    }
    // A new screen needs a block like these, with its get<T>() calls in the same order as its
    // constructor parameters.
    viewModel {
        ProgramsViewModel(
            get<ApiRequestService>(),
            get<ConnectionManager>()
        )
    }
}
