/*
 * Provides a shared DEFAULT splash adapter built with a decoded name string and a null second
 * argument.
 */
package app.ads.feed;

import li.protect.strings.runtime.StringDecoder;

/**
 * Default adapter implementation.
 */
public final class DefaultSplashAdapter extends BaseSplashAdapter {
    public static final DefaultSplashAdapter DEFAULT = new DefaultSplashAdapter();

    public DefaultSplashAdapter() {
        super(StringDecoder.decode(""), null);
    }
}
