package app.client.core.feature.content.config;

/** A content list's settings, handed to ItemListAdapter; the adapter reads none of them. */
public final class ListConfig {
}
