package lib.base.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities: sets the layout that getLayoutId names, then the status bar. */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    public void initStatusBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initStatusBar();
    }
}
