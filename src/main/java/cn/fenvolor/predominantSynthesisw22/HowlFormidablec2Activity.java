/*
 * Sets layout R.layout.in as the content view; onCreate does nothing else after the superclass
 * call.
 */
package cn.fenvolor.predominantSynthesisw22;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class HowlFormidablec2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in);
    }

}
