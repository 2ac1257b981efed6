/*
 * Shows R.layout.iu as this activity's content, set in onCreate only after super.onCreate has
 * completed.
 */
package cn.fenvolor.predominateReputec2;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class TropicSlaughterc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iu);
    }

}
