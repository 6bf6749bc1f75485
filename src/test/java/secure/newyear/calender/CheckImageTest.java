/*
 * Checks that the resource id given to CheckImage's static setter ends up as the image view's
 * background once the activity is set up.
 */
package secure.newyear.calender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CheckImage shows the image set before it is created. */
@RunWith(RobolectricTestRunner.class)
public class CheckImageTest {

    @Test
    public void showsImageSetBeforeCreation() {
        CheckImage.setBackgroundResId(R.drawable.march);
        CheckImage activity = Robolectric.setupActivity(CheckImage.class);

        // The shadow records which drawable resource the background was loaded from.
        assertEquals(R.drawable.march,
                shadowOf(activity.findViewById(R.id.image_view).getBackground()).getCreatedFromResId());
    }
}
