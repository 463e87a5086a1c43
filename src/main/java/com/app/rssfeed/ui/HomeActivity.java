/*
 * Main screen: a ViewPager of seven tab fragments under a PagerSlidingTabStrip that takes its
 * labels from the adapter's title array. onCreate builds the adapter, applies a page margin and
 * only then binds the strip, so the strip can read the pager's titles and count. The views and the
 * adapter live in static fields that each onCreate replaces.
 */
package com.app.rssfeed.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.app.rssfeed.R;
import com.astuetz.PagerSlidingTabStrip;

public class HomeActivity extends SherlockFragmentActivity{
	
	static SherlockFragmentActivity activity;
	
	static TextView textView;
	static RelativeLayout rlLine , rlmarquee ;

	private static PagerSlidingTabStrip tabs;
	private static ViewPager pager;

	private static MyPagerAdapter adapter;	

	private static Drawable oldBackground = null;

	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.abc_select_dialog_material);
		// Initialize the ViewPager and set an adapter
		tabs = (PagerSlidingTabStrip) findViewById(R.color.material_deep_teal_200);
		tabs.setTextColor(getResources().getColor(R.color.white));
		tabs.setTextSize(20);
		pager = (ViewPager) findViewById(R.color.material_deep_teal_500);

		adapter = new MyPagerAdapter(getSupportFragmentManager());

		pager.setAdapter(adapter);


		// 4 dp converted to pixels for the screen density, for example 8 px at density 2.0.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
				.getDisplayMetrics());
		pager.setPageMargin(pageMargin);

		// Bind the tabs to the ViewPager
		tabs.setViewPager(pager);
	}


 	public class MyPagerAdapter extends FragmentPagerAdapter {

 		/**
 		 * This order sets both the tab labels and the getItem positions; getCount returns its
 		 * length, 7.
 		 */
 		private final String[] TITLES = { "TIFLOPEDIA","ISTITUZIONI", "ARGOMENTI DI TIFLOLOGIA","MULTIMEDIA", "SUSIDI E STRUMENTI","ABOUT", "LOCATION" };

 		public MyPagerAdapter(FragmentManager fm) {
 			super(fm);
 		}

 		@Override
 		public CharSequence getPageTitle(int position) {
 			return TITLES[position];
 		}

 		@Override
 		public int getCount() {
 			return TITLES.length;
 		}

 		/**
 		 * The pager calls this only for a position whose fragment it has not created yet.
 		 * Positions 0 and 5 both give TiflopediaActivity, and 6 or any other value gives
 		 * LocationFragment.
 		 */
 		@Override
 		public Fragment getItem(int position) {
 			Fragment myfragment = null;
			if (position == 0) {//TIFLOPEDIA
				myfragment =new TiflopediaActivity();
			}
			else if (position == 1) {
				myfragment =new IstituzioniActivity();
			}
			else if (position == 2) {
				myfragment =new ArgumentiDiTiflogiaActivity();
			}

			else if (position == 3) {
				myfragment =new MultiMediaFragment();
			}

			else if (position == 4) {
				myfragment =new SusidiStrumentiFragment();
			}

			else if (position == 5) {
				myfragment =new TiflopediaActivity();

			}

			else {
				myfragment =new LocationFragment();
			}






			return myfragment;
 		}

 	}

 	
}
