package app.base.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// An activity that shows the layout it names and sets up its status bar.
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutResId();

    public void setupStatusBar() {
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupStatusBar();
    }
}
