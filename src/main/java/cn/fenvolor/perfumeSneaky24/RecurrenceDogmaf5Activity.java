/*
 * Displays layout R.layout.ig in this activity; onCreate calls super first and then sets the view.
 */
package cn.fenvolor.perfumeSneaky24;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class RecurrenceDogmaf5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ig);
    }

}
