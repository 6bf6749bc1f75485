/*
 * Shows a screen of 35 holiday cards, labels each card from a string array and opens a dialog with
 * that holiday's name and description when a card is tapped. onCreate binds the cards and their
 * listeners, and each tap goes through showDialog, which builds a fresh dialog and paints its root
 * layout with applyGradient. The gradient choice is a static index shared by every instance and
 * set from outside through setGradientIndex, so it is read at tap time rather than when the screen
 * is created.
 */
package secure.newyear.calender;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HolidayActivity extends AppCompatActivity {

    private LinearLayout holidayCardA;
    private LinearLayout holidayCardB;
    private LinearLayout holidayCardC;
    private LinearLayout holidayCardD;
    private LinearLayout holidayCardE;
    private LinearLayout holidayCardF;
    private LinearLayout holidayCardG;
    private LinearLayout holidayCardH;
    private LinearLayout holidayCardI;
    private LinearLayout holidayCardJ;
    private LinearLayout holidayCardK;

    private LinearLayout holidayCardLowerC;
    private LinearLayout holidayCardLowerD;
    private LinearLayout holidayCardLowerE;
    private LinearLayout holidayCardLowerF;
    private LinearLayout holidayCardLowerG;
    private LinearLayout holidayCardLowerH;
    private LinearLayout holidayCardLowerI;
    private LinearLayout holidayCardLowerJ;
    private LinearLayout holidayCardLowerK;
    private LinearLayout holidayCardLowerL;
    private LinearLayout holidayCardLowerM;
    private LinearLayout holidayCardLowerN;
    private LinearLayout holidayCardLowerO;
    private LinearLayout holidayCardLowerP;
    private LinearLayout holidayCardLowerQ;
    private LinearLayout holidayCardLowerR;
    private LinearLayout holidayCardLowerS;
    private LinearLayout holidayCardLowerT;
    private LinearLayout holidayCardLowerU;
    private LinearLayout holidayCardLowerV;
    private LinearLayout holidayCardLowerW;
    private LinearLayout holidayCardLowerX;
    private LinearLayout holidayCardLowerY;
    private LinearLayout holidayCardLowerZ;

    private TextView headingText;
    /**
     * This field and headingText are overwritten by each showDialog call, so they only point into
     * the most recently built dialog.
     */
    private TextView discriptText;
    /**
     * Reused by the labelling loop, so after onCreate it holds the first child of the last card
     * only.
     */
    private TextView holidayText;

    private LinearLayout dialogLayout;

    /**
     * Static, so one value serves every instance and outlives a recreated activity in the same
     * process; the default 0 picks first_gradient.
     */
    private static int gradientIndex = 0;

    /**
     * Takes any int without a range check: 0 to 11 select a drawable in applyGradient, while a
     * value such as 12 or -1 matches no branch and leaves the dialog layout's own background.
     */
    public static void setGradientIndex(int gradientIndex) {
        HolidayActivity.gradientIndex = gradientIndex;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.holiday_activity);

        // The 11 upper cards and the 24 lower cards (c through z) make 35 views in all, each
        // looked up in holiday_activity.
        holidayCardA = findViewById(R.id.holiday_card_a);
        holidayCardB = findViewById(R.id.holiday_card_b);
        holidayCardC = findViewById(R.id.holiday_card_c);
        holidayCardD = findViewById(R.id.holiday_card_d);
        holidayCardE = findViewById(R.id.holiday_card_e);
        holidayCardF = findViewById(R.id.holiday_card_f);
        holidayCardG = findViewById(R.id.holiday_card_g);
        holidayCardH = findViewById(R.id.holiday_card_h);
        holidayCardI = findViewById(R.id.holiday_card_i);
        holidayCardJ = findViewById(R.id.holiday_card_j);
        holidayCardK = findViewById(R.id.holiday_card_k);
        holidayCardLowerC = findViewById(R.id.holiday_card_lower_c);
        holidayCardLowerD = findViewById(R.id.holiday_card_lower_d);
        holidayCardLowerE = findViewById(R.id.holiday_card_lower_e);
        holidayCardLowerF = findViewById(R.id.holiday_card_lower_f);
        holidayCardLowerG = findViewById(R.id.holiday_card_lower_g);
        holidayCardLowerH = findViewById(R.id.holiday_card_lower_h);
        holidayCardLowerI = findViewById(R.id.holiday_card_lower_i);
        holidayCardLowerJ = findViewById(R.id.holiday_card_lower_j);
        holidayCardLowerK = findViewById(R.id.holiday_card_lower_k);
        holidayCardLowerL = findViewById(R.id.holiday_card_lower_l);
        holidayCardLowerM = findViewById(R.id.holiday_card_lower_m);
        holidayCardLowerN = findViewById(R.id.holiday_card_lower_n);
        holidayCardLowerO = findViewById(R.id.holiday_card_lower_o);
        holidayCardLowerP = findViewById(R.id.holiday_card_lower_p);
        holidayCardLowerQ = findViewById(R.id.holiday_card_lower_q);
        holidayCardLowerR = findViewById(R.id.holiday_card_lower_r);
        holidayCardLowerS = findViewById(R.id.holiday_card_lower_s);
        holidayCardLowerT = findViewById(R.id.holiday_card_lower_t);
        holidayCardLowerU = findViewById(R.id.holiday_card_lower_u);
        holidayCardLowerV = findViewById(R.id.holiday_card_lower_v);
        holidayCardLowerW = findViewById(R.id.holiday_card_lower_w);
        holidayCardLowerX = findViewById(R.id.holiday_card_lower_x);
        holidayCardLowerY = findViewById(R.id.holiday_card_lower_y);
        holidayCardLowerZ = findViewById(R.id.holiday_card_lower_z);

        // The cards follow the order of the holiday arrays: each is named from holiday_names, and
        // a tap opens the dialog with that holiday's name and description.
        final String[] headings = getResources().getStringArray(R.array.holiday_names);
        // Both arrays are indexed by card position, so each must hold at least 35 entries, and
        // entry i of one must match entry i of the other.
        final String[] descriptions = getResources().getStringArray(R.array.holiday_descriptions);
        LinearLayout[] holidayCards = {
            holidayCardA, holidayCardB, holidayCardC, holidayCardD, holidayCardE,
            holidayCardF, holidayCardG, holidayCardH, holidayCardI, holidayCardJ,
            holidayCardK, holidayCardLowerC, holidayCardLowerD, holidayCardLowerE,
            holidayCardLowerF, holidayCardLowerG, holidayCardLowerH, holidayCardLowerI,
            holidayCardLowerJ, holidayCardLowerK, holidayCardLowerL, holidayCardLowerM,
            holidayCardLowerN, holidayCardLowerO, holidayCardLowerP, holidayCardLowerQ,
            holidayCardLowerR, holidayCardLowerS, holidayCardLowerT, holidayCardLowerU,
            holidayCardLowerV, holidayCardLowerW, holidayCardLowerX, holidayCardLowerY,
            holidayCardLowerZ};
        // Walks the array in declaration order, so card A gets index 0, card K gets index 10 and
        // lower card c gets index 11.
        for (int i = 0; i < holidayCards.length; i++) {
            // The anonymous listener can only capture an effectively final local, so the loop
            // counter is copied once per pass.
            final int index = i;
            // Each card's first child must be a TextView, since the cast depends on it.
            holidayText = (TextView) holidayCards[i].getChildAt(0);
            holidayText.setText(headings[i]);
            holidayCards[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the activity itself rather than the application context, because the
                    // dialog window needs an activity context to be shown.
                    showDialog(headings[index], descriptions[index], HolidayActivity.this);
                }
            });
        }
    }

    /**
     * Maps gradientIndex to one of twelve drawables through an if-else chain; for example, index 4
     * sets fifth_gradient. The drawable is loaded with the application context.
     */
    private void applyGradient(LinearLayout gradientView){

        // The static index is read here on every call, so a setGradientIndex call made after
        // onCreate still affects the next dialog opened.
        if (gradientIndex == 0) {
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.first_gradient));
        } else if(gradientIndex == 1){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.second_gradient));
        }
        else if(gradientIndex == 2){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.third_gradient));
        }
        else if(gradientIndex == 3){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.fourth_gradient));
        }
        else if(gradientIndex == 4){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.fifth_gradient));
        }
        else if(gradientIndex == 5){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.six_gradient));
        }
        else if(gradientIndex == 6){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.seven_gradient));
        }
        else if(gradientIndex == 7){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.eight_gradient));
        }
        else if(gradientIndex == 8){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.nine_gradient));
        }
        else if(gradientIndex == 9){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ten_gradient));
        }
        else if(gradientIndex == 10){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.eleven_gradient));
        }
        else if(gradientIndex == 11){
            gradientView.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.twelve_gradient));
        }

    }

    //Dialog-Methods

    private void showDialog(String heding,String description, Context tempContext) {
        // Builds a new Dialog on every tap instead of reusing one, so its views are looked up
        // again below.
        Dialog dialog = new Dialog(tempContext);
        dialog.setContentView(R.layout.dialog);

        headingText = dialog.findViewById(R.id.heading_text);
        discriptText = dialog.findViewById(R.id.discript_text);

        dialogLayout = dialog.findViewById(R.id.linear_dialog);

        // The gradient is applied before show(), so the dialog appears with its final background.
        applyGradient(dialogLayout);

        // Fills the text only after the views are found in the dialog's own layout;
        // dialog.findViewById searches the dialog, not the activity.
        headingText.setText(heding);
        discriptText.setText(description);
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling, so it behaves as if it were not overridden.
        super.onBackPressed();
    }
}
