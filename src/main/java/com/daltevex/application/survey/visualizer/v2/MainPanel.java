/*
 * Builds the content of a survey window from a loaded survey, feeding one hierarchical parallel
 * model from three sources: the variable tree built from the meta data, raw and scaled matrices
 * built from the data, and the item tree built from the filter data. A view, its controller and
 * two lens headers work on that model. The category tree and the palette are joined to the
 * appearance and order models, which the view also holds, through one AppearanceCoordinator. The
 * panel hands its view to the actions model and itself to the print, copy and export actions, but
 * only when a survey is given.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.survey.data.v1.SurveyModel;
import com.daltevex.application.survey.visualizer.v2.action.BarchartAction;
import com.daltevex.application.survey.visualizer.v2.action.IndexExpandAction;
import com.daltevex.application.survey.visualizer.v2.action.LevelExpandAction;
import com.daltevex.application.survey.visualizer.v2.action.NodeExpandAction;
import com.daltevex.application.survey.visualizer.v2.action.OpenFileAction;
import com.daltevex.application.survey.visualizer.v2.action.SurveyVisualizerActionsModel;
import com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataModel;
import com.daltevex.application.survey.visualizer.v2.appearance.PaletteModel;
import com.daltevex.application.survey.visualizer.v2.appearance.SimpleAppearanceDataModel;
import com.daltevex.application.survey.visualizer.v2.appearance.SimplePaletteModel;
import com.daltevex.application.survey.visualizer.v2.appearance.SimplePaletteView;
import com.daltevex.application.survey.visualizer.v2.coordinator.AppearanceCoordinator;
import com.daltevex.application.survey.visualizer.v2.coordinator.TreeGroupCoordinator;
import com.daltevex.application.survey.visualizer.v2.lens.LensHeaderModel;
import com.daltevex.application.survey.visualizer.v2.lens.LensHeaderView;
import com.daltevex.application.survey.visualizer.v2.order.ObjectOrderModel;
import com.daltevex.application.survey.visualizer.v2.order.SimpleObjectOrderModel;
import com.daltevex.application.survey.visualizer.v2.probe.ProbeModel;
import com.daltevex.application.survey.visualizer.v2.probe.SimpleProbeModel;
import com.daltevex.application.survey.visualizer.v2.tree.AppearanceNode;
import com.daltevex.application.survey.visualizer.v2.tree.AppearanceTreeModel;
import com.daltevex.data.matrix.CacheMatrixModel;
import com.daltevex.data.matrix.MatrixModel;
import com.daltevex.data.matrix.ScaledMatrixModel;
import com.daltevex.data.matrix.SimpleMatrixModel;
import com.daltevex.data.matrix.stat.MinMaxMatrixModel;
import com.daltevex.database.multidim.IndexToNodeModel;
import com.daltevex.database.multidim.NodeFactory;
import com.daltevex.database.multidim.NodeModel;
import com.daltevex.database.multidim.TestHierarchyDatabaseModel;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.java2d.RenderingHintsModel;
import com.daltevex.util.swing.logo.Java2DLogoView;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;

/**
 * The main panel of a survey: at the left the hierarchical parallel view of items and
 * variables with its lens headers, at the right the category tree, the palette, the
 * status line and the logo. Without a survey the panel stays empty.
 */
public class MainPanel extends JPanel {

    private final JSplitPane splitPane;

    public MainPanel(final ApplicationModel applicationModel, final SurveyModel survey, final OpenFileAction openFileAction,
                     final SurveyVisualizerActionsModel actionsModel, final boolean advanced,
                     final RenderingHintsModel renderingHints, final ResourcesModel resources) {
        final PropertiesModel properties = resources.getProperties();
        // Created before the survey check, so getSplitPane returns a split pane even for an empty
        // panel; both sides start null and are set only once the whole survey layout is built.
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, null, null);
        setLayout(new BorderLayout());
        add(splitPane, BorderLayout.CENTER);
        // On this early return setView is not called, so the actions model keeps whatever view it
        // had, and the print, copy and export actions are not pointed at this panel.
        if (survey == null) {
            // the survey did not load: an empty panel
            return;
        }

        // variables: the tree of the meta data over the columns of the data
        final NodeModel variableRoot = NodeFactory.buildTree(survey.getMetaData());
        // The mapping from indices to variable nodes is used only by the controller below.
        final IndexToNodeModel indexToNode = new IndexToNodeModel(variableRoot);

        // the raw values and the values scaled to 0..1 per variable
        final MatrixModel rawMatrix = new SimpleMatrixModel(survey.getData());
        // The min and max statistics are computed from the same raw matrix whose values are
        // scaled, and the scaled matrix is wrapped in a CacheMatrixModel before the model gets it.
        final MatrixModel scaledMatrix = new CacheMatrixModel(new ScaledMatrixModel(rawMatrix, new MinMaxMatrixModel(rawMatrix)));

        // items: the category tree of the filter data over the rows of the data
        final AppearanceTreeModel treeModel = new AppearanceTreeModel(new AppearanceNode(NodeFactory.buildTree(survey.getFilterData())));

        // The variable root goes twice to the database model, and the raw matrix twice to the
        // parallel model, ahead of the scaled one.
        final HierarchicalParallelModel model = new SimpleHierarchicalParallelModel(
                new TestHierarchyDatabaseModel(survey.getData(), variableRoot, variableRoot), treeModel, rawMatrix, rawMatrix, scaledMatrix);
        // One appearance entry per data row, so appearance indices match matrix row indices; a
        // matrix with 300 rows gives entries 0 to 299.
        final AppearanceDataModel appearanceModel = new SimpleAppearanceDataModel(rawMatrix.getRowCount());
        final ProbeModel probeModel = new SimpleProbeModel();
        final PaletteModel paletteModel = new SimplePaletteModel(survey.getAuxData());
        final ObjectOrderModel orderModel = new SimpleObjectOrderModel();

        // The view, the controller and the coordinator below receive the same appearance, probe,
        // palette and order instances, so they all see one state.
        final SimpleHierarchicalParallelView view = new SimpleHierarchicalParallelView(model, appearanceModel, probeModel, paletteModel, orderModel, renderingHints, properties);
        view.setBackground(survey.getBackgroundColor());

        final IndexExpandAction indexExpandAction = new IndexExpandAction(view, model, properties);
        final LevelExpandAction levelExpandAction = new LevelExpandAction(model, view, properties);
        // A single label instance: the controller receives it, and the bottom panel shows it,
        // starting with the text of the status.text property.
        final JLabel statusLabel = new JLabel((String) properties.getProperty("status.text"));
        // The controller is not stored here; it is built with the view, the models, the index and
        // level expand actions, a new node expand action and a bar chart action.
        new SimpleHierarchicalParallelController(view, model, appearanceModel, paletteModel, probeModel, indexToNode, statusLabel,
                indexExpandAction, levelExpandAction, new NodeExpandAction(model, view, properties), new BarchartAction(), properties);
        // setView also applies the current ghosting and alpha-blending toggle states to this view
        // at once.
        actionsModel.setView(view);

        // lens headers: the indices above the view, the levels at its left
        final LensHeaderView indexHeader = new LensHeaderView(new LensHeaderModel(model.getSlicedTree(), 1), view, indexExpandAction, levelExpandAction, properties);
        final LensHeaderView levelHeader = new LensHeaderView(new LensHeaderModel(model.getSlicedTree(), 2, survey.getColumnModel()), view, indexExpandAction, levelExpandAction, properties);
        final JPanel headerRow = new JPanel(new BorderLayout());
        // A strut as wide as the level header shifts the index header right, so it starts above
        // the view rather than above the level header; the width is read once here, so the level
        // header must exist first, and later width changes are not followed.
        headerRow.add(Box.createHorizontalStrut(levelHeader.getPreferredSize().width), BorderLayout.WEST);
        headerRow.add(indexHeader, BorderLayout.CENTER);
        final JPanel viewPanel = new JPanel(new BorderLayout());
        viewPanel.add(headerRow, BorderLayout.NORTH);
        viewPanel.add(levelHeader, BorderLayout.WEST);
        viewPanel.add(view, BorderLayout.CENTER);

        // the category tree colors and focuses the items, as does the palette
        final JTree tree = new JTree(treeModel);
        // One coordinator is built with the appearance and order models and registered with both
        // the tree and, below, the palette.
        final AppearanceCoordinator appearanceCoordinator = new AppearanceCoordinator(appearanceModel, orderModel);
        appearanceCoordinator.addTree(tree);
        // The group coordinator is attached to the tree only and not kept anywhere else.
        new TreeGroupCoordinator().addTree(tree);
        paletteModel.addListener(appearanceCoordinator);

        final Java2DLogoView logoView = new Java2DLogoView(actionsModel.getAboutAction(), renderingHints, properties);
        logoView.setPreferredSize(new Dimension(100, 60));

        final JPanel bottomPanel = new JPanel();
        // Stacked top to bottom: palette, status line, survey icon, logo.
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
        bottomPanel.add(new SimplePaletteView(paletteModel, properties));
        bottomPanel.add(statusLabel);
        bottomPanel.add(new JLabel(survey.getIcon()));
        bottomPanel.add(logoView);

        final JPanel sidePanel = new JPanel(new BorderLayout());
        sidePanel.add(new JScrollPane(tree), BorderLayout.CENTER);
        sidePanel.add(bottomPanel, BorderLayout.SOUTH);
        // The property must hold a Boolean: true wraps the side in a scroll pane, false uses it
        // directly, and any other value fails on the cast.
        final JComponent side = ((Boolean) properties.getValue("mainpanel.scrollableListPanel")).booleanValue() ? new JScrollPane(sidePanel) : sidePanel;

        splitPane.setLeftComponent(viewPanel);
        splitPane.setRightComponent(side);

        // print, copy and export show this panel
        actionsModel.getPrintAction().setComponent(this);
        actionsModel.getCopyAction().setComponent(this);
        actionsModel.getExportAction().setComponent(this);
    }

    public JSplitPane getSplitPane() {
        return splitPane;
    }
}
