/*
 * Cross-fades between two account views, A and P, each a grid plus a title, when the user picks an
 * action-bar menu item. onCreate binds the views, loads one fade-in and one fade-out animation,
 * and makes this activity their listener. onOptionsItemSelected stores the chosen side in
 * passiveShown and then starts the fades. onAnimationEnd reads that flag later to hide the
 * outgoing pair and keep the incoming pair visible. The flag must therefore be set before the
 * animations start.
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

public class Chapter41Activity extends AppCompatActivity implements Animation.AnimationListener {

    private Toolbar toolbar;
    /**
     * One fade instance drives both the grid and the title of a side, so onAnimationEnd can tell
     * the directions apart by comparing references.
     */
    Animation fadeIn;
    Animation fadeOut;
    GridLayout gridLayoutA;
    GridLayout gridLayoutP;
    TextView tvTitleA;
    TextView tvTitleP;
    // true while the P account is the one being shown
    boolean passiveShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_41);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        gridLayoutA = findViewById(R.id.gridAccountA);
        gridLayoutP = findViewById(R.id.gridAccountP);
        tvTitleA = findViewById(R.id.titleChapter411);
        tvTitleP = findViewById(R.id.titleChapter412);


        fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // Without these listeners nothing would ever set the faded-out views to GONE.
        fadeIn.setAnimationListener(this);
        fadeOut.setAnimationListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_account, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_btnP) {
            passiveShown = true;
            // The incoming grid may be GONE from an earlier switch, and a GONE view does not draw,
            // so it is made visible before its fade-in starts.
            gridLayoutP.setVisibility(View.VISIBLE);
            gridLayoutP.startAnimation(fadeIn);
            gridLayoutA.startAnimation(fadeOut);
            tvTitleP.setVisibility(View.VISIBLE);
            tvTitleP.startAnimation(fadeIn);
            tvTitleA.startAnimation(fadeOut);
            // Returning true marks the item as handled, so the base class does not see it.
            return true;
        }
        if (id == R.id.menu_btnA) {
            passiveShown = false;
            gridLayoutA.setVisibility(View.VISIBLE);
            gridLayoutA.startAnimation(fadeIn);
            gridLayoutP.startAnimation(fadeOut);
            tvTitleA.setVisibility(View.VISIBLE);
            tvTitleA.startAnimation(fadeIn);
            tvTitleP.startAnimation(fadeOut);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // For example, after P is chosen passiveShown is true, so the end of the fade-out sets A's
        // grid and title GONE and the end of the fade-in keeps P's pair VISIBLE.
        if (animation == fadeOut) {
            (passiveShown ? gridLayoutA : gridLayoutP).setVisibility(View.GONE);
            (passiveShown ? tvTitleA : tvTitleP).setVisibility(View.GONE);
        }
        if (animation == fadeIn) {
            (passiveShown ? gridLayoutP : gridLayoutA).setVisibility(View.VISIBLE);
            (passiveShown ? tvTitleP : tvTitleA).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
