// Stand-in for the image-picker library (outside code, not rebuilt): the picker's page. It shows the task's title
// and opens the system's photo picker; back closes the host; a picked photo goes to the host's delegate.
package app.picker.lib.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.picker.lib.core.host.PickerHost;
import app.picker.lib.core.task.PickerTask;
import app.picker.lib.core.task.TaskStack;

public final class PickerFragment extends Fragment {
    public static final Factory FACTORY = new Factory();
    public static final int REQUEST_PICK = 3001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        PickerTask task = TaskStack.INSTANCE.peek();
        title.setText(task != null && task.getConfig().getTitle() != null ? task.getConfig().getTitle() : "");
        title.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        });
        return title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PickerTask task = TaskStack.INSTANCE.peek();
        PickerHost host = task != null ? task.getCallback() : null;
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && host != null) {
            host.createDelegate().onPicked(requireActivity(), data.getData());
        }
    }

    public void handleBack() {
        PickerTask task = TaskStack.INSTANCE.peek();
        PickerHost host = task != null ? task.getCallback() : null;
        if (host != null) {
            host.createCallbacks().onCancelled(requireActivity());
        }
        requireActivity().finish();
    }

    public static final class Factory {
        public PickerFragment create() {
            return new PickerFragment();
        }
    }
}
