/*
 * Holds one tab bar entry's title and its normal and selected icon strings, alongside a fixed
 * tabCount of 2.
 */
package com.tellabex.emdoctor.viewmodel;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

public class YtdTabbarViewModel extends BaseViewModel {

    public final int tabCount = 2;

    public String title;
    public String normalIcon;
    public String selectedIcon;

    public YtdTabbarViewModel(Application application) {
        super(application);
    }
}
