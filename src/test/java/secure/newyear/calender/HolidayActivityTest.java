/*
 * Tests the holiday screen. A card tap opens a dialog whose heading and description belong to that
 * card, and the dialog takes the month gradient only when the index names a month. tapCard does
 * the click and the text checks, then returns the dialog for colour checks. The second test sets
 * the static gradient index before setupActivity.
 */
package secure.newyear.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The holiday screen's cards and their dialog. */
@RunWith(RobolectricTestRunner.class)
public class HolidayActivityTest {

    /**
     * The isShowing check keeps a dialog left over from an earlier tap from passing.
     */
    private static Dialog tapCard(Activity activity, int cardId, String name, String description) {
        activity.findViewById(cardId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(name, ((TextView) dialog.findViewById(R.id.heading_text)).getText().toString());
        assertEquals(description, ((TextView) dialog.findViewById(R.id.discript_text)).getText().toString());
        return dialog;
    }

    @Test
    public void cardTapShowsItsHolidayOnStartPageGradient() {
        // Opened through the start screen's holiday button while it still shows the current month,
        // so the expected gradient is that month's colour.
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.holiday_btn).performClick();
        HolidayActivity activity = Robolectric.buildActivity(HolidayActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        int color = ContextCompat.getColor(activity,
                CalendarTest.MONTH_COLORS[Calendar.getInstance().get(Calendar.MONTH)]);

        LinearLayout card = activity.findViewById(R.id.holiday_card_lower_c);
        // A card's first child is its title, which matches the dialog heading.
        assertEquals("Gujarat Day", ((TextView) card.getChildAt(0)).getText().toString());
        Dialog dialog = tapCard(activity, R.id.holiday_card_lower_c, "Gujarat Day",
                "The founding of the state of Gujarat, in May.");
        GradientDrawable gradient = (GradientDrawable) dialog.findViewById(R.id.linear_dialog).getBackground();
        assertEquals(color, gradient.getColors()[0]);
        dialog.dismiss();
        // A second card gives its own texts, so the dialog is filled anew on each tap.
        tapCard(activity, R.id.holiday_card_a, "New Year's Day", "The first day of the year, in January.");

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void indexOutsideMonthsLeavesDialogBackground() {
        // 12 is one past December (pages run 0 to 11), so no month colour applies and the layout's
        // own 0xFF424242 background stays.
        HolidayActivity.setGradientIndex(12);
        HolidayActivity activity = Robolectric.setupActivity(HolidayActivity.class);

        Dialog dialog = tapCard(activity, R.id.holiday_card_b, "Makar Sankranti",
                "The sun's turn north, kept with kites, in January.");
        ColorDrawable background = (ColorDrawable) dialog.findViewById(R.id.linear_dialog).getBackground();
        assertEquals(0xFF424242, background.getColor());
    }
}
