/*
 * Shows a grid of pictures, starting with one bundled drawable URI per resource id, and changes
 * that list in place. A tap opens the picture in SingleImageActivity. A long press starts a drag
 * whose local state is the picture's Uri, and dropping it on delpicfrm removes that Uri from the
 * adapter. addpicfrm asks the system for any image, and onActivityResult appends the picked Uri.
 * The adapter field is the list that all these callbacks read and change.
 */
package com.galleza.puzzle;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
    private ArrayAdapter<Uri> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<Uri> pictures = new ArrayList<Uri>();
        // Each int id from img_01 to img_11 inclusive becomes an android.resource URI naming this
        // package and that id.
        for (int id = R.drawable.img_01; id <= R.drawable.img_11; id++) {
            pictures.add(Uri.parse("android.resource://" + getPackageName() + "/" + id));
        }
        adapter = new ArrayAdapter<Uri>(this, 0, pictures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view when the grid offers one. The layout resource 0 given
                // to the adapter is not inflated, because getView is replaced.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(MainActivity.this);
                image.setBackgroundResource(R.drawable.image_background);
                image.setImageURI(getItem(position));
                return image;
            }
        };
        GridView grid = (GridView) findViewById(R.id.gridview);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, SingleImageActivity.class).setData(adapter.getItem(position)));
            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return view.startDrag(null, new View.DragShadowBuilder(view), adapter.getItem(position), 0);
            }
        });
        findViewById(R.id.delpicfrm).setOnDragListener(new DropTarget() {
            void onDrop(View target, Object dragged) {
                adapter.remove((Uri) dragged);
            }
        });
        findViewById(R.id.addpicfrm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
            }
        });
        ((AdView) findViewById(R.id.g_ban_ad_view)).loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. A cancelled pick leaves the grid unchanged, and only
        // RESULT_OK appends the returned Uri as the last cell.
        if (resultCode == RESULT_OK) adapter.add(data.getData());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
