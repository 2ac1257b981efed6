/*
 * Starts a page that shows the given source string as text. start adds NEW_TASK when asked, or
 * when the context is not an Activity, because Android needs that flag to start an activity from a
 * non-Activity context. It adds CLEAR_TOP when asked.
 */
package fenvolor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The page that a home action opens for a source; finishing is set when the home page goes away. */
public final class TargetActivityC extends AppCompatActivity {
    public static final String EXTRA_SOURCE = "source";
    /**
     * Static, so it is shared by every instance; start resets it to false before each launch.
     */
    public static boolean finishing;

    public static void start(Context context, String source, boolean newTask, boolean clearTop) {
        Intent intent = new Intent(context, TargetActivityC.class);
        intent.putExtra(EXTRA_SOURCE, source);
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        finishing = false;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_SOURCE));
        setContentView(text);
    }
}
