/*
 * Sets R.layout.ib as the content view in onCreate, after super.onCreate has run as Android
 * requires.
 */
package cn.fenvolor.panoramicForfeitcc54;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class NegligibleProlongc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ib);
    }

}
