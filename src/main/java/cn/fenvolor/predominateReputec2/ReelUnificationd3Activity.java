/*
 * Displays R.layout.is as the activity's entire screen, inflated once in onCreate after the
 * superclass call.
 */
package cn.fenvolor.predominateReputec2;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class ReelUnificationd3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is);
    }

}
