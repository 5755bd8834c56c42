package com.daltevex.application.survey.visualizer.v2;

class SimpleHierarchicalParallelView$DrawingCache {
    final SimpleHierarchicalParallelView view;
    private final int[][] values;
    private final int[][][] cellValues;
    private boolean valid;
    private final SlicedTree tree;

    public SimpleHierarchicalParallelView$DrawingCache(SimpleHierarchicalParallelView view, SlicedTree tree) {
        this.view = view;
        this.valid = false;
        this.tree = tree;
        this.values = new int[tree.getLevelCount()][];
        int i;
        for (i = 0; i < tree.getLevelCount(); ++i) {
            this.values[i] = new int[tree.getAxisCount(i)];
        }
        this.cellValues = new int[tree.getLevelCount()][][];
        for (i = 0; i < tree.getLevelCount(); ++i) {
            this.cellValues[i] = new int[tree.getAxisCount(i)][];
            for (int j = 0; j < tree.getAxisCount(i); ++j) {
                this.cellValues[i][j] = new int[view.appearanceModel.size()];
            }
        }
    }

    public boolean isValid() {
        return this.valid;
    }

    public synchronized void setValid(boolean valid) {
        this.valid = valid;
    }

    public synchronized void refresh() {
        this.valid = true;
        for (int i = 0; i < this.tree.getLevelCount(); ++i) {
            for (int j = 0; j < this.tree.getAxisCount(i); ++j) {
                this.values[i][j] = view.coordinateSystem.toPixel(this.tree.getPosition(i, j));
                NodeView nodeView = this.tree.getCachedNodeView(i, j);
                int k = this.tree.getIndex(i, j);
                for (int l = 0; l < view.appearanceModel.size(); ++l) {
                    boolean visible = (k >= 0) && (view.hierarchicalModel.isVisible(k, l));
                    if (visible) {
                        this.cellValues[i][j][l] = SimpleHierarchicalParallelView.access$500(view, nodeView, k, l);
                    } else {
                        this.cellValues[i][j][l] = -1;
                    }
                }
            }
        }
    }

    public int getValue(int level, int axis) {
        return this.values[level][axis];
    }

    public int getValue(int level, int axis, int row) {
        return this.cellValues[level][axis][row];
    }
}
