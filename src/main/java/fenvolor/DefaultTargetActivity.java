package fenvolor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

// The page a gift opens; it shows the target it was given.
public final class DefaultTargetActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getExtras() == null ? "" : getIntent().getExtras().toString());
        setContentView(view);
    }
}
