/*
 * Registers adapter classes from the recycler adapters package with Koin, so screens can get them
 * by type instead of constructing them. Every entry is a factory, so each request builds a fresh
 * adapter. Some adapters take no arguments; the others receive a Context resolved from the same
 * Koin graph, so the graph must hold a Context definition before any of those are requested.
 */
package com.dorrovel.di.koin_modules

import android.content.Context
import com.dorrovel.view.adapters.recycler.ActorsAdapter
import com.dorrovel.view.adapters.recycler.BannerSliderAdapter
import com.dorrovel.view.adapters.recycler.BlocksAdapter
import com.dorrovel.view.adapters.recycler.CaptionsAdapter
import com.dorrovel.view.adapters.recycler.ContinueWatchingAdapter
import com.dorrovel.view.adapters.recycler.GenresAdapter
import com.dorrovel.view.adapters.recycler.GenresForChannelsAdapter
import com.dorrovel.view.adapters.recycler.GenresProjectFinalAdapter
import com.dorrovel.view.adapters.recycler.GridChannelsAdapter
import com.dorrovel.view.adapters.recycler.HorizontalChannelsAdapter
import com.dorrovel.view.adapters.recycler.HorizontalChannelsFinalAdapter
import com.dorrovel.view.adapters.recycler.HorizontalProgramsAdapter
import com.dorrovel.view.adapters.recycler.LatestEpisodesAdapter
import com.dorrovel.view.adapters.recycler.NeedLoginToWatchAdapter
import com.dorrovel.view.adapters.recycler.PlayerChannelsAdapter
import com.dorrovel.view.adapters.recycler.PlayerQualitiesAdapter
import com.dorrovel.view.adapters.recycler.PlayerRateAdapter
import com.dorrovel.view.adapters.recycler.PopupChannelsAdapter
import com.dorrovel.view.adapters.recycler.ProfilesAdapter
import com.dorrovel.view.adapters.recycler.ProjectFinalEpisodesAdapter
import com.dorrovel.view.adapters.recycler.ProjectFinalEpisodesRedesignAdapter
import com.dorrovel.view.adapters.recycler.SearchEpisodesAdapter
import com.dorrovel.view.adapters.recycler.SeasonsAdapter
import com.dorrovel.view.adapters.recycler.SeasonsProjectFinalAdapter
import com.dorrovel.view.adapters.recycler.SultanAdapter
import com.dorrovel.view.adapters.recycler.SultanGridAdapter
import com.dorrovel.view.adapters.recycler.SultanProjectAdapter
import com.dorrovel.view.adapters.recycler.VerticalProgramsAdapter
import com.dorrovel.view.adapters.recycler.VerticalProgramsAdapter34
import org.koin.dsl.module

/**
 * The module does nothing by itself. Its definitions can be resolved only after it is loaded into
 * a Koin application, and a type that is requested before then, or from a module that was never
 * loaded, fails when Koin tries to resolve it.
 */
val adaptersModule = module {

    // Using factory instead of single means each injection site gets its own instance, so two
    // screens that request the same adapter type never share one object or its state.
    factory {
        PlayerQualitiesAdapter()
    }
    factory {
        CaptionsAdapter()
    }
    factory {
        PlayerRateAdapter()
    }

    factory {
        NeedLoginToWatchAdapter()
    }

    factory {
        GridChannelsAdapter()
    }

    factory {
        // get<Context>() runs each time this factory is invoked, not when the module is declared;
        // if no Context is registered, Koin throws at that moment.
        HorizontalChannelsAdapter(get<Context>())
    }

    factory {
        HorizontalChannelsFinalAdapter()
    }

    factory {
        LatestEpisodesAdapter(get<Context>())
    }

    factory {
        SearchEpisodesAdapter(get<Context>())
    }

    factory {
        ContinueWatchingAdapter(get<Context>())
    }

    factory {
        HorizontalProgramsAdapter(get<Context>())
    }

    factory {
        VerticalProgramsAdapter(get<Context>())
    }

    factory {
        BlocksAdapter(get<Context>())
    }

    factory {
        ProjectFinalEpisodesAdapter(get<Context>())
    }

    factory {
        ActorsAdapter(get<Context>())
    }

    factory {
        ProfilesAdapter(get<Context>())
    }

    factory {
        BannerSliderAdapter(get<Context>())
    }

    factory {
        PopupChannelsAdapter(get<Context>())
    }

    factory {
        GenresAdapter()
    }
    factory {
        GenresForChannelsAdapter()
    }

    factory {
        SeasonsAdapter()
    }

    factory {
        SeasonsProjectFinalAdapter()
    }

    factory {
        ProjectFinalEpisodesRedesignAdapter()
    }

    factory {
        GenresProjectFinalAdapter()
    }

    factory {
        SultanAdapter()
    }

    factory {
        SultanProjectAdapter()
    }

    // This adapter, like the other entries that take a Context, receives whichever Context the
    // graph provides, not the Context of the caller that requests it.
    factory {
        SultanGridAdapter(get<Context>())
    }

    factory {
        PlayerChannelsAdapter()
    }

    factory {
        // Each class is registered under its exact type, so VerticalProgramsAdapter and
        // VerticalProgramsAdapter34 are separate definitions and injecting one never returns the
        // other.
        VerticalProgramsAdapter34(get<Context>())
    }
}
