package app.gallery.feature.media.model;

import androidx.lifecycle.LifecycleOwner;

/** What hosts the gallery's ad slots: the lifecycle the ads follow. */
public interface AdHost extends LifecycleOwner {
}
