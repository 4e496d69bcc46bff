// Stand-in for autolayout's AutoLayoutActivity (not served by any registry): an AppCompatActivity.
// The library's layouts scale design-draft pixels to the screen; this project's layouts are written
// in dp, so there is nothing to swap or scale.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
