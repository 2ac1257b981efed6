package feature.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.launch.splash.ad.model.SplashType;
import app.startup.LoadingDialog;
import cn.fenvolor.R;
import core.ad.common.config.viewmodel.AdViewModel;
import core.launch.common.data.model.Temperature;
import kotlin.Unit;
import splash.loader.CooldownStore;
import splash.loader.EventHub;
import splash.loader.SplashAdLoader;

/**
 * The splash page: asks for the privacy consent on the first start, then hands its result to
 * the AdViewModel that SplashActivity observes. Disagreeing closes the app. Before that result,
 * a splash ad shows when the cooldown allows one; its dismissal or failure goes on.
 */
public final class MainFragment extends Fragment {
    private static boolean processStarted;

    private final Temperature temperature;
    private LoadingDialog consentDialog;
    private final SplashAdLoader splashAdLoader = new SplashAdLoader();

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
            finishSplash();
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

    private void finishSplash() {
        Context context = requireContext();
        if (!CooldownStore.INSTANCE.shouldShowAd(context)) {
            deliverResult();
            return;
        }
        SplashType type = temperature == Temperature.HOT ? SplashType.HOT : SplashType.COLD;
        ViewGroup container = requireView().findViewById(R.id.splash_ad_container);
        splashAdLoader.showAd(type, presenter -> {
            if (!isAdded()) {
                return Unit.INSTANCE;
            }
            CooldownStore.INSTANCE.markShown(context);
            splashAdLoader.load(type, container, presenter, () -> {
                deliverResult();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, () -> {
            deliverResult();
            return Unit.INSTANCE;
        });
    }

    private void deliverResult() {
        if (isAdded()) {
            new ViewModelProvider(this).get(AdViewModel.class).getResult().setValue(Boolean.FALSE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        splashAdLoader.destroy(temperature == Temperature.HOT ? SplashType.HOT : SplashType.COLD);
    }
}
