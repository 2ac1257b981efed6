package app.route.common.ui;

/** The same routes as app.feature.main.nav.Routes, in the Kotlin companion form. */
public final class Routes {
    public static final Companion Companion = new Companion();

    private Routes() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Class<?> mainActivityClass() {
            return app.feature.main.nav.Routes.MAIN.getActivityClass();
        }
    }
}
