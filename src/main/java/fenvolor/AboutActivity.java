/*
 * Builds its only view in code: a TextView with the app name and the version name joined by a
 * space, without a layout file.
 */
package fenvolor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.startup.PlatformInfo;
import cn.fenvolor.R;

/** The about page: the app's name and version. */
public final class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        PlatformInfo info = PlatformInfo.Companion.getPlatformInfo();
        // The version name comes from PlatformInfo, which is given this activity as its context.
        text.setText(getString(R.string.app_name) + " " + info.getVersionName(this));
        setContentView(text);
    }
}
