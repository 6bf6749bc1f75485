/*
 * Runs the manifest's launcher activity until it is visible and settled, draws its window to a
 * PNG, and prints the page shown with its month name; it passes unless a step throws.
 */
package secure.newyear.calender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.text.DateFormatSymbols;
import java.time.Duration;

/**
 * The README's start command (mvn test -Dtest=StartApp), not one of the tests: Robolectric plays
 * the device, creating the manifest's Application and then its launcher activity. The window is
 * drawn to target/start.png and the page shown is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Found through the launcher intent by class name, so a change of launcher needs no edit
        // here.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, which gives the decor view a size to draw at.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // The main looper is paused; advancing its clock three seconds lets delayed posts such as
        // animations finish before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View window = activity.getWindow().getDecorView();
        // A window of zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if no target
        // folder exists there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int page = ((ViewFlipper) activity.findViewById(R.id.flipper_view)).getDisplayedChild();
        // getMonths() puts January at index 0, the same as the page index, in the default locale.
        System.out.println("Page shown: " + page + " (" + new DateFormatSymbols().getMonths()[page]
                + "), screenshot in target/start.png");
    }
}
