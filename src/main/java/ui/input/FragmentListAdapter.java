/*
 * Serves a fixed list of fragments that are already built to a ViewPager2, by position.
 */
package ui.input;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;
    public FragmentListAdapter(FragmentManager fm, Lifecycle lifecycle, ArrayList<Fragment> fragmentArrayList) {
        super(fm, lifecycle);
        fragments = fragmentArrayList;
    }
    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance each time instead of creating a new fragment; the
        // position must lie within the list.
        return fragments.get(position);
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
