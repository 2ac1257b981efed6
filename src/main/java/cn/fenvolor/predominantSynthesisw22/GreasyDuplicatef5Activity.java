/*
 * Shows R.layout.im as this activity's content, set once when onCreate runs after calling super.
 */
package cn.fenvolor.predominantSynthesisw22;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class GreasyDuplicatef5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im);
    }

}
