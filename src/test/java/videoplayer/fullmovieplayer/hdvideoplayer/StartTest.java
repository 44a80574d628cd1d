/*
 * Finds the launcher activity through the manifest instead of naming a class, and builds it. It
 * then advances the main looper by the splash delay so the delayed hand-on runs. It checks that
 * the next started activity is FolderListActivity and that the launcher is finishing. Finally it
 * builds the folder screen from the handed-on intent and prints its folder count.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * Starts the app as Android would: the launcher activity named in the manifest, followed to the
 * screen that it hands on to. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherHandsOnToFolderListAfterSplash() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher activity must be declared, or the test cannot tell which one
        // starts.
        assertEquals(1, launchers.size());
        String launcher = launchers.get(0).activityInfo.name;
        System.out.println("Launching " + launcher);

        Activity main = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
        // idleFor runs tasks that fall due within that time, such as the FolderListOpener that
        // MainActivityCallback posts with SPLASH_DELAY_MS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivityCallback.SPLASH_DELAY_MS));

        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println(main.getClass().getSimpleName() + " handed on to " + next.getComponent().getClassName());
        assertEquals(FolderListActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the launcher closed itself when it handed on.
        assertTrue(main.isFinishing());

        // The printed lines trace the start path on the console when this class is run.
        FolderListActivity folders = Robolectric.buildActivity(FolderListActivity.class, next).setup().get();
        System.out.println("Showing " + folders.getClass().getSimpleName() + " with " + folders.folderList.getCount() + " folders");
    }
}
