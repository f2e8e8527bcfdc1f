/*
 * Returns the module's share URL on each get(), throwing a NullPointerException if the module
 * gives null.
 */
package com.welmevan.vmore.screen.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareActivityModule_ProvideShareUrlFactory implements Factory<String> {
    private final ShareActivityModule module;

    public ShareActivityModule_ProvideShareUrlFactory(ShareActivityModule module) {
        this.module = module;
    }

    /**
     * Calls the module every time; the component's DoubleCheck wrapper is what limits this to a
     * single call.
     */
    @Override
    public String get() {
        return Preconditions.checkNotNull(
                module.provideShareUrl(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<String> create(ShareActivityModule module) {
        return new ShareActivityModule_ProvideShareUrlFactory(module);
    }
}
