/*
 * Maps tab positions 0 to 3 to SubAppraiseFragment pages with type strings "1" to "4", that is
 * position plus one.
 */
package com.belrivel.business.ui.fragment;

import android.support.v4.app.Fragment;

public class AppraiseFragmentFactory {
    public static Fragment create(int position) {
        // Stays null for any position outside 0 to 3, so the caller receives null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SubAppraiseFragment("1");
                break;
            case 1:
                fragment = new SubAppraiseFragment("2");
                break;
            case 2:
                fragment = new SubAppraiseFragment("3");
                break;
            case 3:
                fragment = new SubAppraiseFragment("4");
        }
        return fragment;
    }
}
