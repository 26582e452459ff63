package com.galleza.puzzle;

import java.util.ArrayList;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
    private static final int[] PICTURES = {R.drawable.img_01, R.drawable.img_02, R.drawable.img_03,
            R.drawable.img_04, R.drawable.img_05, R.drawable.img_06, R.drawable.img_07, R.drawable.img_08,
            R.drawable.img_09, R.drawable.img_10, R.drawable.img_11};

    private ArrayAdapter<Uri> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<Uri> pictures = new ArrayList<Uri>();
        for (int id : PICTURES) {
            pictures.add(Uri.parse("android.resource://" + getPackageName() + "/" + id));
        }
        adapter = new ArrayAdapter<Uri>(this, 0, pictures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(MainActivity.this);
                image.setBackgroundResource(R.drawable.image_background);
                image.setAdjustViewBounds(true);
                image.setImageURI(getItem(position));
                return image;
            }
        };
        GridView grid = (GridView) findViewById(R.id.gridview);
        grid.setAdapter(adapter);
        ((AdView) findViewById(R.id.g_ban_ad_view)).loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
