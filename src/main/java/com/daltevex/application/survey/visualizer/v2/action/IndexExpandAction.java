/*
 * Animates the bifocal lens zoom along the horizontal axis so that one top-level index of the
 * hierarchy widens, or so that the zoom returns to its reset state. A caller picks the index with
 * setExpandedIndex, which also enables the action. actionPerformed then derives a target center,
 * span and zoom factor and hands them to animateZoom. The zoom width comes from the properties
 * model and is reloaded, followed by a rerun of the action, whenever properties change. A running
 * interpolator is cancelled and joined before a new one replaces it.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelModel;
import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelView;
import com.daltevex.application.survey.visualizer.v2.NodeView;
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
import javax.swing.tree.DefaultMutableTreeNode;

public class IndexExpandAction extends AbstractAction {

	/**
	 * Guards the three zoom setters so each animation step writes them together.
	 */
	Object lock = new Object();
	private HierarchicalParallelView view;
	private HierarchicalParallelModel model;
	private InterpolatorModel interpolator = null;
	private int expandedIndex;
	private double zoomWidth;

	public IndexExpandAction(final HierarchicalParallelView view, final HierarchicalParallelModel model, final PropertiesModel propertiesModel) {
		super("Exand index");
		this.view = view;
		this.model = model;

		setEnabled(false);

		// -1 means no index is expanded, which makes actionPerformed pick the reset target.
		expandedIndex = -1;
		putValue(Action.SHORT_DESCRIPTION, "Expand index " + expandedIndex);
		putValue(Action.MNEMONIC_KEY, new Integer(expandedIndex + ""));

		// register properties listener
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

		// don't expand anything if there is only one index
		if (model.getSlicedTree().getNodeCount(1) > 1) {
			if (expandedIndex >= 0) {
				NodeView indexNode = (NodeView) ((DefaultMutableTreeNode) model.getRootNode().getChildAt(expandedIndex)).getUserObject();

				// Center and span treat the node's X and Y as its start and end; e.g. X=0.2 and
				// Y=0.4 give center 0.3 and span 0.2, and a zoomWidth of 0.5 then gives factor 0.5
				// / 0.2 = 2.5.
				final double targetCenter = (indexNode.getX() + indexNode.getY()) / 2d;
				final double targetSpan = (indexNode.getY() - indexNode.getX());
				final double targetWidth = zoomWidth / targetSpan;

				animateZoom(zoomStrategy, targetCenter, targetSpan, targetWidth);
			} else {
				// Center 0.5, span 0 and factor 1 form the reset target.
				animateZoom(zoomStrategy, 0.5, 0, 1);
			}
		}
	}

	public int getExpandedIndex() {
		return expandedIndex;
	}

	public void setExpandedIndex(int expandedIndex) {
		this.expandedIndex = expandedIndex;
		setEnabled(true);
	}

	private void animateZoom(final ZoomStrategy zoomStrategy, final double targetCenter, final double targetSpan, final double targetWidth) {
		final BifocalLensZoom zoom = (BifocalLensZoom) zoomStrategy;

		// Start values are read from the current zoom, so a new animation continues from wherever
		// a cancelled one stopped.
		final double startSpan = zoom.getWidth();
		final double startCenter = zoom.getXCenter();
		final double startWidth = zoom.getZoomFactorX();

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
				final double t = e.getModel().getValue();
				// Each value blends start and target linearly by t: t=0 keeps the start, t=1
				// reaches the target.
				final double center = startCenter + t * (targetCenter - startCenter);
				final double span = startSpan + t * (targetSpan - startSpan);
				final double width = startWidth + t * (targetWidth - startWidth);

				synchronized (lock) {
					zoom.setWidth(span);
					zoom.setXCenter(center);
					zoom.setZoomFactorX(width);
				}
			}
		});
	}

	private void loadZoomWidth(final PropertiesModel propertiesModel) {
		// The property must hold a Double, or the cast fails.
		zoomWidth = ((Double) propertiesModel.getProperty("action.indexexpand.zoomWidth")).doubleValue();
	}
}
