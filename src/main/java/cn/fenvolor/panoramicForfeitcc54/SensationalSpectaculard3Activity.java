/*
 * Inflates R.layout.id as this activity's entire screen during onCreate, holding no fields and
 * handling no other events.
 */
package cn.fenvolor.panoramicForfeitcc54;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class SensationalSpectaculard3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id);
    }

}
