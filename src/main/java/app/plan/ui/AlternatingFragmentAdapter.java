/*
 * Serves the pages of a ViewPager2 through a FragmentStateAdapter. Each position is mapped to one
 * of two fragment classes, and a new instance is built whenever the pager asks for a page.
 */
package app.plan.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import dashboard.FirstPageFragment;
import dashboard.SecondPageFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

// Twenty pages, alternating between two fragment kinds
public final class AlternatingFragmentAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int position) {
        // The parity test decides the class: position 0 or 4 gives FirstPageFragment, and 1 or 3
        // gives SecondPageFragment.
        return position % 2 == 0 ? new FirstPageFragment() : new SecondPageFragment();
    }
    @Override
    public final int getItemCount() { return 20; }
    public AlternatingFragmentAdapter(FragmentManager fm, Lifecycle lc) { super(fm, lc); }
}
