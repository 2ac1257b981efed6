/*
 * Shows the feedback dialog in a bare host activity and lays out its star list. It checks that the
 * first tap on the submit button locks the stars without changing the label, and that a star
 * tapped afterwards is not selected. A second submit tap then throws, but it still starts the host
 * feedback page and leaves the dialog with the secondary feedback type.
 */
package app.filter.core.module.feedback.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenvolor.R;
import fenvolor.HostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Picking a star and closing the dialog colour the button from an empty hidden string
// (Color.parseColor("") throws), so the test stays on the paths that run.
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogFragmentTest {

    @After
    public void unlockStars() {
        // isClickable is static, so it outlives the dialog. Resetting it keeps a later test from
        // starting with the stars locked.
        FeedbackDialogFragment.isClickable = true;
    }

    @Test
    public void submitLocksTheStarsThenOpensTheFeedbackPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackDialogFragment dialog = new FeedbackDialogFragment();
        dialog.setPackageName("com.example.store");
        dialog.show(activity.getSupportFragmentManager(), "feedback");
        // show() commits the fragment asynchronously, so idling the looper is what makes getView()
        // non-null below.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView stars = dialog.getView().findViewById(R.id.rating_bar);
        // RecyclerView creates item views only during layout. An exact 1000 by 100 measure and
        // layout produces all five stars.
        stars.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        stars.layout(0, 0, 1000, 100);
        assertEquals(5, stars.getChildCount());
        TextView submit = dialog.getView().findViewById(R.id.tvGoFeedBack);
        String label = submit.getText().toString();

        submit.performClick();
        // After the first submit tap, canClick() reports false, which means the stars are locked.
        assertFalse(FeedbackDialogFragment.canClick());
        assertEquals(label, submit.getText().toString());
        // The third star is tapped while the stars are locked, so the adapter's selected count
        // stays 0.
        stars.getChildAt(2).findViewById(R.id.a0s).performClick();
        assertEquals(0, dialog.getStarAdapter().getSelectedCount());

        // closing then colours the button from the empty hidden string, which throws
        assertThrows(RuntimeException.class, submit::performClick);
        // The page intent is still recorded even though the click threw.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(FeedbackDialogFragment.TYPE_SECONDARY, dialog.getFeedbackType());
    }
}
