/*
 * Shows a chapter screen with a toolbar and the shared chapter menu; tapping one text item opens
 * the A/P account switcher screen.
 */
package ktek.kh.ua.buhoblik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

public class Chapter4Activity extends AppCompatActivity {

    private Toolbar toolbar;
    TextView tv426;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_4);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tv426 = findViewById(R.id.textView426);

        // Each tap stacks a new Chapter41Activity on top of this one; the intent carries no extras
        // because that screen reads none.
        tv426.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Chapter4Activity.this, Chapter41Activity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chapter, menu);
        return true;
    }
}
