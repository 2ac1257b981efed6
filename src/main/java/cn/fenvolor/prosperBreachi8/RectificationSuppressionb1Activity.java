/*
 * Inflates R.layout.j1 as this activity's content when it is created; onCreate does nothing
 * further.
 */
package cn.fenvolor.prosperBreachi8;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class RectificationSuppressionb1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j1);
    }

}
