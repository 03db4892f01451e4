/*
 * Serves a two-page tab pager. Position 0 gives the installation start page and position 1 the
 * vehicle test stop page, each built new when the pager asks for it, with the titles INSTALLATION
 * and TESTING.
 */
package dt.fieldman.dt.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dt.fieldman.dt.fragments.StartInstallationFragment;
import dt.fieldman.dt.fragments.StopVehicleTestFragment;

public class InstallationTabsAdapter extends FragmentPagerAdapter {

    Context ctx;

    /**
     * Page count returned by getCount. Because it is a public static field, changing it affects
     * every instance.
     */
    public static int int_items = 2;

    public InstallationTabsAdapter(final FragmentManager fm, final Context ctx) {
        super(fm);
        this.ctx = ctx;
    }

    @Override
    public Fragment getItem(final int position) {

        switch (position) {
            case 0:
                return new StartInstallationFragment();
            case 1:
                return new StopVehicleTestFragment();
        }
        // Any position other than 0 or 1 yields null, and so does getPageTitle.
        return null;
    }

    @Override
    public int getCount() {

        return int_items;

    }

    @Override
    public CharSequence getPageTitle(final int position) {

        switch (position) {

            case 0:
                return "INSTALLATION";
            case 1:
                return "TESTING";
        }
        return null;
    }

}
