/*
 * Animates the view's bifocal lens zoom from its current state toward a target derived from the
 * node last passed to setExpandedNode, so callers must set the node before firing. Six values are
 * blended linearly by a value t read from an interpolator: x center, width and factor, then y
 * center, height and factor. With no node, or the root, the target centers both axes at 0.5 with
 * width 0 and factor 1.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelModel;
import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelView;
import com.daltevex.application.survey.visualizer.v2.NodeView;
import com.daltevex.drawing.zoom.BifocalLensZoom;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.interpolation.InterpolatorEvent;
import com.daltevex.util.interpolation.InterpolatorListener;
import com.daltevex.util.interpolation.InterpolatorModel;
import com.daltevex.util.interpolation.SimpleInterpolatorModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Zooms the lens in x onto a node and in y onto the level band of that node.
 */
public class NodeExpandAction extends AbstractAction {

	private final HierarchicalParallelModel model;
	private final HierarchicalParallelView view;
	private final PropertiesModel propertiesModel;
	private InterpolatorModel interpolator = null;
	private DefaultMutableTreeNode expandedNode;

	public NodeExpandAction(final HierarchicalParallelModel model, final HierarchicalParallelView view, final PropertiesModel propertiesModel) {
		super("Expand node");
		this.model = model;
		this.view = view;
		this.propertiesModel = propertiesModel;
	}

	public void actionPerformed(ActionEvent e) {
		// The view's zoom strategy must be a BifocalLensZoom, or this cast throws.
		final BifocalLensZoom zoom = (BifocalLensZoom) view.getCoordinateSystem().getZoomStrategy();

		// x: the node's range, y: the band of the node's level
		final double[] target = {0.5, 0, 1, 0.5, 0, 1};
		if (expandedNode != null && !expandedNode.isRoot()) {
			final NodeView nodeView = (NodeView) expandedNode.getUserObject();
			final double levelSpan = 1.0 / (model.getSlicedTree().getLevelCount() - 1);
			// The node view's X and Y act as the left and right ends: X 0.2 and Y 0.4 give a
			// center of 0.3 and a width of 0.2, and an index zoomWidth of 0.5 then gives a factor
			// of 2.5.
			target[0] = (nodeView.getX() + nodeView.getY()) / 2d;
			target[1] = nodeView.getY() - nodeView.getX();
			target[2] = ((Double) propertiesModel.getProperty("action.indexexpand.zoomWidth")).doubleValue() / target[1];
			// This is the center of the node's level band: 5 levels give a span of 0.25, and a
			// node at level 2 gives 0.125 + 0.25 = 0.375.
			target[3] = levelSpan / 2d + (expandedNode.getLevel() - 1) * levelSpan;
			target[4] = levelSpan;
			target[5] = ((Double) propertiesModel.getProperty("action.levelexpand.zoomWidth")).doubleValue() / levelSpan;
		}
		// Read when the action fires, so a new animation starts from wherever a cancelled one left
		// the zoom.
		final double[] start = {zoom.getXCenter(), zoom.getWidth(), zoom.getZoomFactorX(), zoom.getYCenter(), zoom.getHeight(), zoom.getZoomFactorY()};

		// a running animation stops after its next step
		if (interpolator != null) {
			interpolator.cancel();
		}
		interpolator = new SimpleInterpolatorModel(0, 1, 1000, 50, new InterpolatorListener() {
			public void handleEvent(InterpolatorEvent event) {
				final double t = event.getModel().getValue();
				final double[] v = new double[6];
				for (int i = 0; i < 6; i++) {
					// For example, start 0.5, target 0.3 and t 0.5 give 0.4.
					v[i] = start[i] + t * (target[i] - start[i]);
				}
				// All six setters run under the zoom's own lock, so code that also synchronizes on
				// the zoom sees a complete step.
				synchronized (zoom) {
					zoom.setWidth(v[1]);
					zoom.setXCenter(v[0]);
					zoom.setZoomFactorX(v[2]);
					zoom.setHeight(v[4]);
					zoom.setYCenter(v[3]);
					zoom.setZoomFactorY(v[5]);
				}
			}
		});
	}

	public void setExpandedNode(final DefaultMutableTreeNode expandedNode) {
		this.expandedNode = expandedNode;
	}
}
