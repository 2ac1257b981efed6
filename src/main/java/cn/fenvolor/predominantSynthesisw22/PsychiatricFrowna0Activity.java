/*
 * Displays R.layout.io for this activity, inflated in onCreate with no other state or event
 * handling.
 */
package cn.fenvolor.predominantSynthesisw22;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class PsychiatricFrowna0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.io);
    }

}
