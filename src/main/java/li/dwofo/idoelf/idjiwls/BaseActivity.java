package li.dwofo.idoelf.idjiwls;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// An activity that shows the layout it names and sets up its status bar.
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
