/*
 * Shows the congratulations layout and puts the solved picture, whose URI arrives as the intent's
 * data, in the congratsheart image view.
 */
package com.galleza.puzzle;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

public class ShowCongratsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.congratulations);
        ((ImageView) findViewById(R.id.congratsheart)).setImageURI(getIntent().getData());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_congrats, menu);
        return true;
    }
}
