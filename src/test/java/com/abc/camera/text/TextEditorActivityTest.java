/*
 * Exercises the text editor end to end. The editor is opened for a result from a plain caller
 * activity, text is typed, colour and font rows are tapped, and the save or close result is read
 * back from the shadow activity. open must register the keyboard service before setup, because
 * setup runs the editor's creation, which looks the service up, and it must then wait for the
 * keyboard to settle before any tap. Taps go through a helper that moves the shadow clock on, and
 * list rows are reached through a forced layout. The controller field lets a test recreate the
 * editor it opened last.
 */
package com.abc.camera.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import bolts.Task;
import com.abc.camera.text.widget.BackgroundedEditText;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import lib.data.text.edit.model.entity.TextItem;
import lib.feature.text.ui.ItemRepository;
import lib.feature.text.ui.ViewIds;
import lib.base.util.support.click.ClickGuard;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {

    @Before
    public void freshClickGuard() {
        // ClickGuard.lastClick is static and outlives each test; setting it one full INTERVAL_MS
        // below zero puts a first tap at clock zero a whole interval past it.
        ClickGuard.lastClick = -ClickGuard.INTERVAL_MS;
    }

    /**
     * Holds the controller of the editor that open built most recently, so a test can recreate
     * that same instance.
     */
    private ActivityController<TextEditorActivity> controller;

    private TextEditorActivity open(TextItem item) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // "cutout" and 1014 are passed through as the launcher's arguments; a null item opens an
        // empty editor.
        TextEditorActivity.LAUNCHER.startForResult(caller, "cutout", 1014, item);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        controller = Robolectric.buildActivity(TextEditorActivity.class, intent);
        // The editor asks for its keyboard service under a hidden (empty) name: the test hands it in.
        ShadowContextImpl context = Shadow.extract(controller.get().getBaseContext());
        context.setSystemService("", controller.get().getSystemService(InputMethodManager.class));
        TextEditorActivity activity = controller.setup().get();
        settleKeyboard();
        return activity;
    }

    private static void settleKeyboard() {
        try {
            // the keyboard layout settles half a second on, by Bolts' one timer thread:
            // a timer set after it for as long rings after it
            assertTrue(Task.delay(500).waitForCompletion(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            // Rethrown as an error so the helper needs no throws clause and an interrupt fails the
            // test.
            throw new AssertionError(e);
        }
        // Runs whatever the timer posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        // One second on the shadow clock before each click keeps successive taps apart for the
        // click guard; idling afterwards runs the work the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(TextEditorActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Nothing else lays the list out, so a 1080 by 1200 pass is forced here;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void typePickColourAndFontThenApplyHandsTheTextBack() {
        TextEditorActivity activity = open(null);
        ShadowInputMethodManager imm = shadowOf(activity.getSystemService(InputMethodManager.class));
        assertTrue(imm.isSoftInputVisible());

        BackgroundedEditText edit = activity.findViewById(ViewIds.edit_text);
        // "Hello" plus 996 spaces is 1001 characters; the editor is expected to cut it to 1000 and
        // toast the limit.
        edit.setText("Hello" + " ".repeat(996));
        assertEquals(1000, edit.getText().length());
        assertEquals("At most 1000 characters", ShadowToast.getTextOfLatestToast());
        edit.setText("Hello");

        // Colour row 2 is expected to select 0xFFE53935; checking color_type then turns the text
        // background on.
        tap(row(activity, ViewIds.recycler_color, 2));
        assertEquals(0xFFE53935, edit.getCurrentColor());
        ((CheckBox) activity.findViewById(ViewIds.color_type)).setChecked(true);
        assertTrue(edit.isBackgroundVisible());

        // view_text switches the bottom area to the font list and marks itself selected.
        tap(activity.findViewById(ViewIds.view_text));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.recycler_font).getVisibility());
        assertTrue(activity.findViewById(ViewIds.view_text).isSelected());
        tap(row(activity, ViewIds.recycler_font, 2));
        assertEquals(2, activity.fontIndex);

        // Saving a new item returns RESULT_OK, flags the item as new, and stores the text, colour,
        // background flag and font index 2 in the shared repository.
        tap(activity.findViewById(ViewIds.img_save));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(TextEditorActivity.EXTRA_IS_NEW, false));
        assertEquals(new TextItem("Hello", 0xFFE53935, true, 2), ItemRepository.INSTANCE.item);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewTextTypedBeforeARotationIsStillHandedBack() {
        TextEditorActivity before = open(null);
        ((BackgroundedEditText) before.findViewById(ViewIds.edit_text)).setText("Hello");
        // recreate gives a new activity instance, and its keyboard must settle again before any
        // tap.
        TextEditorActivity after = controller.recreate().get();
        settleKeyboard();
        assertEquals("Hello", ((BackgroundedEditText) after.findViewById(ViewIds.edit_text)).getText().toString());
        tap(after.findViewById(ViewIds.img_save));
        assertEquals(Activity.RESULT_OK, shadowOf(after).getResultCode());
        assertTrue(shadowOf(after).getResultIntent().getBooleanExtra(TextEditorActivity.EXTRA_IS_NEW, false));
    }

    @Test
    public void anUnchangedItemBlankTextOrCloseGiveNoResult() {
        // Opening an item whose background flag is true is expected to pre-check color_type;
        // saving without a change cancels.
        TextItem item = new TextItem("Hi", 0xFF000000, true, 1);
        TextEditorActivity unchanged = open(item);
        assertTrue(((CheckBox) unchanged.findViewById(ViewIds.color_type)).isChecked());
        tap(unchanged.findViewById(ViewIds.img_save));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());

        TextEditorActivity blank = open(null);
        ((BackgroundedEditText) blank.findViewById(ViewIds.edit_text)).setText("   ");
        tap(blank.findViewById(ViewIds.img_save));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blank).getResultCode());
        assertTrue(blank.isFinishing());

        TextEditorActivity closed = open(null);
        ((BackgroundedEditText) closed.findViewById(ViewIds.edit_text)).setText("x");
        tap(closed.findViewById(ViewIds.img_close));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
        assertTrue(closed.isFinishing());
    }
}
