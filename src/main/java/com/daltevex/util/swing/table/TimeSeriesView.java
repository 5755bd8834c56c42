/*
 * Plots a TimeSeries as a small chart inside a Swing panel, placing samples by their timestamps.
 * setSeries fits the x axis to the start and end times of the series and, for numerical series,
 * fits the y axis to the minimum and maximum values. paintComponent sizes both axes to the panel
 * and maps every sample through them. It draws a polyline for numerical series and a row of small
 * squares at mid-height for any other kind. Samples that share a pixel column are merged into one
 * vertical stroke, so a long series does not add a segment for each sample.
 */
package com.daltevex.util.swing.table;

import com.daltevex.data.type.timeseries.NumericalTimeSeries;
import com.daltevex.data.type.timeseries.TimeSeries;
import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;
import com.daltevex.soom.lens.coordinate.OptimizedCoordinateAxisModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

public class TimeSeriesView extends JPanel {
    private TimeSeries series;
    private CoordinateAxisModel xAxis = new OptimizedCoordinateAxisModel(0, 1);
    private CoordinateAxisModel yAxis = new OptimizedCoordinateAxisModel(0, 1);

    public TimeSeriesView() {
        // Screen y grows downward in AWT; the y axis model is set inverted once here, and
        // setSeries never changes that flag.
        yAxis.setInverted(true);
    }

    public void setSeries(TimeSeries series) {
        this.series = series;
        if (series != null) {
            // Initialize Xcoordinates
            xAxis.setWorldMin(series.getStartTime());
            xAxis.setWorldMax(series.getEndTime());

            // Initialize Y coordinates
            if (series instanceof NumericalTimeSeries) {
                final NumericalTimeSeries numericalSeries = (NumericalTimeSeries) series;
                final Number minimum = numericalSeries.getMinValue();
                final Number maximum = numericalSeries.getMaxValue();
                // If either bound is null, the y axis keeps its previous world range, which starts
                // as 0 to 1.
                if (minimum != null && maximum != null) {
                    yAxis.setWorldMin(minimum.doubleValue());
                    yAxis.setWorldMax(maximum.doubleValue());
                }
            }
        }
    }


    // Vertical extent of the values that fall onto the same screen column
    private class RangePoint {
        /**
         * Starting at Integer.MIN_VALUE makes the first addPoint call take the reset branch and
         * seed all three y fields.
         */
        public int x = Integer.MIN_VALUE;
        public int lastY;
        public int minY;
        public int maxY;

        /**
         * A point on the current column widens minY or maxY and updates lastY, while a point on a
         * new column resets all three. Example: y values 10, 30 and 20 on column 5 give minY 10,
         * maxY 30 and lastY 20.
         */
        void addPoint(int px, int py) {
            if (x == px) {
                if (py<minY) {
                    minY = py;
                }
                if (py>maxY) {
                    maxY = py;
                }
                lastY = py;
            } else {
                x = px;
                lastY = minY = maxY = py;
            }
        }

    }

    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        if (series != null) {
            Graphics2D g = (Graphics2D) graphics;
            Dimension size = getSize();
            // Screen sizes are refreshed on every paint so that the mapping follows panel resizes.
            xAxis.setScreenSize(size.width);
            yAxis.setScreenSize(size.height);
            GeneralPath path = new GeneralPath();
            RangePoint lastPoint = null;
            if (series instanceof NumericalTimeSeries) { // Numerical time series
                final NumericalTimeSeries numericalSeries = (NumericalTimeSeries) series;
                final GeneralPath linePath = new GeneralPath();
                for (int i = 0; i < series.size(); i++) {
                    // x comes from the time of each sample, so unevenly spaced samples land at
                    // unevenly spaced columns.
                    final int x = xAxis.worldToScreen(series.getTime(i));
                    // Every element of a numerical time series must be a Number; a null or any
                    // other type fails at this line.
                    final int y = yAxis.worldToScreen(((Number) numericalSeries.get(i)).doubleValue());
                    if (lastPoint != null) {
                        // Samples on the same pixel column add no segment; they only widen that
                        // column's range.
                        if (x != lastPoint.x) {
                            // When leaving a column with several values, the path strokes from min
                            // to max and back to the last value before moving on. With column 5
                            // holding 10, 30 and 20, and a next sample at (6, 25), the path gets
                            // (5,10), (5,30), (5,20) and then (6,25).
                            if (lastPoint.minY != lastPoint.maxY) {
                                linePath.lineTo(lastPoint.x, lastPoint.minY);
                                linePath.lineTo(lastPoint.x, lastPoint.maxY);
                                linePath.lineTo(lastPoint.x, lastPoint.lastY);
                            }
                            linePath.lineTo(x, y);
                        }
                        lastPoint.addPoint(x, y);
                    } else {
                        lastPoint = new RangePoint();
                        lastPoint.addPoint(x, y);
                        linePath.moveTo(x, y);
                        // The zero-length lineTo gives the path a drawable segment even when the
                        // series has one sample.
                        linePath.lineTo(x, y);
                    }

                }
                // This flushes the last column, which the loop never leaves.
                if (lastPoint != null && lastPoint.minY != lastPoint.maxY) {
                    linePath.lineTo(lastPoint.x, lastPoint.minY);
                    linePath.lineTo(lastPoint.x, lastPoint.maxY);
                    linePath.lineTo(lastPoint.x, lastPoint.lastY);
                }
                g.setColor(Color.darkGray);
                g.draw(linePath);
            } else { // Unspecific series
                // A non-numerical series has no y value, so each sample becomes a 4 by 4 square
                // centred at its time column on the middle row.
                final float delta = 2;

                for (int i = 0; i < series.size(); i++) {
                    final int x = xAxis.worldToScreen(series.getTime(i));
                    int y = size.height /2;
                    path.append(new Rectangle2D.Float(x - delta, y - delta, 2 * delta, 2 * delta), false);
                }
            }
            // In the numerical branch this path stays empty, so this draw only shows the squares
            // of the other branch.
            g.setColor(Color.darkGray);
            g.draw(path);
        }
    }

}
