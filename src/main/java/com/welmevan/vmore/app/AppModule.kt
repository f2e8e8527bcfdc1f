/*
 * Builds the singleton object graph. One OkHttpClient with 30-second limits and a header-adding
 * interceptor is shared by three Retrofit services. A DataRepository wraps those services through
 * RemoteDataSource, and each interactor is built over that one repository. Dagger resolves the
 * chain from client to services to repository to interactors, creating each object once per
 * component.
 */
package com.welmevan.vmore.app

import com.welmevan.vmore.app.data.PrefManager
import com.welmevan.vmore.interactor.AuthenticateInteractor
import com.welmevan.vmore.interactor.AuthenticateInteractorImpl
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.interactor.CartPaymentInteractorImpl
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.GeneralInteractorImpl
import com.welmevan.vmore.interactor.LandingInteractor
import com.welmevan.vmore.interactor.LandingInteractorImpl
import com.welmevan.vmore.interactor.NotifyInteractor
import com.welmevan.vmore.interactor.NotifyInteractorImpl
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.interactor.ProductInteractorImpl
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.interactor.ProfileInteractorImpl
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.interactor.PromoteInteractorImpl
import com.welmevan.vmore.interactor.ScanQrInteractor
import com.welmevan.vmore.interactor.ScanQrInteractorImpl
import com.welmevan.vmore.interactor.VmoreProInteractor
import com.welmevan.vmore.interactor.VmoreProInteractorImpl

import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.utils.FlavorManager

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the application so PrefManager can be built from it, which means the module must be
 * constructed with the app before the component is built.
 */
@Module
class AppModule(var vMoreApp: VMoreApp) {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // All four limits are 30 seconds. callTimeout bounds the whole call, so a response whose
        // individual reads each stay under the read timeout still fails once 30 seconds pass in
        // total.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        // Runs for every request of all three services, since they share this client.
        okHttpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val builder = request.newBuilder()

                // The token is added only for HTTPS URLs while a login profile is cached. With the
                // default bases only the VmoreApi URL is HTTPS, so only its calls carry the token.
                // An HTTPS vmore.server override makes all three services carry it.
                if (request.url.isHttps && CacheManager.getLoginProfile() != null) {
                    builder.header("Authorization", "Bearer ${CacheManager.getLoginProfile()?.token}")
                }

                // header() replaces any Accept value already on the request rather than adding a
                // second one.
                builder.header("Accept", "application/json")

                // This header is added only when FlavorManager reports the TW flavor.
                if (FlavorManager.isVMoreTW()) {
                    builder.header("company_code", "")
                }

                // Rebuilding with the original method and body leaves the request unchanged apart
                // from the headers set above.
                return chain.proceed(builder.method(request.method, request.body).build())
            }

        })
        
        return okHttpClient.build()
    }

    @Provides
    @Singleton
    // -Dvmore.server=https://127.0.0.1:PORT/ points the three services at the replacement server
    // in stubs/stubserver; without it the services' own addresses stay.
    fun provideVmoreApi(okHttpClient: OkHttpClient) : VmoreApi {
        // Retrofit rejects a base URL without a trailing slash, and the override is used exactly
        // as given, so it needs the slash too.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("vmore.server") ?: "https://api.sample-backend.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(VmoreApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMobileApi(okHttpClient: OkHttpClient) : MobileApi {
        // When vmore.server is set, this service and the other two share that one base URL, so all
        // their paths resolve against the same host.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("vmore.server") ?: "http://admin.sample-backend.example/app-admin/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(MobileApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSmartcubeApi(okHttpClient: OkHttpClient) : SmartcubeApi {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("vmore.server") ?: "http://qr.sample-qrservice.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(SmartcubeApi::class.java)
    }

    /**
     * All three services go into RemoteDataSource, and the repository is given only that data
     * source.
     */
    @Provides
    @Singleton
    fun provideDataRepository(vmoreApi: VmoreApi, mobileApi: MobileApi, smartcubeApi: SmartcubeApi): DataRepository {
        return DataRepository(RemoteDataSource(vmoreApi, mobileApi, smartcubeApi))
    }

    /**
     * Built from the application rather than an activity, so the singleton keeps no screen alive.
     */
    @Provides
    @Singleton
    fun providePrefManager(): PrefManager{
        return PrefManager(vMoreApp)
    }

    /**
     * Every interactor receives the same singleton DataRepository, so anything the repository
     * holds is shared among all of them.
     */
    @Provides
    @Singleton
    fun provideCartPaymentInteractor(dataRepository: DataRepository): CartPaymentInteractor {
        return CartPaymentInteractorImpl(dataRepository)
    }

    @Provides
    @Singleton
    fun provideAuthenticateInteractor(dataRepository: DataRepository): AuthenticateInteractor {
        return AuthenticateInteractorImpl(dataRepository)
    }

    @Provides
    @Singleton
    fun providePromoteInteractor(dataRepository: DataRepository): PromoteInteractor {
        return PromoteInteractorImpl(dataRepository)
    }

    @Provides
    @Singleton
    fun provideNotifyInteractor(dataRepository: DataRepository): NotifyInteractor {
        return NotifyInteractorImpl(dataRepository)
    }

    @Provides
    @Singleton
    fun provideProductInteractor(dataRepository: DataRepository): ProductInteractor {
        return ProductInteractorImpl(dataRepository)
    }

    @Provides
    @Singleton
    fun provideLandingInteractor(dataRepository: DataRepository): LandingInteractor {
        return LandingInteractorImpl(dataRepository)
    }

    @Provides
    @Singleton
    fun provideGeneralInteractor(dataRepository: DataRepository): GeneralInteractor {
        return GeneralInteractorImpl(dataRepository)
    }

    @Provides
    @Singleton
    fun provideVmoreProInteractor(dataRepository: DataRepository): VmoreProInteractor {
        return VmoreProInteractorImpl(dataRepository)
    }

    @Provides
    @Singleton
    fun provideProfileInteractor(dataRepository: DataRepository): ProfileInteractor {
        return ProfileInteractorImpl(dataRepository)
    }

    @Provides
    @Singleton
    fun provideScanQrInteractor(dataRepository: DataRepository): ScanQrInteractor {
        return ScanQrInteractorImpl(dataRepository)
    }
}
