package app.gl.core.render.engine.filter;

import android.content.Context;

import app.gl.core.render.engine.filter.base.OverlayRenderer;

/** The camera's filters by id; the original (id 0) is no filter. Stand-in: filters draw nothing. */
public final class CameraProvider {
    private CameraProvider() {
    }

    public static final class Filters {
        private static final OverlayRenderer ORIGINAL = new OverlayRenderer(0);

        private Filters() {
        }

        public static OverlayRenderer original() {
            return ORIGINAL;
        }

        public static OverlayRenderer create(Context context, int id) {
            return new OverlayRenderer(id);
        }
    }
}
