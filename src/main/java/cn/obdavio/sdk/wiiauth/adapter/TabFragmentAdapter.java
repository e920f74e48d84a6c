/*
 * Supplies pages to a pager from fragments kept in the order addFragment received them.
 */
package cn.obdavio.sdk.wiiauth.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    /**
     * getItem reads this list directly, so an index past its size throws
     * IndexOutOfBoundsException.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
