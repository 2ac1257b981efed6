/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package org.galmera.mediation.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The SDK's in-app ad activity; the stand-in shows nothing. */
public class InlandNatActivity extends AppCompatActivity {
}
