/*
 * Cuts the picture named by the intent's URI into a size-by-size grid of tiles, shuffles them, and
 * lets the player swap two tiles by dragging one onto the other. The order list is the state
 * shared by the shuffle, the board builder and the swap listener: its index is a place on the
 * board, its value is the piece shown there, and each tile's tag holds its place. When a swap
 * leaves every place holding its own piece, ShowCongratsActivity opens with the same URI and this
 * screen finishes.
 */
package com.galleza.puzzle;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlayActivity extends Activity {
    static final String SIZE = "size";

    /** The piece at each place; solved when place i holds piece i. */
    final ArrayList<Integer> order = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.split_image);
        ((AdView) findViewById(R.id.g_ban_ad_view2)).loadAd(new AdRequest.Builder().build());
        Bitmap picture;
        try {
            picture = BitmapFactory.decodeStream(getContentResolver().openInputStream(getIntent().getData()));
        } catch (FileNotFoundException e) {
            finish();
            return;
        }
        // Integer division drops the remainder. A 1000-pixel-wide picture at size 3 gives w = 333,
        // so the last column starts at 666 and one pixel column is not shown.
        int size = getIntent().getIntExtra(SIZE, 3), w = picture.getWidth() / size, h = picture.getHeight() / size;
        for (int i = 0; i < size * size; i++) order.add(i);
        // Shuffles again whenever the result is the solved order, so the board does not open
        // already finished.
        do Collections.shuffle(order); while (solved());
        View.OnLongClickListener drag = new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return v.startDrag(null, new View.DragShadowBuilder(v), v, 0);
            }
        };
        DropTarget swap = new DropTarget() {
            void onDrop(View target, Object dragged) {
                ImageView a = (ImageView) target, b = (ImageView) dragged;
                Drawable piece = a.getDrawable();
                a.setImageDrawable(b.getDrawable());
                b.setImageDrawable(piece);
                // Tags are places, not pieces, so swapping the order entries at those two places
                // mirrors the drawable swap above.
                Collections.swap(order, (Integer) a.getTag(), (Integer) b.getTag());
                if (solved()) {
                    startActivity(new Intent(PlayActivity.this, ShowCongratsActivity.class).setData(getIntent().getData()));
                    finish();
                }
            }
        };
        LinearLayout rows = (LinearLayout) findViewById(R.id.row), row = null;
        for (int i = 0; i < order.size(); i++) {
            if (i % size == 0) {
                row = new LinearLayout(this);
                rows.addView(row);
            }
            int piece = order.get(i);
            ImageView tile = new ImageView(this);
            // Piece p is cut from column p % size and row p / size. For size 3, piece 5 comes from
            // x = 2w, y = h.
            tile.setImageBitmap(Bitmap.createBitmap(picture, piece % size * w, piece / size * h, w, h));
            tile.setTag(i);
            tile.setPadding(2, 2, 2, 2);
            tile.setOnLongClickListener(drag);
            tile.setOnDragListener(swap);
            // Width 0 with weight 1 shares each row's width equally among its tiles.
            row.addView(tile, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private boolean solved() {
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i) != i) return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.play, menu);
        return true;
    }
}
