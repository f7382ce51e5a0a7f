/*
 * Base activity that sets the layout a subclass names in getLayoutID as its content view during
 * onCreate.
 */
package com.obrora.modbase;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {
    protected abstract int getLayoutID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
    }
}
