package fenvolor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenvolor.R;

/** The VIP purchase page that the result page opens; no purchase flow exists in this build, so it only names itself. */
public class PurchaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.result_purchase_title);
        setContentView(title);
    }
}
