/*
 * Sets R.layout.iz as this activity's only content in onCreate, with no fields or other overridden
 * methods.
 */
package cn.fenvolor.prosperBreachi8;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class ExtractionBlinkd3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iz);
    }

}
