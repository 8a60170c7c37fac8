/*
 * Base for screens made of a toolbar and one content fragment; subclasses supply the fragment
 * through getFgContent and may set titleRes.
 */
package com.belrelix.second.phone.secondphone.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrelix.second.phone.secondphone.R;

public abstract class BaseToolbarActivity extends BaseThemedActivity {

    /**
     * Stays 0 unless a subclass sets it or overrides getTitleRes; only positive values are used as
     * a title string resource.
     */
    public int titleRes;

    public abstract Fragment getFgContent();

    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Fragment fgContent;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_toolbar);
        if(this.getTitleRes() > 0) {
            ((Toolbar) (((Toolbar) this.findViewById(R.id.toolbar)))).setTitle(this.getString(this.getTitleRes()));
        }

        this.setSupportActionBar(((Toolbar) (((Toolbar) this.findViewById(R.id.toolbar)))));
        fgContent = this.getFgContent();
        // On restore, the FragmentManager puts back the saved fragment itself, so adding only on
        // first creation avoids a second copy. getFgContent is still called on restore, and its
        // result is then discarded.
        if(savedInstanceState == null) {
            if(fgContent != null) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                if(fragmentManager == null) {
                    throw null;
                }

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container, fgContent);
                transaction.commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button is routed to onBackPressed and reported as handled.
        if(item != null && item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
