/*
 * Decides whether a splash ad is shown and posts the outcome to the AdViewModel result as a
 * boolean. When consent is already stored it posts finishSplash to the view. Otherwise it shows a
 * consent dialog whose agree action stores consent and continues, and whose disagree action
 * finishes the activity. finishSplash checks CooldownStore first and then SplashAdLoader. The
 * temperature set at construction picks the HOT or COLD splash type for both showing and
 * destroying the ad.
 */
package feature.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.startup.LoadingDialog;
import cn.fenvolor.R;
import core.ad.common.config.viewmodel.AdViewModel;
import core.launch.common.data.model.Temperature;
import kotlin.Unit;
import app.launch.splash.ad.model.SplashType;
import splash.loader.CooldownStore;
import splash.loader.EventHub;
import splash.loader.SplashAdLoader;

/**
 * The splash page: asks for the privacy consent on the first start, then shows the splash ad
 * (SplashAdLoader) when one is due and hands the result (ad shown or not) to the AdViewModel that
 * SplashActivity observes. Disagreeing closes the app.
 */
public final class MainFragment extends Fragment {
    /**
     * Static, so it lasts as long as the process: the first MainFragment built gets COLD and every
     * later one gets HOT.
     */
    private static boolean processStarted;

    private final Temperature temperature;
    private LoadingDialog consentDialog;
    private final SplashAdLoader adLoader = new SplashAdLoader();

    public MainFragment() {
        temperature = processStarted ? Temperature.HOT : Temperature.COLD;
        processStarted = true;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public LoadingDialog getConsentDialog() {
        return consentDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.splash_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        if (EventHub.Companion.isAgreed(context)) {
            // Posting runs finishSplash after onViewCreated has returned instead of during it.
            view.post(this::finishSplash);
            return;
        }
        consentDialog = LoadingDialog.DialogFactory.Companion.getDialogFactory().create(requireActivity(), () -> {
            EventHub.Companion.setAgreed(context, true);
            finishSplash();
            return Unit.INSTANCE;
        }, () -> {
            requireActivity().finish();
            return Unit.INSTANCE;
        });
        consentDialog.show();
    }

    // The splash ad goes into a container that is on screen.
    private void finishSplash() {
        // This can run from a posted task or a callback after the fragment has been detached, when
        // requireContext and requireView would throw.
        if (!isAdded()) {
            return;
        }
        if (!CooldownStore.INSTANCE.shouldShowAd(requireContext())) {
            postResult(false);
            return;
        }
        SplashType type = temperature == Temperature.HOT ? SplashType.HOT : SplashType.COLD;
        ViewGroup container = requireView().findViewById(R.id.splash_ad_container);
        // The first callback records the ad as shown for the cooldown, loads it into the container
        // and posts true once loading completes; the second callback posts false.
        adLoader.showAd(type, presenter -> {
            CooldownStore.INSTANCE.markShown(requireContext());
            adLoader.load(type, container, presenter, () -> {
                postResult(true);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, () -> {
            postResult(false);
            return Unit.INSTANCE;
        });
    }

    private void postResult(boolean adShown) {
        if (isAdded()) {
            // The view model comes from this fragment's own ViewModelProvider, and nothing is
            // posted once the fragment is detached.
            new ViewModelProvider(this).get(AdViewModel.class).getResult().setValue(adShown);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same HOT or COLD rule as finishSplash, so the loader releases the type it
        // showed.
        adLoader.destroy(temperature == Temperature.HOT ? SplashType.HOT : SplashType.COLD);
    }
}
