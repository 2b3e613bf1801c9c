/*
 * Launcher activity that places the category screen, ChooseCategory, in the llMain container.
 */
package com.telvorix;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telvorix.fragment.ChooseCategory;

public class MainActivity extends FragmentActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after recreation the fragment manager restores the fragment it
        // already had, and adding another would stack a second one.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.llMain, new ChooseCategory()).commit();
    }
}
