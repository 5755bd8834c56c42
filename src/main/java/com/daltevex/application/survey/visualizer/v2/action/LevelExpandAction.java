/*
 * Animates the bifocal lens zoom on the vertical axis so that one level of the sliced tree widens,
 * or so that the zoom resets. setExpandedLevel picks the level and enables the action.
 * actionPerformed splits the range 0 to 1 into equal bands, one per level after the first, and
 * animates toward the chosen band. The zoom width is read from properties and reloaded, with a
 * rerun of the action, when they change. A running interpolator is cancelled and joined before a
 * new one replaces it.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelModel;
import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelView;
import com.daltevex.drawing.zoom.BifocalLensZoom;
import com.daltevex.drawing.zoom.ZoomStrategy;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.interpolation.InterpolatorEvent;
import com.daltevex.util.interpolation.InterpolatorListener;
import com.daltevex.util.interpolation.InterpolatorModel;
import com.daltevex.util.interpolation.SimpleInterpolatorModel;
import com.daltevex.util.logging.Logging;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class LevelExpandAction extends AbstractAction {

	Object lock = new Object();
	private HierarchicalParallelView view;
	private HierarchicalParallelModel model;
	private int expandedLevel;
	private InterpolatorModel interpolator = null;
	private double zoomWidth;

	public LevelExpandAction(final HierarchicalParallelModel model, final HierarchicalParallelView view, final PropertiesModel propertiesModel) {
		super("Level");
		this.model = model;
		this.view = view;

		expandedLevel = -1;
		setEnabled(false);
		putValue(Action.SHORT_DESCRIPTION, "Expand level " + expandedLevel);
		putValue(Action.MNEMONIC_KEY, new Integer(expandedLevel + ""));

		loadZoomWidth(propertiesModel);
		propertiesModel.addPropertiesListener(new PropertiesListener() {
			public void propertiesChanged(PropertiesEvent e) {
				loadZoomWidth(propertiesModel);
				actionPerformed(new ActionEvent(this, -1, null));
			}
		});
	}

	public void actionPerformed(ActionEvent e) {
		final ZoomStrategy zoomStrategy = view.getCoordinateSystem().getZoomStrategy();

		// The band count is one less than the level count; e.g. 5 levels give 4 bands of span
		// 0.25, so level 2 gets center 0.125 + 2 * 0.25 = 0.625, and a zoomWidth of 0.5 yields
		// factor 2.
		final float nbLevels = model.getSlicedTree().getLevelCount() - 1;
		if (expandedLevel >= 0) {
			final double targetSpan = 1.0 / nbLevels;
			final double targetCenter = 1.0 / (2 * nbLevels) + expandedLevel * targetSpan;
			final double targetWidth = zoomWidth / targetSpan;
			animateZoom(zoomStrategy, targetCenter, targetSpan, targetWidth);
		} else {
			// With the initial -1 the zoom goes to the reset target: center 0.5, span 0, factor 1.
			animateZoom(zoomStrategy, 0.5, 0, 1);
		}
	}

	private void animateZoom(final ZoomStrategy zoomStrategy, final double targetCenter, final double targetSpan, final double targetWidth) {
		final BifocalLensZoom zoom = (BifocalLensZoom) zoomStrategy;

		// Starting from the current height, center and factor lets a replacement animation pick up
		// from mid-way.
		final double startSpan = zoom.getHeight();
		final double startCenter = zoom.getYCenter();
		final double startWidth = zoom.getZoomFactorY();

		if (interpolator != null && interpolator.isAlive()) {
			interpolator.cancel();
			try {
				interpolator.join();
			} catch (Exception ee) {
				Logging.getInstance().handleException(ee);
			}
		}
		interpolator = new SimpleInterpolatorModel(0, 1, 1000, 50, new InterpolatorListener() {
			public void handleEvent(InterpolatorEvent e) {
				// Linear blend of start and target by t; the lock keeps the three setters applied
				// together.
				final double t = e.getModel().getValue();
				final double interCenter = startCenter + t * (targetCenter - startCenter);
				final double interSpan = startSpan + t * (targetSpan - startSpan);
				final double interWidth = startWidth + t * (targetWidth - startWidth);

				synchronized (lock) {
					zoom.setHeight(interSpan);
					zoom.setYCenter(interCenter);
					zoom.setZoomFactorY(interWidth);
				}
			}
		});
	}

	public int getExpandedLevel() {
		return expandedLevel;
	}

	public void setExpandedLevel(int expandedLevel) {
		this.expandedLevel = expandedLevel;
		setEnabled(true);
	}

	private void loadZoomWidth(final PropertiesModel propertiesModel) {
		// Expects a Double under the level-specific key.
		zoomWidth = ((Double) propertiesModel.getProperty("action.levelexpand.zoomWidth")).doubleValue();
	}
}
