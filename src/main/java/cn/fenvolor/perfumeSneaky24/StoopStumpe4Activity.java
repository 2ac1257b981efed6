/*
 * Shows R.layout.ii on creation; the activity keeps no state and overrides no other lifecycle
 * method.
 */
package cn.fenvolor.perfumeSneaky24;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class StoopStumpe4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ii);
    }

}
