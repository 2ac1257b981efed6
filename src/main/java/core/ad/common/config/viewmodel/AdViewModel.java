package core.ad.common.config.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The splash ad's result: true when a splash ad was shown, false when none was. */
public final class AdViewModel extends ViewModel {
    private final MutableLiveData<Boolean> result = new MutableLiveData<>();

    public MutableLiveData<Boolean> getResult() {
        return result;
    }
}
