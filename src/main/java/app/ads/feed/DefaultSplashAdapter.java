package app.ads.feed;

import util.text.crypto.codec.StringDecoder;

/**
 * Default adapter implementation.
 */
public final class DefaultSplashAdapter extends BaseSplashAdapter {
    public static final DefaultSplashAdapter DEFAULT = new DefaultSplashAdapter();

    public DefaultSplashAdapter() {
        super(StringDecoder.decode(""), null);
    }
}
