/*
 * Displays layout R.layout.j0 for this activity, set once in onCreate after the superclass has
 * run.
 */
package cn.fenvolor.prosperBreachi8;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class FortnightSecularc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j0);
    }

}
