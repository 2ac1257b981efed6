package app.common.core.module.feature;

/** The switchable features of the app. */
public enum FeatureKey {
    EXIT
}
