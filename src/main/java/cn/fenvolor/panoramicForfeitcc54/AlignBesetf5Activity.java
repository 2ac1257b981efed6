/*
 * Displays layout R.layout.i9 as this activity's whole content, set in onCreate after the
 * superclass call.
 */
package cn.fenvolor.panoramicForfeitcc54;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class AlignBesetf5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i9);
    }

}
