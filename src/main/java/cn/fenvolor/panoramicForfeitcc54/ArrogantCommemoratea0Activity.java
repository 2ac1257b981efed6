/*
 * Shows R.layout.i_ as the activity's only content; onCreate adds nothing beyond inflating that
 * layout.
 */
package cn.fenvolor.panoramicForfeitcc54;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class ArrogantCommemoratea0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_);
    }

}
