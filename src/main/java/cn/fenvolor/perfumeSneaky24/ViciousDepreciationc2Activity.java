/*
 * Sets R.layout.ij as this activity's content in onCreate, after super.onCreate as the framework
 * requires.
 */
package cn.fenvolor.perfumeSneaky24;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class ViciousDepreciationc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ij);
    }

}
