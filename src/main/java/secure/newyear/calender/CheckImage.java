/*
 * Shows one image as the background of a single view, taking the drawable resource id from a
 * static field that setBackgroundResId must fill before the activity starts.
 */
package secure.newyear.calender;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class CheckImage extends AppCompatActivity{

    private ImageView imageView ;
    private static int backgroundResId;

    public static void setBackgroundResId(int backgroundResId) {
        CheckImage.backgroundResId = backgroundResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_image);
        imageView = findViewById(R.id.image_view);
        imageView.setBackgroundResource(backgroundResId);

    }
}
