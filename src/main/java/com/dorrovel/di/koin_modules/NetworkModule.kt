/*
 * Koin module of singletons that build on one another: Gson and ParamsInterceptor feed the
 * OkHttpClient, that client and Gson configure Retrofit, and Retrofit creates the
 * ApiRequestService. Retrofit's call adapter lets service methods return RxJava 2 types.
 */
package com.dorrovel.di.koin_modules

import com.dorrovel.R
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.model.network.interceptors.ParamsInterceptor
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The API client: every request passes ParamsInterceptor; the base URL is the api_base_url setting.
 */
val networkModule = module {
    single { Gson() }
    // get() resolves the preferences manager from the Koin graph when this single is first
    // created.
    single { ParamsInterceptor(context = androidContext(), sharedPreferencesManager = get()) }
    single { OkHttpClient.Builder().addInterceptor(get<ParamsInterceptor>()).build() }
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.api_base_url))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    single { get<Retrofit>().create(ApiRequestService::class.java) }
}
