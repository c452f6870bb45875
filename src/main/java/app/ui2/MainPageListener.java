/*
 * Keeps the main screen's tab highlight in step with the pager by calling MainActivity's static
 * tab selectors when a page is selected; the scroll callbacks do nothing.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

import com.belsalia.app.activity.MainActivity;

public class MainPageListener  implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 map to tabs; any other position is ignored.
        if(position == 0) {
            MainActivity.selectFirstTab(activity);
        } else if(position == 1) {
            MainActivity.selectSecondTab(activity);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
