package common.app.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities: sets the layout that getLayoutId names, then styles the bars. */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    public void applySystemBarStyle() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        applySystemBarStyle();
    }
}
