/*
 * Builds the import page from the shared ResourceViewModel. It adds one radio button per style
 * name and checks the one at the stored index. Each click writes that button's index back to the
 * model. refresh loads the stored image path into the image view with Glide.
 */
package common.app.core.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import cn.fenvolor.R;
import common.app.core.module.main.ResourceViewModel;

/** The import page: the image being imported and the styles to choose from. */
public final class ContentFragment extends BaseContentFragment {
    private ImageView imageView;
    private RadioGroup options;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.import_content, container, false);
        imageView = view.findViewById(R.id.iv_import_image);
        options = view.findViewById(R.id.rg_import_options);
        ResourceViewModel model = ResourceViewModel.Companion.getInstance();
        List<String> names = model.getOptions();
        for (int i = 0; i < names.size(); i++) {
            RadioButton button = new RadioButton(requireContext());
            // RadioGroup tracks which child is checked by view id, so each dynamically made button
            // needs its own id for the group to keep only one checked.
            button.setId(View.generateViewId());
            button.setText(names.get(i));
            button.setChecked(i == model.getSelectedIndex());
            // A copy of the loop variable for the click lambda to capture, since the lambda cannot
            // capture a changing i.
            int index = i;
            button.setOnClickListener(v -> model.setSelectedIndex(index));
            options.addView(button);
        }
        // Called here so an image path chosen before the view existed is shown as soon as the view
        // is built.
        refresh();
        return view;
    }

    @Override
    public void refresh() {
        String path = ResourceViewModel.Companion.getInstance().getImagePath();
        // Before onCreateView the image view is null, and an empty path means no image has been
        // picked yet; in both cases nothing is loaded.
        if (imageView != null && path != null && !path.isEmpty()) {
            Glide.with(this).load(path).into(imageView);
        }
    }
}
