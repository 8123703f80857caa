/*
 * Cross-fades between a "before" and an "after" balance view, each a caption plus a grid from
 * activity_chapter_61, when the user picks a menu item. onCreate binds the views, loads one
 * fade-in and one fade-out animation, and makes this activity their listener.
 * onOptionsItemSelected stores the chosen side in afterShown and then starts the fades.
 * onAnimationEnd reads that flag later to hide the outgoing pair and keep the incoming pair
 * visible, so the flag must be written first.
 */
package ktek.kh.ua.buhoblik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.TextView;

public class Chapter61Activity extends AppCompatActivity implements Animation.AnimationListener {

    private Toolbar toolbar;
    TextView tvOperation;
    TextView tvBalance;
    TextView tvBefore;
    TextView tvAfter;
    GridLayout gridLayoutBefore;
    GridLayout gridLayoutAfter;
    /**
     * The same fade instance runs on both the caption and the grid of a side, which lets
     * onAnimationEnd match it by reference.
     */
    Animation fadeIn;
    Animation fadeOut;
    // true while the "after" balance is the one being shown
    boolean afterShown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_61);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tvOperation = findViewById(R.id.textChapter658);
        tvBalance = findViewById(R.id.textChapter6360);
        tvBefore = findViewById(R.id.textChapter6362);
        tvAfter = findViewById(R.id.textChapter6363);
        gridLayoutBefore = findViewById(R.id.gridBalance11);
        gridLayoutAfter = findViewById(R.id.gridBalance12);


        fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // Only onAnimationEnd ever sets a view GONE, so the switch depends on these listeners.
        fadeIn.setAnimationListener(this);
        fadeOut.setAnimationListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_balance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_after) {
            afterShown = true;
            // The incoming caption may be GONE from an earlier switch, and a GONE view does not
            // draw, so it is made visible before its fade-in starts.
            tvAfter.setVisibility(View.VISIBLE);
            tvAfter.startAnimation(fadeIn);
            tvBefore.startAnimation(fadeOut);
            gridLayoutAfter.setVisibility(View.VISIBLE);
            gridLayoutAfter.startAnimation(fadeIn);
            gridLayoutBefore.startAnimation(fadeOut);
            // Returning true marks the item as handled.
            return true;
        }
        if (id == R.id.menu_before) {
            afterShown = false;
            tvBefore.setVisibility(View.VISIBLE);
            tvBefore.startAnimation(fadeIn);
            tvAfter.startAnimation(fadeOut);
            gridLayoutBefore.setVisibility(View.VISIBLE);
            gridLayoutBefore.startAnimation(fadeIn);
            gridLayoutAfter.startAnimation(fadeOut);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // For example, after "after" is chosen afterShown is true, so the end of the fade-out sets
        // the before grid and caption GONE and the end of the fade-in keeps the after pair
        // VISIBLE.
        if (animation == fadeOut) {
            (afterShown ? gridLayoutBefore : gridLayoutAfter).setVisibility(View.GONE);
            (afterShown ? tvBefore : tvAfter).setVisibility(View.GONE);
        }
        if (animation == fadeIn) {
            (afterShown ? gridLayoutAfter : gridLayoutBefore).setVisibility(View.VISIBLE);
            (afterShown ? tvAfter : tvBefore).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
