package fenvolor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The page the camera menu's extra button opens; it shows what it was opened for.
 */
public final class TargetActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getExtras() == null ? "" : getIntent().getExtras().toString());
        setContentView(view);
    }
}
