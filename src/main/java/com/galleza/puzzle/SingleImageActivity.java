/*
 * Displays the picture whose URI arrives as intent data and offers three difficulty buttons. Each
 * button opens PlayActivity with that same URI.
 */
package com.galleza.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

public class SingleImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_image);
        ((ImageView) findViewById(R.id.single_photo)).setImageURI(getIntent().getData());
        int[] buttons = {R.id.split3by3, R.id.split4by4, R.id.split5by5};
        for (int i = 0; i < buttons.length; i++) {
            // Button i maps to size 3 + i, so split3by3, split4by4 and split5by5 send 3, 4 and 5
            // under PlayActivity.SIZE. The final local lets each listener keep its own value.
            final int size = 3 + i;
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(SingleImageActivity.this, PlayActivity.class)
                            .setData(getIntent().getData()).putExtra(PlayActivity.SIZE, size));
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.single_image, menu);
        return true;
    }
}
