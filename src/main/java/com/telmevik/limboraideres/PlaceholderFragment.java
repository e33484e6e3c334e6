/*
 * Builds, for one numbered section, a black scrolling page with a caption from
 * MainActivity.raiders, followed by every drawable whose name in MainActivity.imageArray contains
 * that section's key. setParams stores the section number as a fragment argument. onCreateView
 * reads it back, fills the shared static MainActivity.imageName list, then hands that list to
 * addImageView. Because imageName is static and cleared on each call, whichever view was built
 * last decides its contents.
 */
package com.telmevik.limboraideres;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment {
	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";
	private Context mContext;
	/**
	 * These layout params objects are fields, so one instance is reused by every view this
	 * fragment builds.
	 */
	private LinearLayout.LayoutParams rootLP = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT);
	private LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT);
	private LinearLayout.LayoutParams textViewLP = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	/**
	 * Must be called before onCreateView, which reads the section number argument.
	 */
	public void setParams(int sectionNumber, Context context) {
		// onCreateView later overwrites mContext with getActivity().
		mContext = context;
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// set here too: the system makes a fragment again without setParams
		mContext = getActivity();

		// Cleared first so that names from an earlier section do not carry into this one.
		MainActivity.imageName.clear();

		String keyWords = Integer.toString(getArguments().getInt(
				ARG_SECTION_NUMBER));

		int sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
		// Image names are prefixed with a letter per block of ten sections
		switch (sectionNumber / 10) {
		case 0:
			keyWords = "a" + keyWords;
			break;
		case 1:
			keyWords = "b" + keyWords;
			break;
		case 2:
			keyWords = "c" + keyWords;
			break;
		case 3:
			keyWords = "d" + keyWords;
			break;
		case 4:
			keyWords = "e" + keyWords;
			break;
		default:
			keyWords = "null" + keyWords;
			break;
		}
		// Matching is by substring, so any filename containing the key is taken, in imageArray
		// order.
		for (String filename : MainActivity.imageArray) {
			if (filename.contains(keyWords))
				MainActivity.imageName.add(filename);
		}

		ScrollView scrollView = new ScrollView(mContext);
		scrollView.setLayoutParams(rootLP);
		scrollView.setBackgroundColor(Color.BLACK);
		LinearLayout mLinearlayout = new LinearLayout(mContext);
		mLinearlayout.setOrientation(LinearLayout.VERTICAL);
		mLinearlayout.setBackgroundColor(Color.BLACK);
		addTextView(mLinearlayout, sectionNumber);
		addImageView(mLinearlayout, MainActivity.imageName);
		scrollView.addView(mLinearlayout);
		return scrollView;
	}

	private void addTextView(LinearLayout mLinearlayout, int sectionNumber) {
		// Sections count from 1, so section 1 reads raiders[0]; the number must lie between 1 and
		// raiders.length.
		String raidersContent = MainActivity.raiders[sectionNumber - 1];
		TextView text = new TextView(mContext);
		textViewLP.setMargins(10, 10, 10, 10);
		text.setLayoutParams(textViewLP);
		text.setTextSize(20);
		text.setTextColor(Color.WHITE);
		text.setText("     " + sectionNumber + "." + raidersContent + "。");
		mLinearlayout.addView(text);
	}

	private void addImageView(LinearLayout mLinearlayout, List<String> imageName) {
		int id = 0;
		for (String filename : imageName) {
			try {
				// Resolve the drawable id from its resource name
				Field field = R.drawable.class.getDeclaredField(filename);
				// getInt(null) works because R.drawable fields are static, so no instance is
				// needed.
				id = field.getInt(null);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at half the width and height: an 800x600 image becomes 400x300, a quarter of
			// the pixels.
			options.inSampleSize = 2;
			Bitmap bitMap = BitmapFactory.decodeResource(getResources(), id,
					options);
			ImageView image = new ImageView(mContext);
			image.setLayoutParams(imageLP);
			image.setImageBitmap(bitMap);
			mLinearlayout.addView(image);
		}
	}
}
