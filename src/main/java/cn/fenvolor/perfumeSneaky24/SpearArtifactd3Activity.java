/*
 * Inflates R.layout.ih as the whole content of this activity when it is created, nothing more.
 */
package cn.fenvolor.perfumeSneaky24;

import android.app.Activity;
import android.os.Bundle;

import cn.fenvolor.R;

public class SpearArtifactd3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ih);
    }

}
