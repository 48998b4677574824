/*
 * Starts the app under Robolectric from whichever activity the package manager reports as the
 * launcher, waits for queued work, and prints a text dump of the screen. start sets up the
 * activity and calls settle, which drains the main looper. print then walks the decor view depth
 * first and writes one line per visible text view or spinner and one block per visible calendar
 * grid. The latest dialog is added while it is still showing, and so is the text of the latest
 * toast, before everything goes to standard output.
 */
package com.vallerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way Android does, from the manifest's launcher activity, under Robolectric,
 * and prints what its screen then shows. Run: mvn -q test -Dtest=AppLauncher
 * Calendar cells print as their number, with a letter for their background (G green, Y yellow,
 * B blue, N gray, O orange, P pink) and * when the number is red (today).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launch intent, so the dump follows whatever
        // activity is registered there.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its first layout
        // and tasks have been queued before settle.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        StringBuilder out = new StringBuilder("Screen of " + launcher.getSimpleName() + ", title \""
                + activity.getTitle() + "\"\n");
        print(activity.getWindow().getDecorView(), out);
        // A dialog that was opened and then dismissed is still returned here, so the isShowing
        // check keeps it out of the dump.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Open dialog:\n");
            print(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.print(out);
    }

    /** Lets the background tasks finish and their results reach the screen. */
    static void settle() throws InterruptedException {
        // Twenty rounds of idling and 50 ms sleeps give background threads about a second to post
        // their results. The final idle delivers whatever arrived during the last sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // GridView and Spinner are ViewGroups, so they must be tested before the generic ViewGroup
        // branch or they would be walked child by child.
        if (view instanceof GridView) {
            // The calendar's pager also holds the months beside the one on screen.
            if (view.getGlobalVisibleRect(new Rect())) printGrid((GridView) view, out);
        } else if (view instanceof Spinner) {
            out.append("  Spinner: ").append(((Spinner) view).getSelectedItem()).append('\n');
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint marked "(hint)", so blank fields still show what
            // they are for.
            String value = view instanceof EditText && text.length() == 0
                    ? "(hint) " + text.getHint() : text.getText().toString();
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(value);
            // Checkboxes and radio buttons are TextViews, so they get their label followed by [x]
            // or [ ].
            if (view instanceof CompoundButton) {
                out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
            }
            out.append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }

    private static void printGrid(GridView grid, StringBuilder out) {
        Context context = grid.getContext();
        StringBuilder row = new StringBuilder("  ");
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            // "%3s" right-aligns the number to width 3, so "7" becomes "  7". With the mark and
            // the colour letter, every cell takes five characters and the columns line up.
            row.append(String.format("%3s", cell.getText()));
            row.append(cell.getCurrentTextColor() == context.getColor(R.color.red) ? '*' : ' ');
            row.append(colour(context, cell.getBackground()));
            // A row ends after every seventh cell (i = 6, 13, …) and after the last cell. Six full
            // weeks of 42 cells give six rows, and a shorter final week still prints.
            if (i % 7 == 6 || i == grid.getChildCount() - 1) {
                out.append(row).append('\n');
                row = new StringBuilder("  ");
            }
        }
    }

    private static char colour(Context context, Drawable background) {
        // Only a ColorDrawable holds a single colour to compare; any other background prints a
        // space.
        if (!(background instanceof ColorDrawable)) return ' ';
        int color = ((ColorDrawable) background).getColor();
        int[] ids = {R.color.green, R.color.yellow, R.color.blue, R.color.gray, R.color.orange, R.color.pink};
        for (int i = 0; i < ids.length; i++) {
            // The match index into ids picks the letter at the same index, so green at 0 gives G
            // and pink at 5 gives P. An unlisted colour prints a space.
            if (color == context.getColor(ids[i])) return "GYBNOP".charAt(i);
        }
        return ' ';
    }
}
