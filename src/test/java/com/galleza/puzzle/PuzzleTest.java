package com.galleza.puzzle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.GridView;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
    @Test
    public void startShowsTheBuiltInPictures() throws Exception {
        assertEquals(11, ((GridView) Start.launch().findViewById(R.id.gridview)).getCount());
    }
}
