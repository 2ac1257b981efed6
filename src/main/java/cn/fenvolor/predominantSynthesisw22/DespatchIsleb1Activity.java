/*
 * Inflates R.layout.il into this activity during onCreate; there are no fields or other overridden
 * methods.
 */
package cn.fenvolor.predominantSynthesisw22;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class DespatchIsleb1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.il);
    }

}
