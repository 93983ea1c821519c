/*
 * Declares an activity that adds nothing to Activity.
 */
package com.braleno.milkbox.tv;

import android.app.Activity;

public class TvPlayerActivity extends Activity {
}
