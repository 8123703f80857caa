/*
 * Chapter screen that opens one of four balance cross-fade screens, depending on which of four
 * text items is tapped. onCreate binds the toolbar and the four items and gives each its own click
 * listener. The screens it opens are started with no extras and return no result here.
 */
package ktek.kh.ua.buhoblik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

public class Chapter6Activity extends AppCompatActivity {

    private Toolbar toolbar;
    TextView tv629;
    TextView tv631;
    TextView tv633;
    TextView tv635;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_6);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tv629 = findViewById(R.id.textView629);
        tv631 = findViewById(R.id.textView631);
        tv633 = findViewById(R.id.textView633);
        tv635 = findViewById(R.id.textView635);

        // Each listener opens a fixed target: tv629 opens Chapter61Activity, tv631
        // Chapter62Activity, tv633 Chapter63Activity and tv635 Chapter64Activity. Each target is
        // stacked on top of this screen, so back returns here.
        tv629.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Chapter6Activity.this, Chapter61Activity.class);
                startActivity(intent);
            }
        });

        tv631.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Chapter6Activity.this, Chapter62Activity.class);
                startActivity(intent);
            }
        });

        tv633.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Chapter6Activity.this, Chapter63Activity.class);
                startActivity(intent);
            }
        });

        tv635.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Chapter6Activity.this, Chapter64Activity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chapter, menu);
        // Returning true makes the inflated chapter menu show.
        return true;
    }
}
