/*
 * Builds and shows a bar chart for the probed item when the action fires, bound to Ctrl+B.
 * initModels must run first to hand over the probe, appearance and hierarchy models, since
 * actionPerformed reads all three and the fields are null until then. The chart title is the
 * hierarchy label at the probe's child index. After the frame is shown, bar colors are copied from
 * the appearance model onto the chart's renderer.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelModel;
import com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataModel;
import com.daltevex.application.survey.visualizer.v2.probe.ProbeModel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;

public class BarchartAction extends AbstractAction {

	private ProbeModel probeModel;
	private AppearanceDataModel appearanceModel;
	private HierarchicalParallelModel hierarchicalModel;

	public BarchartAction() {
		super("Barchart");

		putValue(Action.SHORT_DESCRIPTION, "Barchart");

		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
		putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_B));
	}

	public void actionPerformed(ActionEvent e) {
		// Nothing happens while no probe is set.
		if (probeModel.hasProbe()) {
			final int probeIndex = probeModel.getNodeView().getChildIndexAt(probeModel.getIndex());
			final String title = hierarchicalModel.getItemLabel(probeIndex);
			JFreeChart chart = ChartFactory.createBarChart(title, "Analyseelemente", "Zufriedenheit", new SimpleCategoryDataset(probeModel, appearanceModel, hierarchicalModel), PlotOrientation.VERTICAL, true, true, false);

			final ChartFrame chartFrame = new ChartFrame(title, chart);
			chartFrame.pack();
			chartFrame.setVisible(true);

			// itemIndex counts only entries that are selected and also highlighted or ghosted, so
			// the k-th such entry colors series k; with entries 0 to 3 where only 1 and 3 qualify,
			// series 0 gets color 1 and series 1 gets color 3.
			int itemIndex = 0;
			for (int i = 0; i < appearanceModel.getSize(); i++) {
				CategoryItemRenderer renderer = ((CategoryPlot) chart.getPlot()).getRenderer();
				if (appearanceModel.isSelected(i)) {
					if (appearanceModel.isHighlighted(i) || appearanceModel.isGhosted(i)) {
						if (renderer!=null) renderer.setSeriesPaint(itemIndex, appearanceModel.getColor(i));
						itemIndex++;
					}
				}
			}
		}
	}

	public void initModels(final ProbeModel probeModel, final AppearanceDataModel appearanceModel, final HierarchicalParallelModel hierarchicalModel) {
		this.probeModel = probeModel;
		this.appearanceModel = appearanceModel;
		this.hierarchicalModel = hierarchicalModel;
	}
}
