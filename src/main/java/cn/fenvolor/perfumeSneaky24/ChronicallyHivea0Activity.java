/*
 * Shows R.layout.ie as the activity's content, set once in onCreate after the required superclass
 * call.
 */
package cn.fenvolor.perfumeSneaky24;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class ChronicallyHivea0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ie);
    }

}
