/*
 * Sets layout R.layout.iv as the content view when created; the activity holds no state of its
 * own.
 */
package cn.fenvolor.predominateReputec2;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class ZipperDeploree4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iv);
    }

}
