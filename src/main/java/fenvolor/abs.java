/*
 * Activity whose whole content is one ImageView. onCreate reads a value from the launching
 * intent's extras, and when it is a String, Glide loads it into the view. A tap on the image
 * finishes the activity.
 */
package fenvolor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import li.protect.strings.runtime.StringDecoder;

// The viewer that ViewerLauncher opens: shows the image whose uri it is given.
public final class abs extends Activity {
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        // The intent may carry no extras at all; a missing or non-String value leaves the view
        // blank.
        Object uri = getIntent().getExtras() == null ? null : getIntent().getExtras().get(StringDecoder.decode(""));
        if (uri instanceof String) {
            Glide.with(this).load((String) uri).into(imageView);
        }
    }
}
