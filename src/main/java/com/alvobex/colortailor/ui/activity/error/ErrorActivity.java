package com.alvobex.colortailor.ui.activity.error;

import android.app.Activity;
import android.os.Bundle;

import com.alvobex.colortailor.R;

/**
 * Shown when the server fails (HTTP 500) or can't be reached.
 */
public class ErrorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
    }
}
