/*
 * Maps one-axis world values to integer screen pixels within reported world bounds.
 */
package com.daltevex.transform;

public interface OneDScreenTransform {


	int toScreen(double value);

	double getWorldMin();

	double getWorldMax();
}
