/*
 * Stateless: the only helper takes a resource id, not an ARGB value, and resolves it with
 * ContextCompat before use.
 */
package secure.newyear.calender.ui;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

public class ThemeUtils {

    /**
     * Colours the action bar's background and the status bar with the given colour resource.
     */
    public static void setThemeColor(AppCompatActivity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        // Needs an activity with a support action bar; without one getSupportActionBar() returns
        // null and this line throws.
        activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        activity.getWindow().setStatusBarColor(color);
    }
}
