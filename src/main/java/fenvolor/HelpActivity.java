/*
 * Shows one TextView filled from the intent's "content" extra and sets the activity title from its
 * "title" extra; a missing extra passes null to the matching setter.
 */
package fenvolor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** A help page: the title and the text that it is given. */
public class HelpActivity extends AppCompatActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        setTitle(title);
        text.setText(content);
        setContentView(text);
    }
}
