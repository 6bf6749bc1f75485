/*
 * Main screen: fills a ViewFlipper with one image per entry of the static images array, opens on
 * the page for the current month, and recolors the theme and all five buttons to match whichever
 * page is shown. Next and previous flip pages and share one press counter that tries to show an
 * interstitial ad on every fifth press. The info and holiday buttons open other screens after
 * handing them the current page index through their static setters, and share sends a store link.
 * setImages must run before onCreate, which then starts ad loading, binds views, builds the pages,
 * applies colors and registers listeners.
 */
package secure.newyear.calender;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

import secure.newyear.calender.animation.MyBounceInterpolator;
import secure.newyear.calender.ui.FitImageView;
import secure.newyear.calender.ui.ThemeUtils;

public class StartActivity extends AppCompatActivity {

    private ViewFlipper viewFlipper;
    private Button nextButton;
    private Button previousButton;
    private Button shareButton,holidayButton,infoButton;
    private ImageView[] imageViews;
    /**
     * Counts next and previous presses together since the last interstitial attempt; reset to 0 on
     * the fifth press and on back press.
     */
    private int clickCount =0;
    /**
     * Created in loadInterstitialAd, which onCreate calls before any click listener exists, so the
     * handlers find it set.
     */
    private  InterstitialAd interstitialAd;
    /**
     * One request built in loadInterstitialAd and reused for every later load and reload.
     */
    AdRequest adRequest;
    /**
     * Shared by all instances and null until setImages runs; onCreate reads its length, so it must
     * be set first.
     */
    private static int[] images = null;

    /**
     * Each call appends one full-size image page and records it in imageViews at index. It also
     * requests page every time, and while the flipper has page or fewer children ViewFlipper wraps
     * that request to child 0. With page 3, the first three calls show child 0 and the fourth
     * lands on child 3, which later calls keep; with only three images the flipper stays on child
     * 0.
     */
    private void addImage(final int imageResId, int index, final int page) {
        FitImageView imageView = new FitImageView(this);
        imageView.setImageResource(imageResId);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        viewFlipper.addView(imageView);
        viewFlipper.setDisplayedChild(page);
        imageViews[index] = imageView;
    }

    public static void setImages(int[] images) {
        StartActivity.images = images;
    }

    /**
     * Replays the nav button entry animations and installs all five click handlers;
     * setOnClickListener replaces any earlier handler, so calling this again, as
     * onRequestPermissionsResult does, does not stack duplicates.
     */
    private void setClickListeners(){
        startButtonAnimations();
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is shared with the previous button: for example three next presses and
                // two previous presses reach 5, which triggers the ad attempt and resets the count
                // before the page flips.
                clickCount++;
                if(clickCount==5){
                    showInterstitialAd();
                    clickCount=0;
                }
                viewFlipper.showNext();
                updateGradient();
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same counter and same fifth-press rule as the next button.
                clickCount++;
                if(clickCount==5){
                    showInterstitialAd();
                    clickCount=0;
                }
                // showPrevious wraps from index 0 to the last child.
                viewFlipper.showPrevious();
                updateGradient();
            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent infoIntent = new Intent(StartActivity.this,InfoActivity.class);
                // InfoActivity reads this static value when it is created, so it has to be set
                // before startActivity for the info screen to open on the same page.
                InfoActivity.setStartPage(viewFlipper.indexOfChild(viewFlipper.getCurrentView()));
                /** Set Flags to Clear Activity */
                infoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                infoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(infoIntent);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain-text share intent; the message carries a store link built from this app's
                // package name, and createChooser lets the user pick the target app.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String shareMessage= "\nLet me recommend you Gujarati Calendar application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() +" \n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            }
        });

        holidayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current page index goes to HolidayActivity through its static setter before
                // launch, the same pattern used for InfoActivity.
                int holidayClickIndex =viewFlipper.indexOfChild(viewFlipper.getCurrentView());
                Intent holidayIntent = new Intent(StartActivity.this,HolidayActivity.class);
                HolidayActivity.setGradientIndex(holidayClickIndex);
                startActivity(holidayIntent);
            }
        });


    }
    /**
     * Next slides in with one animation and previous with another; each loadAnimation call returns
     * a new Animation, so the two buttons run independently.
     */
    private void startButtonAnimations() {
        Animation animation =AnimationUtils.loadAnimation(this, R.anim.in_left_animation);
        nextButton.startAnimation(animation);
        animation =AnimationUtils.loadAnimation(this, R.anim.in_right_animation);
        previousButton.startAnimation(animation);
    }

    /**
     * Shows the ad only if one has finished loading; otherwise starts a load unless one is already
     * running, so a later fifth press may find an ad ready. A press that finds nothing loaded
     * shows no ad, and the caller still resets the counter.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else{
            assert interstitialAd != null;
            if(!interstitialAd.isLoading() && !interstitialAd.isLoaded()){
                interstitialAd.loadAd(adRequest);
            }

        }

    }

    /**
     * Picks colors from the shown child's index: each index from 0 to 11 sets one theme color and
     * gives all five buttons the same gradient, and any other index changes nothing. For example,
     * with the flipper on index 4, every button gets the fifth gradient.
     */
    private void updateGradient() {


        if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 0){
            ThemeUtils.setThemeColor(this,R.color.first);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.first_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.first_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.first_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.first_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.first_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 1){
            ThemeUtils.setThemeColor(this,R.color.second);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.second_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.second_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.second_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.second_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.second_gradient));

        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 2){
            ThemeUtils.setThemeColor(this,R.color.third);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.third_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.third_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.third_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.third_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.third_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 3){
            ThemeUtils.setThemeColor(this,R.color.fourth);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fourth_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fourth_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fourth_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fourth_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fourth_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 4){
            ThemeUtils.setThemeColor(this,R.color.fifth);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fifth_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fifth_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fifth_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fifth_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.fifth_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 5){
            ThemeUtils.setThemeColor(this,R.color.sixth);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.six_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.six_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.six_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.six_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.six_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 6){
            ThemeUtils.setThemeColor(this,R.color.seventh);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.seven_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.seven_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.seven_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.seven_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.seven_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 7){
            ThemeUtils.setThemeColor(this,R.color.eighth);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eight_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eight_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eight_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eight_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eight_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 8){
            ThemeUtils.setThemeColor(this,R.color.nineth);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nine_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nine_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nine_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nine_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nine_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 9){
            ThemeUtils.setThemeColor(this,R.color.tenth);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ten_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ten_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ten_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ten_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ten_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 10){
            ThemeUtils.setThemeColor(this,R.color.eleventh);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eleven_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eleven_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eleven_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eleven_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eleven_gradient));
        }else if(viewFlipper.indexOfChild(viewFlipper.getCurrentView())== 11){
            ThemeUtils.setThemeColor(this,R.color.twelveth);
            nextButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.twelve_gradient));
            previousButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.twelve_gradient));
            shareButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.twelve_gradient));
            infoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.twelve_gradient));
            holidayButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.twelve_gradient));
        }

    }
    /**
     * Builds the interstitial with the unit id from a string resource, loads it once, and keeps it
     * refreshed: after the ad is closed or a load fails, the listener starts another load with the
     * same stored request.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full));

        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Guarded so a reload is skipped while one is in flight or an ad is already
                // waiting.
                if(!interstitialAd.isLoading() && !interstitialAd.isLoaded()){
                    interstitialAd.loadAd(adRequest);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Retries at once on any error code, with the same guard against overlapping
                // loads.
                if(!interstitialAd.isLoading() && !interstitialAd.isLoaded()){
                    interstitialAd.loadAd(adRequest);
                }
            }

        });

    }
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Same rule as the info screen: true only with an active network that is both available
        // and connected.
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isAvailable() && manager.getActiveNetworkInfo().isConnected();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reset after the default back handling so the count starts fresh the next time presses
        // are counted.
        clickCount=0;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        // The interstitial loads whatever the network check below returns; only the banner depends
        // on it.
        loadInterstitialAd();
        if(isNetworkAvailable()){
            AdView adView = findViewById(R.id.adView01);
            adView.setVisibility(View.VISIBLE);
            // The banner request is sent only when a connection exists; otherwise the ad view
            // keeps its layout visibility.
            adView.loadAd(new AdRequest.Builder().build());
        }
        nextButton    = findViewById(R.id.next_btn);
        previousButton= findViewById(R.id.pre_btn);
        shareButton   = findViewById(R.id.shere_btn);
        infoButton    = findViewById(R.id.info_btn);
        holidayButton = findViewById(R.id.holiday_btn);
        viewFlipper   = findViewById(R.id.flipper_view);

        // One slot per image; addImage fills slot i for images[i].
        imageViews = new ImageView[images.length];

        // Only the info button bounces, with damping 0.2 and frequency 20 passed to
        // MyBounceInterpolator.
        Animation animation=AnimationUtils.loadAnimation(this,R.anim.bounce);
        final double damping = 0.2;
        final double frequency = 20;
        MyBounceInterpolator interpolator=new MyBounceInterpolator(damping,frequency);
        animation.setInterpolator(  interpolator);
        infoButton.startAnimation(animation);
        // A single Animation instance is started on both the holiday and share buttons, so they
        // move in step.
        animation=AnimationUtils.loadAnimation(this,R.anim.item_animation_from_bottom);
        holidayButton.startAnimation(animation);
        shareButton.startAnimation(animation);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, January being 0 and December 11, which matches the twelve
        // branches of updateGradient; it is passed as the page to open.
        int month =calendar.get(Calendar.MONTH);

        for(int i=0; i<images.length; i++){
            addImage(images[i],i,month);
        }
        // Must follow the loop, since the colors depend on the child that the last addImage call
        // left displayed.
        updateGradient();
        setClickListeners();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reinstalls the click handlers and replays the nav button animations after any permission
        // result.
        setClickListeners();
    }

}
