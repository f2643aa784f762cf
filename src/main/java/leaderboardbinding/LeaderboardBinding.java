/*
 * View binding that keeps the screen's root LinearLayout, tab layout, toolbar and view pager, all
 * final and set in the constructor; getRoot returns the root as a plain View.
 */
package leaderboardbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.LinearLayout;
import com.vanniktech.ui.TabLayout;
import com.vanniktech.ui.Toolbar;
import com.vanniktech.ui.ViewPager;

/**
 * Views of the leaderboard screen (layout wizard_leaderboard): the tabs above one page per list.
 */
public final class LeaderboardBinding implements ViewBinding {
    /**
     * The app's own LinearLayout type, not the platform one.
     */
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public LeaderboardBinding(LinearLayout root, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
