/*
 * Presents a ViewFlipper of pages with next and previous buttons, and recolors the theme and both
 * buttons for each page index from 0 to 11. The starting page arrives through the static startPage
 * field, which StartActivity sets to its own current page just before it launches this screen.
 * onCreate loads a banner ad only when a connection exists, then binds the views, jumps to
 * startPage, applies colors and animates the buttons. Each later click flips one page and
 * reapplies colors through updateGradient.
 */
package secure.newyear.calender;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import secure.newyear.calender.ui.ThemeUtils;

public class InfoActivity extends AppCompatActivity{

  /**
   * Static, so it holds whatever value was last set across instances; it stays 0, the first page,
   * when nothing has set it.
   */
  private static  int startPage=0;
  private Button nextButton,previousButton;
  private ViewFlipper viewFlipper;
  private Animation animation;
  /**
   * Must be called before the activity is created, because onCreate reads startPage once and later
   * changes do not move a screen that is already open.
   */
  public static void setStartPage(int startPage){
    InfoActivity.startPage=startPage;
  }
  /*
  *  Create Button Animation
  * */
  private void startButtonAnimations() {
    // The same field is reused for both loads; the first animation is already running on
    // nextButton when the reference is replaced, so each button keeps its own animation.
    animation =AnimationUtils.loadAnimation(this, R.anim.in_left_animation);
    nextButton.startAnimation(animation);
    animation =AnimationUtils.loadAnimation(this, R.anim.in_right_animation);
    previousButton.startAnimation(animation);
  }

  /*
*  Set Gradient Based On Current image and
*  Set Theme Color
* */
  private void updateGradient() {


    // The index of the shown child picks one of twelve color and gradient pairs; an index outside
    // 0 to 11 matches no branch and leaves the previous colors in place. Each branch calls
    // indexOfChild again, so the page at index 11 is compared twelve times before it matches.
    if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 0){
      // ThemeUtils receives the page's color resource, then both buttons get the matching gradient
      // drawable, fetched once per button.
      ThemeUtils.setThemeColor(this,R.color.first);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.first_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.first_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 1){
      ThemeUtils.setThemeColor(this,R.color.second);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.second_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.second_gradient));

    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 2){
      ThemeUtils.setThemeColor(this,R.color.third);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.third_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.third_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 3){
      ThemeUtils.setThemeColor(this,R.color.fourth);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fourth_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fourth_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 4){
      ThemeUtils.setThemeColor(this,R.color.fifth);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fifth_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fifth_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 5){
      ThemeUtils.setThemeColor(this,R.color.sixth);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.six_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.six_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 6){
      ThemeUtils.setThemeColor(this,R.color.seventh);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.seven_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.seven_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 7){
      ThemeUtils.setThemeColor(this,R.color.eighth);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eight_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eight_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 8){
      ThemeUtils.setThemeColor(this,R.color.nineth);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nine_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nine_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 9){
      ThemeUtils.setThemeColor(this,R.color.tenth);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ten_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ten_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 10){
      ThemeUtils.setThemeColor(this,R.color.eleventh);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eleven_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eleven_gradient));
    }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 11){
      ThemeUtils.setThemeColor(this,R.color.twelveth);
      nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.twelve_gradient));
      previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.twelve_gradient));
    }
  }

  /*
  *  Check Network Availability
  * */
  public boolean isNetworkAvailable() {
    ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    assert manager != null;
    // True only when an active network exists and reports both available and connected; with no
    // active network the first check short-circuits, so isAvailable is never called on null.
    return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isAvailable() && manager.getActiveNetworkInfo().isConnected();
  }

  /*
    Activity Create
  * */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.info_activity_layout);

    // Without a connection no ad request is sent and the ad view keeps its layout visibility.
    if(isNetworkAvailable()) {
      AdView adView = findViewById(R.id.adView02);
      adView.setVisibility(View.VISIBLE);
      adView.loadAd(new AdRequest.Builder().build());
    }
    viewFlipper   =  findViewById(R.id.info_view_flipper);
    previousButton=  findViewById(R.id.info_pre_btn);
    nextButton    =  findViewById(R.id.info_next_btn);

    // ViewFlipper wraps an out-of-range index: a startPage equal to or above the child count shows
    // child 0, and a negative one shows the last child.
    viewFlipper.setDisplayedChild(startPage);
    // Runs after the jump so the colors match the starting page rather than the layout's first
    // child.
    updateGradient();
    startButtonAnimations();
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // showNext wraps around, so from the last page (index 11 with twelve pages) it returns to
        // index 0 and updateGradient switches back to the first colors.
        viewFlipper.showNext();
        updateGradient();
      }
    });
    previousButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // showPrevious wraps the other way: from index 0 it moves to the last child.
        viewFlipper.showPrevious();
        updateGradient();
      }
    });

  }


}
