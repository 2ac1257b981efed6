/*
 * Displays R.layout.iw in this activity, inflated in onCreate right after the required call to
 * super.
 */
package cn.fenvolor.prosperBreachi8;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class CocktailRelica0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iw);
    }

}
