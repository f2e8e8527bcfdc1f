/*
 * Sets a ShareActivity's injected fields from four providers. The data repository and pref manager
 * go through the base-activity injector, and the presenter and share URL are assigned directly.
 * The static inject methods can be called without an instance of this class, which is how the
 * share component sets the presenter and URL from its own cached providers.
 */
package com.welmevan.vmore.screen.social;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One provider per injected field; injectMembers calls each of them once.
 */
public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
    private final Provider<DataRepository> dataRepositoryProvider;
    private final Provider<PrefManager> prefManagerProvider;
    private final Provider<ShareActivityContract.Presenter> presenterProvider;
    private final Provider<String> shareUrlProvider;

    public ShareActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
                                         Provider<PrefManager> prefManagerProvider,
                                         Provider<ShareActivityContract.Presenter> presenterProvider,
                                         Provider<String> shareUrlProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.presenterProvider = presenterProvider;
        this.shareUrlProvider = shareUrlProvider;
    }

    /**
     * Equivalent to the constructor, offered as a static factory method.
     */
    public static MembersInjector<ShareActivity> create(Provider<DataRepository> dataRepositoryProvider,
                                                        Provider<PrefManager> prefManagerProvider,
                                                        Provider<ShareActivityContract.Presenter> presenterProvider,
                                                        Provider<String> shareUrlProvider) {
        return new ShareActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider, presenterProvider, shareUrlProvider);
    }

    /**
     * Inherited fields are set before the screen's own. Whatever each provider returns, null
     * included, is stored without a check here.
     */
    @Override
    public void injectMembers(ShareActivity instance) {
        BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
        BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectShareUrl(instance, shareUrlProvider.get());
    }

    /**
     * Assigns the field directly, so ShareActivity.presenter must be visible within this package;
     * shareUrl below has the same requirement.
     */
    public static void injectPresenter(ShareActivity instance, ShareActivityContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectShareUrl(ShareActivity instance, String shareUrl) {
        instance.shareUrl = shareUrl;
    }
}
