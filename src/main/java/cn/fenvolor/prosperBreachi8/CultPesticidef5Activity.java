/*
 * Shows layout R.layout.iy on creation; onCreate calls the superclass first, then sets this
 * content view.
 */
package cn.fenvolor.prosperBreachi8;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class CultPesticidef5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iy);
    }

}
