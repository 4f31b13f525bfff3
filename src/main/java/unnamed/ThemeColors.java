/*
 * Color palette whose getColor picks the light or dark set from the "dark" flag in the private
 * "theme" preferences file, which defaults to false. The flag is read on each call, so a change
 * applies at the next lookup without rebuilding the object. create returns a new instance every
 * time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class ThemeColors {

	private int darkTitleColor = Color.parseColor("#393d43");
	private int lightBackgroundColor = Color.parseColor("#F7F7F7");

    private int darkBackgroundColor = 0;
    private int darkTextColor = 0;

    private int darkGreen = Color.parseColor("#50E366");
    // 蓝
    private int darkBlue = Color.parseColor("#007AFF");

    private int darkPrimary = Color.parseColor("#007AFF");

    private int darkTextLight = Color.parseColor("#F7F7F7");
    private int lightTextShadow = 0;
    private int lightShade = 0;

    private int lightGreen = Color.parseColor("#21D87A");
    private int lightBlue = Color.parseColor("#007AFF");
    private int lightAccent = Color.parseColor("#ff007aff");
    private int lightGray = Color.parseColor("#696e73");
    private int mutedGray = Color.parseColor("#676C73");
    private int lightBackgroundAlt = 0;
    private int shadowColor = 0;
    private int darkHeaderColor = Color.parseColor("#282f37");

    private int unusedTint = 0;
    /**
     * Eight-digit strings are ARGB, so these are the green and blue above with alpha 0x55.
     */
    private int darkGreenTranslucent = Color.parseColor("#5550E366");
    private int darkBlueTranslucent = Color.parseColor("#55007AFF");
    private int lightBlueTranslucent = Color.parseColor("#55007AFF");


    private Context context;

	public static ThemeColors create(Context context) {
		return new ThemeColors(context);
	}

	private ThemeColors(Context context) {
		this.context = context;
        darkBackgroundColor = Color.parseColor("#23282e");
		darkTextColor = Color.WHITE;
		lightBackgroundAlt = Color.WHITE;
		shadowColor = Color.BLACK;
	}

	private SharedPreferences prefs() {
        return context.getSharedPreferences("theme", Context.MODE_PRIVATE);
	}

	public boolean isDarkMode() {
		return prefs().getBoolean("dark", false);
	}

	public int getColor(int position) {
		return isDarkMode() ? getDarkColor(position) : getLightColor(position);
	}

	/**
	 * Position 0 gives lightAccent, 1 gives lightBlue, and any other value, negatives included,
	 * gives lightGreen. lightAccent and lightBlue parse to the same opaque color, so 0 and 1 look
	 * alike.
	 */
	public int getLightColor(int position) {
		if (position == 0) {
			return lightAccent;
		} else if (position == 1) {
			return lightBlue;
		} else {
			return lightGreen;
		}
	}

	/**
	 * Same mapping for the dark set: 0 gives darkPrimary, 1 gives darkBlue, and for example
	 * position 5 gives darkGreen.
	 */
	public int getDarkColor(int position) {
		if (position == 0) {
			return darkPrimary;
		} else if (position == 1) {
			return darkBlue;
		} else {
			return darkGreen;
		}
	}
}
