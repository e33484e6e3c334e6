/*
 * Robolectric tests that start MainActivity and check its pages: the first child is a TextView
 * holding the section number, the raiders entry and a closing mark, followed by one ImageView per
 * expected drawable. page() finds a pager fragment by its tag, and assertImages compares each
 * shown image with its resource decoded at full size.
 */
package com.telmevik.limboraideres;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	private LinearLayout page(int position) {
		// the support library wraps the fragment's ScrollView in a frame
		ViewGroup frame = (ViewGroup) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:1:" + position).getView();
		return (LinearLayout) ((ScrollView) frame.getChildAt(0)).getChildAt(0);
	}

	private void assertImages(LinearLayout page, int... ids) {
		// One text view plus one image per id, so extra or missing images fail here.
		assertEquals(ids.length + 1, page.getChildCount());
		for (int i = 0; i < ids.length; i++) {
			Bitmap shown = ((BitmapDrawable) ((ImageView) page.getChildAt(i + 1)).getDrawable()).getBitmap();
			Bitmap full = BitmapFactory.decodeResource(activity.getResources(), ids[i]);
			// Shown images must be half the decoded size, e.g. a 400×300 resource shown at
			// 200×150, with odd sizes rounded down; the top-left pixel must match too.
			assertEquals(full.getWidth() / 2, shown.getWidth());
			assertEquals(full.getHeight() / 2, shown.getHeight());
			assertEquals(full.getPixel(0, 0), shown.getPixel(0, 0));
		}
	}

	@Test
	public void startShowsSectionOne() {
		// a second onCreate must not list any image twice
		activity = Robolectric.setupActivity(MainActivity.class);
		LinearLayout page = page(0);
		assertEquals("     1." + MainActivity.raiders[0] + "。", ((TextView) page.getChildAt(0)).getText().toString());
		assertImages(page, R.drawable.a1_1, R.drawable.a1_2);
	}

	@Test
	public void pagingShowsSectionTen() {
		((ViewPager) activity.findViewById(1)).setCurrentItem(9);
		// Idling the main looper runs the work posted by the page change, so position 9, section
		// 10, exists before page() looks it up.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		LinearLayout page = page(9);
		assertEquals("     10." + MainActivity.raiders[9] + "。", ((TextView) page.getChildAt(0)).getText().toString());
		assertImages(page, R.drawable.b10_1);
	}

	@Test
	public void restoredPageShowsItsSection() {
		// as the system makes it again: arguments alone
		Bundle args = new Bundle();
		args.putInt("section_number", 2);
		// Built without setParams, so the page must come from the section_number argument alone.
		Fragment page = Fragment.instantiate(activity, PlaceholderFragment.class.getName(), args);
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		ViewGroup scroll = (ViewGroup) ((ViewGroup) page.getView()).getChildAt(0);
		assertImages((LinearLayout) scroll.getChildAt(0), R.drawable.a2_1);
	}
}
