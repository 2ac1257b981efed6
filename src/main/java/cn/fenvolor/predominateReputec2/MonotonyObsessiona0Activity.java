/*
 * Shows layout R.layout.iq when the activity is created; onCreate only calls super and sets it.
 */
package cn.fenvolor.predominateReputec2;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class MonotonyObsessiona0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iq);
    }

}
