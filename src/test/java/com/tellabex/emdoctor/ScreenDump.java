/*
 * Drives the app as a scripted session. launch resolves and starts the launcher activity, handles
 * a first dialog, then runs each step from launch.clicks; after every action it calls settle to
 * run the main looper and follow to bring newly started activities to the front. The list below is
 * the stack of covered activities that launch and follow share, and activity always holds the one
 * in front. dump and withText walk a view tree depth-first and skip any view that is not visible;
 * png draws a root view into a file.
 */
package com.tellabex.emdoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test (surefire skips the name): run by Launch.main through JUnitCore.
 * Starts the launcher activity from the manifest (with the app's base-URL preference pointed at
 * -Dlaunch.baseUrl, set by Launch), prints a dialog it shows (dialogs are windows of their own);
 * with -Dlaunch.agree=true taps the dialog's agree button. An activity the app then starts is
 * started in turn. Optionally clicks views named in -Dlaunch.clicks=id1,id2, prints the view tree
 * and writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ScreenDump {

    @Test
    public void launch() throws Exception {
        // Loading spinners repeat forever: frames then wait for the clock instead of advancing it.
        ShadowChoreographer.setPaused(true);
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities; when several match, the first
        // one is taken.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        String name = found.get(0).activityInfo.name;
        String baseUrl = System.getProperty("launch.baseUrl");
        if (baseUrl != null) {
            // The file name packageName + "_preferences" is the one default shared preferences
            // use. commit writes synchronously, so the value is in place before the activity is
            // created.
            ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                    .edit().putString(Backend.BASE_URL_KEY, baseUrl).commit();
        }
        // When launch.versionCode is unset or empty, the installed version code is left as it is.
        if (!System.getProperty("launch.versionCode", "").isEmpty()) {
            // an older install of the app (-Dlaunch.versionCode=0): the server then asks for an update
            shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionCode = Integer.getInteger("launch.versionCode");
        }
        if (!System.getProperty("launch.tone", "").isEmpty()) {
            // a microphone that hears a motor's tone of -Dlaunch.tone Hz, with the app allowed to record
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            // Double.parseDouble throws on a value that is not a number, which ends the run before
            // the app starts.
            org.robolectric.shadows.ShadowAudioRecord.setSource(com.tellabex.emdoctor.ui.home.Tone.microphone(Double.parseDouble(System.getProperty("launch.tone")), 44100));
        }
        System.out.println("Application: " + ctx.getClass().getName());
        System.out.println("Launcher activity: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before settle runs.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        settle();

        // Only the most recent dialog is checked; an earlier dialog that is still showing is not
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("---- dialog " + dialog.getClass().getName() + " ----");
            dump(dialog.getWindow().getDecorView(), 0);
            if (Boolean.getBoolean("launch.agree")) {
                // getField finds public fields only, so a dialog class without a public
                // agreeButton throws here and fails the run.
                View agree = (View) dialog.getClass().getField("agreeButton").get(dialog);
                System.out.println("click agree (" + ((TextView) agree).getText() + ")");
                agree.performClick();
                settle();
            }
        }
        // Follow the activities the app starts (a splash closing into the tab bar, ...).
        List<Activity> below = new java.util.ArrayList<>();
        activity = follow(activity, below);

        // Steps, comma-separated: an id clicks that view, id=text types into that field, 'text
        // clicks the view showing that text (or its clickable parent), =text types into the field that
        // has the focus, @x:y taps that point of the screen (@x:y>x2:y2 drags a finger), back presses back,
        // start opens the app again from the launcher. A showing
        // dialog is looked in first; an activity the app starts is followed.
        String clicks = System.getProperty("launch.clicks", "");
        // An empty launch.clicks splits into one empty string, which the isEmpty check skips, so
        // no step runs.
        for (String step : clicks.split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            Dialog shown = ShadowDialog.getLatestDialog();
            // A showing dialog's window is searched and touched first; otherwise the front
            // activity's window is.
            View top = shown != null && shown.isShowing() ? shown.getWindow().getDecorView() : activity.getWindow().getDecorView();
            View v;
            Thread.sleep(850); // the app's buttons ignore a tap within 800 ms of the last one
            if (step.startsWith("@")) {
                // a finger's tap at x:y of the screen, or a drag from x:y>x2:y2
                String[] ends = step.substring(1).split(">");
                // For a plain tap, ends has one element, so to is the same as xy and the up event
                // lands where the down event did.
                String[] xy = ends[0].split(":"), to = ends[ends.length - 1].split(":");
                float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                float x2 = Float.parseFloat(to[0]), y2 = Float.parseFloat(to[1]);
                long t = android.os.SystemClock.uptimeMillis();
                top.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                // Moves are sent for a drag only. For example, @0:0>100:50 sends ten moves, and
                // move 3 goes to 30,15 at time t+90.
                for (int i = 1; i <= 10 && ends.length > 1; i++) {
                    top.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30 * i, android.view.MotionEvent.ACTION_MOVE,
                            x + (x2 - x) * i / 10, y + (y2 - y) * i / 10, 0));
                }
                // The up event comes 400 ms after the down event in event time only; the clock is
                // not advanced.
                top.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
                System.out.println("tap " + step);
                v = null;
            } else if (step.equals("start")) {
                // the user opens the app again from the launcher
                System.out.println("start " + name);
                // The running activity is kept in below, so back can return to it once the new
                // instance finishes.
                below.add(activity);
                activity = Robolectric.buildActivity(cls, main).setup().get();
                v = null;
            } else if (step.equals("back")) {
                System.out.println("back");
                if (shown != null && shown.isShowing()) shown.onBackPressed(); else activity.onBackPressed();
                v = null;
            } else if (step.startsWith("'")) {
                // The dialog is searched first and then the activity underneath; the found view is
                // then climbed to its nearest clickable ancestor.
                v = withText(top, step.substring(1));
                if (v == null && top != activity.getWindow().getDecorView()) v = withText(activity.getWindow().getDecorView(), step.substring(1));
                while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            } else {
                // The id ends at the first '='. A step such as =hello has an empty id and so acts
                // on the focused view.
                String id = step.contains("=") ? step.substring(0, step.indexOf('=')) : step;
                int resId = ctx.getResources().getIdentifier(id, "id", ctx.getPackageName());
                v = id.isEmpty() ? top.findFocus() : top.findViewById(resId);
                // Falls back to the activity when the id is not inside a showing dialog.
                if (v == null && !id.isEmpty()) v = activity.findViewById(resId);
            }
            if (!step.equals("back") && !step.equals("start") && !step.startsWith("@")) System.out.println((step.contains("=") ? "type " : "click ") + step + (v == null ? " (not found)" : ""));
            // Only TextViews are typed into; a ' step is always a click, even when its text
            // contains '='.
            if (v instanceof TextView && step.contains("=") && !step.startsWith("'")) {
                v.requestFocus();
                ((TextView) v).setText(step.substring(step.indexOf('=') + 1));
            } else if (v != null) {
                v.performClick();
            }
            settle();
            // Every step is followed by settle and then follow, so the next step sees the activity
            // now in front.
            activity = follow(activity, below);
        }

        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        Dialog last = ShadowDialog.getLatestDialog();
        // A dialog that is the same object as the first one printed is not printed again.
        if (last != null && last.isShowing() && last != dialog) {
            System.out.println("---- dialog " + last.getClass().getName() + " ----");
            dump(last.getWindow().getDecorView(), 0);
            // replace changes every ".png" in the path; for example, target/screenshots/launch.png
            // becomes target/screenshots/launch-dialog.png.
            png(last.getWindow().getDecorView(), new File(System.getProperty("launch.png", "target/screenshots/launch.png").replace(".png", "-dialog.png")));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("---- screen (" + root.getWidth() + "x" + root.getHeight() + ") ----");
        dump(root, 0);
        png(root, new File(System.getProperty("launch.png", "target/screenshots/launch.png")));
    }

    /**
     * Starts each activity the app asked for, on top of the one in front; a screen that closed
     * leaves the one below it in front. Returns the activity in front.
     */
    private static Activity follow(Activity activity, List<Activity> below) throws Exception {
        Intent next;
        // getNextStartedActivity consumes each intent. An intent without a component, such as a
        // home intent, ends the loop.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next.getComponent() != null) {
            System.out.println("started: " + next.getComponent().getClassName()
                    + (activity.isFinishing() ? " (" + activity.getClass().getSimpleName() + " finished)" : ""));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Each activity that gets covered is pushed so that it can become the front again
            // later.
            below.add(activity);
            activity = Robolectric.buildActivity(nextCls, next).setup().get();
            settle();
        }
        // Pops until the front is not finishing or the stack is empty, so a chain of finished
        // screens all unwind in one call.
        while (activity.isFinishing() && !below.isEmpty()) {
            activity = below.remove(below.size() - 1);
            System.out.println("back at: " + activity.getClass().getName());
        }
        return activity;
    }

    private static void png(View root, File out) throws java.io.IOException {
        // Bitmap.createBitmap throws when the width or height is 0, so the root must already have
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile makes a relative path such as target/screenshots/launch.png have a
        // parent directory to create.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("PNG: " + out.getAbsolutePath());
    }

    /** The first shown view whose text is this one and that it or a parent takes taps on. */
    private static View withText(View v, String text) {
        // A view that is not visible hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares only characters, so styled or spanned text still matches its
        // plain string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // Climbs through the parents until the parent is no longer a View. It returns the text
            // view itself rather than the clickable ancestor; launch climbs to that ancestor
            // separately.
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.isClickable()) return v;
            }
        }
        // Children are searched depth-first in child order, and the first match wins.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the app run for a moment: answers of its HTTP calls come in, frames are laid out and drawn. */
    private static void settle() throws InterruptedException {
        // Twenty rounds, each moving the main looper 50 ms ahead and then sleeping 25 ms of real
        // time, give background threads time to post their answers. In total that is about 1 s of
        // app time and 0.5 s of wall time.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        // Resource ids carry a nonzero package byte in their top 8 bits. Ids without one have no
        // entry name, and any lookup error is ignored.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        // Shows the adapter's total item count, which can be more than the number of rows laid
        // out.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
            sb.append(" (").append(((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount()).append(" items)");
        }
        int[] at = new int[2];
        // Shows position on screen, not relative to the parent, so the printed coordinates can be
        // used in @x:y steps.
        v.getLocationOnScreen(at);
        sb.append(" @").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
