/*
 * Runs the app under Robolectric from its splash screen. start() builds the first activity, then
 * repeatedly drains the main looper; while the current activity has launched another, it builds
 * that one from the captured intent, for at most five hops. The last window's decor view is walked
 * by print, which recurses only into visible view groups, and is then drawn into a bitmap that is
 * compressed to a file.
 */
package com.lanletec.stock.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletec.stock.manager.appBase.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaStoreStandIn;

/**
 * The start command (see README): Robolectric is the app's host here. It creates the launcher
 * activity, follows the activities the app starts, prints the visible texts of the screen it ends
 * on and writes a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Robolectric has no MediaStore: the stand-in answers for it (see README).
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist before the looper is drained.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("started " + activity.getClass().getSimpleName());
        // The cap of five hops ends a chain of activities that keep launching each other. The loop
        // also stops when nothing was started or the intent names no component class.
        for (int i = 0; i < 5; i++) {
            // idle runs only what is due now, while runToEndOfTasks also runs delayed posts.
            // Together they let a delayed launch happen before the next started activity is looked
            // up.
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            // The class is resolved from the intent's component name and built with that same
            // intent, so its extras reach the new activity.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("started " + activity.getClass().getSimpleName());
        }
        // One more drain lets the final activity finish its posted work before its views are read
        // and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root);
        // Bitmap.createBitmap throws when either side is zero, so this relies on the decor view
        // having been laid out at the configured screen size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
