/*
 * Displays layout R.layout.ic for this activity; onCreate only calls the superclass and sets that
 * view.
 */
package cn.fenvolor.panoramicForfeitcc54;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class RashDoleb1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ic);
    }

}
