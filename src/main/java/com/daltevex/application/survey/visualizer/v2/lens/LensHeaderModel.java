package com.daltevex.application.survey.visualizer.v2.lens;

import com.daltevex.application.survey.visualizer.v2.NodeView;
import com.daltevex.application.survey.visualizer.v2.SlicedTree;
import com.daltevex.data.column.ColumnModel;

/**
 * The LensHeaderModel is a model which contains the geometrical properties
 * of the header buttons.
 */
public class LensHeaderModel {

    private LensButtonModel[] buttons;
    private int type = -1;

    /**
     * Creates a new model.
     *
     * @param slicedTree The tree.
     * @param type       The type.
     */
    public LensHeaderModel(final SlicedTree slicedTree, final int type) {
        this(slicedTree, type, null);
    }

    /**
     * Creates a new model.
     *
     * @param slicedTree  The tree.
     * @param type        The type.
     * @param columnModel The column model (or columns in a spreadsheet).
     */
    public LensHeaderModel(final SlicedTree slicedTree, final int type, final ColumnModel columnModel) {

        this.type = type;
        switch (type) {
            case 1:

                // create linear buttons
                final int count = slicedTree.getNodeCount(1);
                buttons = new LensButtonModel[count];
                for (int i = 0; i < count; i++) {

                    final NodeView nodeView = slicedTree.getNodeView(1, i);
                    final String label = nodeView.getLabel();

                    buttons[i] = new LensButtonModel(label, nodeView.getX(), nodeView.getY(), 0.0, 1.0);
                }
                break;
            case 2:

                // create concentric buttons
                final int levelCount = slicedTree.getLevelCount();
                buttons = new LensButtonModel[levelCount - 1];
                for (int level = 1; level < levelCount; level++) {

                    // this is a valid node
                    NodeView nodeView = slicedTree.getNodeView(level, 0);

                    String label;
                    if ((columnModel != null) && ((level - 1) < columnModel.getSize()) && (columnModel.getValue(level - 1) != null)) {
                        label = columnModel.getValue(level - 1).toString();
                    } else {
                        label = String.valueOf(level);
                    }

                    // one ring per level below the root
                    final double radius = 1.0 / (levelCount - 1);
                    buttons[level - 1] = new LensButtonModel(label, 0.0, 1.0, radius * (level - 1), radius * level);
                }
                break;
        }
    }

    /**
     * Returns the button count.
     *
     * @return The button count.
     */
    public int getButtonCount() {
        return buttons.length;
    }

    /**
     * Returns the button.
     *
     * @param index The index.
     * @return The button.
     */
    public LensButtonModel getButton(final int index) {
        return buttons[index];
    }

    /**
     * Returns the type.
     *
     * @return The type.
     */
    public int getType() {
        return type;
    }
}
