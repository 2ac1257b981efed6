/*
 * Sets R.layout.ir as this activity's content view in onCreate, keeping no fields and handling
 * nothing else.
 */
package cn.fenvolor.predominateReputec2;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class ObsessionSensationf5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ir);
    }

}
