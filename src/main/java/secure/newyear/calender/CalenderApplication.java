/*
 * Runs once per process before any activity, so StartActivity's static image list is in place
 * whichever screen opens first.
 */
package secure.newyear.calender;

import android.app.Application;

/**
 * The start: hands StartActivity its twelve month images, January first, before the launcher
 * activity is created.
 */
public class CalenderApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Index 0 is January and 11 is December, the numbering of Calendar.MONTH that the tests
        // use for pages.
        StartActivity.setImages(new int[]{R.drawable.january, R.drawable.february, R.drawable.march,
                R.drawable.april, R.drawable.may, R.drawable.june, R.drawable.july, R.drawable.august,
                R.drawable.september, R.drawable.october, R.drawable.november, R.drawable.december});
    }
}
