package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelModel;
import com.daltevex.application.survey.visualizer.v2.NodeView;
import com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataModel;
import com.daltevex.application.survey.visualizer.v2.probe.ProbeModel;

import org.jfree.data.category.DefaultCategoryDataset;

/**
 * The raw values of the highlighted and focused items on the axes of the probed node:
 * one series per item, one category per axis.
 */
public class SimpleCategoryDataset extends DefaultCategoryDataset {

	public SimpleCategoryDataset(final ProbeModel probeModel, final AppearanceDataModel appearanceModel, final HierarchicalParallelModel hierarchicalModel) {
		final NodeView nodeView = probeModel.getNodeView();
		for (int i = 0; i < appearanceModel.getSize(); i++) {
			// as the view draws them: selected are the items shown, ghosted the focused ones (of the expanded node)
			if (appearanceModel.isSelected(i) && (appearanceModel.isHighlighted(i) || appearanceModel.isGhosted(i))) {
				for (int k = 0; k < nodeView.getChildCount(); k++) {
					final int variable = nodeView.getChildIndexAt(k);
					Double value = null;
					if (variable >= 0 && hierarchicalModel.isExpanded(variable, i)) {
						value = Double.valueOf(hierarchicalModel.getWeight(variable, i));
					}
					addValue(value, "Item " + i, hierarchicalModel.getItemLabel(variable));
				}
			}
		}
	}
}
