/*
 * Starts the app the way the launcher would: the launcher activity is resolved from the manifest,
 * taken through its lifecycle, and given simulated time so its timer opens the next screen, which
 * must be MainActivity. snapshot draws each screen reached into a PNG under target/screens, laying
 * the window out at a fixed size first when it has not been laid out.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: MyApplication, then the manifest's launcher activity, whose
 * timer opens the home screen. Writes a PNG of each screen it reaches to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        // The launcher intent is limited to the app's own package, so only its manifest entry can
        // match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        // The resolved package and class are written back into the intent so type and
        // buildActivity know which class to create.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // Showing the window runs the main looper's delayed tasks, the splash timer's too: the
        // splash is drawn before that.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type(launch), launch);
        // The lifecycle is stepped by hand up to resume, stopping short of visible, so the splash
        // is drawn before its timer can run.
        Activity splash = controller.create().start().postCreate(null).resume().get();
        snapshot(splash, "1-splash");
        controller.visible();
        // Advances the main looper's clock by 7 seconds, running every delayed task due within
        // that time, the splash timer's included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened nothing", next);
        Activity home = start(next);
        snapshot(home, "2-home");
        assertEquals("com.example.gifeditormaker.MainActivity", home.getClass().getName());
    }

    static Class<? extends Activity> type(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity, failing the test before
        // Robolectric is asked to build it.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // setup runs the whole lifecycle up to visible, and the idle after it runs whatever the
        // new screen posted while starting.
        Activity activity = Robolectric.buildActivity(type(intent), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void snapshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has width 0, and creating a 0-wide bitmap would throw,
        // so it is measured and laid out at 320x470 times the display density taken as an int.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(320 * (int) activity.getResources().getDisplayMetrics().density, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(470 * (int) activity.getResources().getDisplayMetrics().density, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        int width = root.getWidth(), height = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs does nothing when the folder exists; the path is relative to the test's working
        // directory.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the file written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
