package app.photo.studio.feature.widget;

import app.sdk.core.ads.loader.PlacementLoader;

/** The image pages' name for the placement loader. */
public class AdLoader extends PlacementLoader {
}
