/*
 * Loads the raiders string array and every drawable name into static fields, then shows a
 * ViewPager with one page for each raiders entry. Each page is a PlaceholderFragment given its
 * 1-based section number and this activity.
 */
package com.telmevik.limboraideres;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the guide, one PlaceholderFragment a section.
 */
public class MainActivity extends FragmentActivity {
	public static List<String> imageName = new ArrayList<String>();
	public static List<String> imageArray = new ArrayList<String>();
	public static String[] raiders;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		raiders = getResources().getStringArray(R.array.raiders);
		// The lists are static and outlive the activity, so without this clear a recreated
		// activity would add every drawable name a second time.
		imageArray.clear();
		for (Field field : R.drawable.class.getFields())
			imageArray.add(field.getName());
		ViewPager pager = new ViewPager(this);
		// FragmentPagerAdapter places its fragments by the pager's id
		pager.setId(1);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				PlaceholderFragment fragment = new PlaceholderFragment();
				// Positions start at 0 but sections at 1, so the first page, at position 0, gets
				// section 1.
				fragment.setParams(position + 1, MainActivity.this);
				return fragment;
			}

			@Override
			public int getCount() {
				return raiders.length;
			}
		});
		setContentView(pager);
	}
}
