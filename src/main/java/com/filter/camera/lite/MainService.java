package com.filter.camera.lite;

import android.os.Bundle;

import app.startup.ServiceRegistry;
import splash.loader.StartupFragment;

/**
 * The home module's service: makes the home page's fragment. A flavour that brings its own home
 * page registers a factory; without one, createMainFragment gives null and the default home is used.
 */
public final class MainService {
    public static final Holder Companion = new Holder();
    private static final MainService INSTANCE = new MainService();

    public interface Factory {
        StartupFragment create(Bundle args);
    }

    public StartupFragment createMainFragment(Bundle args) {
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        registry.getLock().lock();
        try {
            Object factory = registry.getServices().get(Factory.class);
            return factory instanceof Factory ? ((Factory) factory).create(args) : null;
        } finally {
            registry.getLock().unlock();
        }
    }

    public static final class Holder {
        public MainService getOrThrow() {
            return INSTANCE;
        }
    }
}
