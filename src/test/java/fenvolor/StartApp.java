/*
 * Walks the start the way a user would and writes what each screen shows to standard output,
 * instead of asserting. The main looper is idled after each step. The consent branch is skipped
 * when no dialog is showing, and the run stops early if the splash starts nothing. print writes a
 * heading, then printTexts walks the view tree depth-first, printing each visible non-empty text
 * before the texts of its children.
 */
package fenvolor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.fenvolor.R;

/**
 * The start command (README): starts the launcher activity under Robolectric as a user would,
 * agrees to the privacy terms, and prints the visible texts of each screen it reaches.
 * Not part of the test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Takes the package's launch intent from the package manager so the splash gets the intent
        // a real launch would carry. The activity built is still SplashActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("Splash", splash.getWindow().getDecorView());
        // getLatestDialog returns the last dialog shown. It is null, or no longer showing, when no
        // consent prompt appeared.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            print("Privacy dialog", consent.getWindow().getDecorView());
            System.out.println("> tap \"" + ((TextView) consent.findViewById(R.id.btn_agree)).getText() + "\"");
            consent.findViewById(R.id.btn_agree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println("(the splash closed without opening another screen)");
            return;
        }
        // Builds whatever class the splash started. asSubclass throws a ClassCastException if that
        // class is not an Activity.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("Next screen (" + screen.getClass().getSimpleName() + ")", screen.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
