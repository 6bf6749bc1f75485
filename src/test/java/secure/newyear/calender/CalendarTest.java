/*
 * Robolectric tests that drive StartActivity and InfoActivity through their buttons. They check
 * the page shown and its colours, the interstitial on every fifth tap, the banners, and the share
 * and info intents. tap drains the main looper after clicking, and assertPage ties a page index to
 * its colour through MONTH_COLORS. Expected pages are worked out from the current month, so the
 * tests hold on any date. The ad checks rest on the InterstitialAd stub, which loads at once and
 * shows a plain dialog.
 */
package secure.newyear.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import secure.newyear.calender.animation.MyBounceInterpolator;

/** The start screen as the app launches it, and the info screen opened from it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * The index is the page number, 0 for January; this is package-private because
     * HolidayActivityTest uses it for its expected gradient.
     */
    static final int[] MONTH_COLORS = {R.color.first, R.color.second, R.color.third,
            R.color.fourth, R.color.fifth, R.color.sixth, R.color.seventh, R.color.eighth,
            R.color.nineth, R.color.tenth, R.color.eleventh, R.color.twelveth};
    /**
     * Buttons on the start screen whose gradient must follow the page shown.
     */
    private static final int[] START_BUTTONS = {R.id.next_btn, R.id.pre_btn, R.id.shere_btn,
            R.id.info_btn, R.id.holiday_btn};
    private static final int[] INFO_BUTTONS = {R.id.info_next_btn, R.id.info_pre_btn};

    /**
     * Calendar.MONTH counts from 0, so it is directly the page index the app opens on; JUnit makes
     * a new instance, and reads it again, for each test.
     */
    private final int month = Calendar.getInstance().get(Calendar.MONTH);

    /**
     * setupActivity runs create, start and resume, so the activity is in the state it has after a
     * launch.
     */
    private static StartActivity start() {
        return Robolectric.setupActivity(StartActivity.class);
    }

    private static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
        // Clicks may post work to the main looper; idling runs that work so the assertions see its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page shown, with the theme colour and every button's gradient of that month. */
    private static void assertPage(Activity activity, int flipperId, int page, int... buttons) {
        assertEquals(page, ((ViewFlipper) activity.findViewById(flipperId)).getDisplayedChild());
        int color = ContextCompat.getColor(activity, MONTH_COLORS[page]);
        assertEquals(color, activity.getWindow().getStatusBarColor());
        for (int id : buttons) {
            GradientDrawable gradient = (GradientDrawable) activity.findViewById(id).getBackground();
            // Only the gradient's first colour is compared; the cast fails if a button's
            // background is not a GradientDrawable.
            assertEquals(color, gradient.getColors()[0]);
        }
    }

    @Test
    public void launchOpensCurrentMonthStyledAndAnimated() {
        // Only created, so that the animations are still set on the buttons.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).create().get();

        // One page for each image that CalenderApplication hands in.
        assertEquals(12, ((ViewFlipper) activity.findViewById(R.id.flipper_view)).getChildCount());
        assertPage(activity, R.id.flipper_view, month, START_BUTTONS);
        assertTrue(activity.findViewById(R.id.info_btn).getAnimation().getInterpolator()
                instanceof MyBounceInterpolator);
        // One Animation instance, not two equal ones, drives both buttons.
        assertSame(activity.findViewById(R.id.shere_btn).getAnimation(),
                activity.findViewById(R.id.holiday_btn).getAnimation());
    }

    @Test
    public void nextAndPreviousWrapAndRestyle() {
        StartActivity activity = start();

        // Starting from page month, month taps reach 0 and one more wraps to 11; for April (3) the
        // four taps give 2, 1, 0, 11.
        tap(activity, R.id.pre_btn, month + 1);
        assertPage(activity, R.id.flipper_view, 11, START_BUTTONS);
        tap(activity, R.id.next_btn, 1);
        assertPage(activity, R.id.flipper_view, 0, START_BUTTONS);
    }

    @Test
    public void everyFifthTapShowsInterstitialAndBackResetsCount() {
        StartActivity activity = start();

        // Taps count across both arrows: four show nothing, and the fifth, on the other arrow,
        // shows the stub's dialog.
        tap(activity, R.id.next_btn, 4);
        assertNull(ShadowDialog.getLatestDialog());
        tap(activity, R.id.pre_btn, 1);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Dismissing calls the listener's onAdClosed through the stub.
        ad.dismiss();

        tap(activity, R.id.next_btn, 4);
        // Without this reset, the second run of four taps would pass a fifth tap and show a new
        // dialog; the latest dialog still being ad shows that none appeared.
        activity.onBackPressed();
        tap(activity, R.id.next_btn, 4);
        assertSame(ad, ShadowDialog.getLatestDialog());

        // A permission result re-registers the listeners but keeps the count.
        activity.onRequestPermissionsResult(0, new String[0], new int[0]);
        // The count stood at four, so this is the fifth tap.
        tap(activity, R.id.next_btn, 1);
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fifthTapWithoutLoadedAdAsksForOne() {
        StartActivity activity = start();

        tap(activity, R.id.next_btn, 5);
        // The dialog is left open, so onAdClosed never runs and the stub stays unloaded after
        // show().
        Dialog ad = ShadowDialog.getLatestDialog();
        // Not closed, so no new ad was loaded: this fifth tap only asks for one.
        tap(activity, R.id.next_btn, 5);
        assertSame(ad, ShadowDialog.getLatestDialog());
        // The previous fifth tap asked for an ad, which the stub loads at once, so this fifth tap
        // shows a new dialog.
        tap(activity, R.id.next_btn, 5);
        assertNotSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerShownOnlyWhenConnected() {
        // Robolectric reports a connected network by default.
        assertEquals(View.VISIBLE, start().findViewById(R.id.adView01).getVisibility());
        assertEquals(View.VISIBLE, Robolectric.setupActivity(InfoActivity.class)
                .findViewById(R.id.adView02).getVisibility());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both screens hide their banner.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(View.GONE, start().findViewById(R.id.adView01).getVisibility());
        assertEquals(View.GONE, Robolectric.setupActivity(InfoActivity.class)
                .findViewById(R.id.adView02).getVisibility());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        StartActivity activity = start();

        tap(activity, R.id.shere_btn, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // contains rather than equals, so only the link and the space after it are fixed in the
        // message.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=secure.newyear.calender "));
    }

    @Test
    public void infoOpensOnCurrentPageAndWraps() {
        StartActivity activity = start();
        tap(activity, R.id.next_btn, 1);
        // The % 12 covers December, where one next tap goes to January: (11 + 1) % 12 = 0.
        int page = (month + 1) % 12;

        tap(activity, R.id.info_btn, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Built from the intent StartActivity started, so the info screen gets whatever that
        // intent carries.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        assertPage(info, R.id.info_view_flipper, page, INFO_BUTTONS);
        // page + 1 previous taps go back past January to December, page 11.
        tap(info, R.id.info_pre_btn, page + 1);
        assertPage(info, R.id.info_view_flipper, 11, INFO_BUTTONS);
        tap(info, R.id.info_next_btn, 1);
        assertPage(info, R.id.info_view_flipper, 0, INFO_BUTTONS);
    }
}
