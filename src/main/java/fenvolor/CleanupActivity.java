package fenvolor;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenvolor.R;

/** The free-up-storage page that a full storage leads to: one button to the system's storage settings. */
public class CleanupActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button open = new Button(this);
        open.setText(R.string.photo_result_cleanup);
        open.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)));
        setContentView(open);
    }
}
