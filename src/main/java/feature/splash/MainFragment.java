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
import splash.loader.EventHub;

/**
 * The splash page: asks for the privacy consent on the first start, then hands its result to
 * the AdViewModel that SplashActivity observes. Disagreeing closes the app.
 */
public final class MainFragment extends Fragment {
    private static boolean processStarted;

    private final Temperature temperature;
    private LoadingDialog consentDialog;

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
        new ViewModelProvider(this).get(AdViewModel.class).getResult().setValue(Boolean.FALSE);
    }
}
