/*
 * Shows the recommended-templates title as the page's whole content, and Companion.startActivity
 * opens this page from any context.
 */
package com.bramerel.edit.free.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenvolor.R;

/** The page of recommended templates. */
public final class RecommendPlayListActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.start_recommend_title);
        setContentView(title);
    }

    public static final class Companion {
        public void startActivity(Context context) {
            Intent intent = new Intent(context, RecommendPlayListActivity.class);
            // A context that is not an Activity has no task to join, so Android needs
            // FLAG_ACTIVITY_NEW_TASK to start the activity from it.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
