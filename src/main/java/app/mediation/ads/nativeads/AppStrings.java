package app.mediation.ads.nativeads;

// String resources of the native ad module.
public final class AppStrings {
    public static final int mediation_gromore_name_native = cn.fenvolor.R.string.mediation_gromore_name_native;

    private AppStrings() {
    }
}
