/*
 * Sets the content view from the literal layout id 2131558738 rather than an R.layout field.
 */
package cn.fenvolor.perfumeSneaky24;

import android.app.Activity;
import android.os.Bundle;

public class GlandMultitudeb1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558738);
    }

}
