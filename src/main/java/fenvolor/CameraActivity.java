/*
 * Hosts CameraFragment in a frame built in code and passes the launch intent's extras on as the
 * fragment's arguments. When the fragment reports confirmed pictures through
 * CameraActivityCallback, their paths and the ratio go back as the result, and the screen closes.
 * Back presses go to the fragment first.
 */
package fenvolor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenvolor.R;

import java.util.ArrayList;

import app.camera.core.feature.capture.fragment.CameraFragment;
import app.picker.core.media.model.SelectedItem;

/**
 * The capture screen: it shows the camera fragment and gives back the paths of the pictures taken
 * (EXTRA_PATHS) and their ratio (EXTRA_RATIO).
 */
public class CameraActivity extends AppCompatActivity implements CameraActivityCallback {
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_RATIO = "ratio";
    public CameraFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.camera_root);
        setContentView(root);
        // A fragment is added only on first creation. After recreation the fragment manager has
        // already restored it, so it is looked up by its container id instead of a second one
        // being added.
        if (savedInstanceState == null) {
            fragment = new CameraFragment();
            fragment.setArguments(getIntent().getExtras());
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.camera_root, fragment).commitNow();
        } else {
            fragment = (CameraFragment) getSupportFragmentManager().findFragmentById(R.id.camera_root);
        }
    }

    @Override
    public void onSelectionConfirmed(ArrayList<SelectedItem> items, int aspectRatio) {
        ArrayList<String> paths = new ArrayList<>();
        for (SelectedItem item : items) {
            paths.add(item.getPath());
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PATHS, paths).putExtra(EXTRA_RATIO, aspectRatio));
        finish();
    }

    @Override
    public void onBackPressed() {
        // If the fragment returns true, the default back handling runs; if it returns false, the
        // fragment has consumed the press.
        if (fragment == null || fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
