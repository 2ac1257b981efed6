/*
 * Inflates R.layout.ip as the activity's whole content, set in onCreate after super.onCreate has
 * run.
 */
package cn.fenvolor.predominantSynthesisw22;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class StrandSlotd3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip);
    }

}
