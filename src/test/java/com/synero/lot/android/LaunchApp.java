/*
 * Walks the app's start-up as a user would and records each screen. launch resolves the launcher
 * activity, lets the splash advance, pages the Guide to its end and presses its button, then
 * starts again and expects a shorter path. show prints each activity's visible view tree and open
 * dialogs through dump, then renders the decor view to a numbered PNG.
 */
package com.synero.lot.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the stand-in cloud, then the launcher activity from the manifest through
 * MyApplication; the splash goes on by itself to the Guide (first run), the Guide's last button to
 * Main; a second start goes straight to Main. Prints each screen and its open dialogs, and saves
 * target/launch-N-NAME.png.
 * Not matched by surefire's default includes: run it with  mvn -B test -Dtest=LaunchApp
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Counts screenshots within the run, so file names keep the order in which screens were shown.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Puts a diffuser in range so any scan Main starts finds a device.
        DiffuserRadio.putInRange(new standin.diffuser.Diffuser("Aroma", "A1"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo launcher = ctx.getPackageManager().resolveActivity(main, 0);
        // Fails early when the manifest declares no launcher activity.
        if (launcher == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        // setClassName makes the intent explicit and changes main itself, so the second start at
        // the bottom uses the same explicit intent.
        show(AppDriver.launch(cls, main.setClassName(ctx, cls.getName())));
        // Two seconds of looper time let the splash move on by itself without a tap.
        AppDriver.idle(2000);
        Activity guide = AppDriver.followNext();
        show(guide);
        ViewPager2 pager = guide.findViewById(R.id.vp2_guide);
        if (pager != null && pager.getAdapter() != null) {
            // Jumps to the last page without animation, so the button is on screen without waiting
            // for a page transition.
            pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
            AppDriver.idle(100);
            show(guide);
            View button = guide.findViewById(R.id.btn_guide);
            if (button != null) {
                button.performClick();
                AppDriver.idle(100);
                show(AppDriver.followNext());
            }
        }

        System.out.println("== second start ==");
        // Preferences written during the first run remain, so this start is expected to skip the
        // Guide.
        show(AppDriver.launch(cls, main));
        AppDriver.idle(2000);
        show(AppDriver.followNext());
    }

    /**
     * Idles 50 ms first so pending layout and dialog transactions settle before printing and
     * drawing.
     */
    private void show(Activity activity) throws Exception {
        AppDriver.idle(50);
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + name + " ==");
        dump(root, "");
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Only dialog fragments whose dialog exists are printed, each from its own
                // window's decor view.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    System.out.println("== dialog " + f.getClass().getSimpleName() + " ==");
                    dump(((DialogFragment) f).getDialog().getWindow().getDecorView(), "");
                }
            }
        }
        // Views not yet laid out report size 0, and createBitmap rejects zero dimensions, hence
        // the minimum of 1.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Relative to the working directory, normally the module root when run from Maven.
        File png = new File("target/launch-" + (++shot) + "-" + name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getPath());
    }

    private static void dump(View v, String indent) {
        // A view that isn't VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
        // Text is printed only for TextViews with non-empty text.
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Ids that aren't resource entries, such as generated ones, make the lookup throw; the id is
     * then printed in hex.
     */
    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
