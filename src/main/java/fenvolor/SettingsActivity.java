/*
 * Shows the settings title in a single text view built in code, and that view is the page's whole
 * content.
 */
package fenvolor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenvolor.R;

/** The settings page. */
public final class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.start_settings_title);
        setContentView(text);
    }
}
