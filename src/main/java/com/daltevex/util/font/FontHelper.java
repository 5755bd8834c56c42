/*
 * Fits a string into a pixel width by cutting it short and adding an ellipsis, using the caller's
 * FontMetrics to measure. It first estimates a cut point from the ratio of the available width to
 * the full width, then trims one character at a time until the text fits. It returns an empty
 * string whenever fewer than minLength characters would remain.
 */
package com.daltevex.util.font;

import java.awt.FontMetrics;

/**
 * Helper methods for fonts.
 *
 * <b>Example 1:</b>
 * <pre>
 * public Graphics graphics;
 *
 * public void draw() {
 *   String text = ...;
 *   int height = ...;
 *   Font font = getFont();
 *   graphics.setFont(font);
 *   int width = ...; // width in pixels of rectangle in which the string will be drawn
 *   FontMetrics fontMetrics = graphics.getFontMetrics(font);
 *   int minLength = 3;
 *   String drawnString = FontHelper.truncateToWidth(text, width, minLength, fontMetrics);
 *   graphics.drawString(drawnString, 0, height);
 * }
 * </pre>
 */
public class FontHelper {

	/**
	 * Truncates a string to a specific pixel width with an ellipsis to indicate that the text has been truncated
	 * to the reader.
	 *
	 * <b>Example:</b>
	 * <pre>
	 * FontHelper.truncateToWidth("Some text", 150, 3, fontMetrics)
	 * </pre>
	 * At least <code>minLength</code> characters are shown.  If the text cannot be displayed within
	 * the dimensions then an empty string is returned.
	 *
	 * @param text the text
	 * @param pixels the maximum pixel width of the text
	 * @param minLength the minimum number of characters that must be displayed
	 * @param fontMetrics the font formatting
	 * @return <code>text</code> truncated to <code>pixels</code> or an empty string
	 */
	public static String truncateToWidth(String text, int pixels, int minLength, FontMetrics fontMetrics) {
		final String ellipsis = "...";
		final int width = fontMetrics.stringWidth(text);
		if (width <= pixels) {
			return text;
		}
		final int ellipsisLength = fontMetrics.stringWidth(ellipsis);
		final int truncatedLength = pixels - ellipsisLength;
		// Gives up when the room left for text is no wider than the ellipsis itself.
		if (truncatedLength <= ellipsisLength) {
			return "";
		}
		// Assumes roughly even character widths. For example, 20 characters measuring 200 px with
		// 50 px of room give a ratio of 0.25 and a first guess of 5 characters.
		final double ratio = (double) truncatedLength / (double) width;
		int charLength = (int) Math.floor((double) text.length() * ratio);
		if (charLength < minLength) {
			return "";
		}
		String truncated = text.substring(0, charLength);
		// With proportional fonts the estimate can still be too wide, so characters are dropped
		// from the end until the text fits or falls below minLength.
		while (truncated.length() >= minLength) {
			int length = fontMetrics.stringWidth(truncated);
			if (length <= truncatedLength) {
				break;
			}
			truncated = truncated.substring(0, truncated.length() - 1);
		}
		if (truncated.length() < minLength) {
			return "";
		}
		// Whitespace at both ends of the kept text is removed before the ellipsis, so "Some "
		// becomes "Some...".
		return truncated.trim() + ellipsis;
	}
}
