/*
 * Shows a saved picture from a file path and offers a button that sends it to the system share
 * chooser as an image stream. The static intent method packs the path and the analysis params as
 * extras. The Builder gathers the same two values, plus fields that only it holds, and starts the
 * page through that method. On creation the page reads back only the path.
 */
package fenvolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.model.core.entity.params.AnalysisParams;
import cn.fenvolor.R;

/** The share page of a saved picture: shows it and hands it on to the apps that take images. */
public class ShareActivity extends AppCompatActivity {
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_PARAMS = "params";
    public String path;

    public static Intent intent(Context context, String path, AnalysisParams params) {
        return new Intent(context, ShareActivity.class).putExtra(EXTRA_PATH, path).putExtra(EXTRA_PARAMS, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(EXTRA_PATH);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        // Without a path the image stays empty; decodeFile returns null for a file it cannot
        // decode, so nothing is shown.
        if (path != null) {
            image.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        Button share = new Button(this);
        share.setText(R.string.complete_share);
        share.setOnClickListener(v -> {
            // The stream is a file: URI built from the path in the field at the moment the button
            // is pressed.
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            startActivity(Intent.createChooser(send, null));
        });
        // A weight of 1 with zero height makes the picture fill all the space left above the
        // button.
        page.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(share);
        setContentView(page);
    }

    /** Builds the share page's start; the picture's path is what the page shows. */
    public static final class Builder {
        public final String tag;
        public int type;
        public int style;
        public boolean flag;
        public int from;
        public String title;
        public AnalysisParams params;
        public String path;

        /**
         * The builder can only be made through create, which needs the tag up front.
         */
        private Builder(String tag) {
            this.tag = tag;
        }

        public static Builder create(String tag) {
            return new Builder(tag);
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setParams(AnalysisParams params) {
            this.params = params;
        }

        public void setPath(String path) {
            this.path = path;
        }

        /**
         * Only path and params reach the page; tag, type, style, flag, from and title stay on the
         * builder.
         */
        public void startActivity(Activity activity) {
            activity.startActivity(intent(activity, path, params));
        }
    }
}
