/*
 * Flattens a tree whose node user objects are NodeView instances into per-level node lists, then
 * numbers every index of every node view on a level as one axis of that level. The constructor
 * computes the levels, the axis counts, the owning node of each axis and its offset inside that
 * node once. After that the lookup methods only read these arrays. A user object that is not a
 * NodeView fails with ClassCastException when the constructor reaches it.
 */
package com.daltevex.application.survey.visualizer.v2;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class SlicedTree {
    private int levelCount;
    private Vector[] levelNodes;
    private int[] axisCounts;
    private DefaultMutableTreeNode[][] cachedNodes;
    private int[][] cachedNodeIndices;

    public SlicedTree(DefaultMutableTreeNode root) {
        // Depth counts edges to the deepest leaf, so a lone root gives one level.
        this.levelCount = (root.getDepth() + 1);
        this.levelNodes = new Vector[this.levelCount];
        Enumeration nodes = root.breadthFirstEnumeration();

        int i = -1;
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            // Breadth-first order visits levels in rising order without gaps, so a greater level
            // starts the next list and i always equals the node's level.
            if (node.getLevel() > i) {
                this.levelNodes[(++i)] = new Vector();
            }
            this.levelNodes[i].addElement(node);
        }

        this.axisCounts = new int[this.levelCount];
        for (i = 0; i < this.levelCount; ++i) {
            // A level's axis count is the sum of getChildCount over its node views, not its number
            // of tree children.
            for (int j = 0; j < getNodeCount(i); ++j) {
                this.axisCounts[i] += getNodeView(i, j).getChildCount();
            }
        }

        // one entry per axis: the owning node and the axis offset within that node
        this.cachedNodes = new DefaultMutableTreeNode[this.levelCount][];
        this.cachedNodeIndices = new int[this.levelCount][];
        for (i = 0; i < this.levelCount; ++i) {
            int k = 0;
            this.cachedNodes[i] = new DefaultMutableTreeNode[this.axisCounts[i]];
            this.cachedNodeIndices[i] = new int[this.axisCounts[i]];

            // Example: node A with 2 indices and node B with 3 give entries A, A, B, B, B with
            // offsets 0, 1, 0, 1, 2.
            for (int m = 0; m < getNodeCount(i); ++m) {
                int n = getNodeView(i, m).getChildCount();
                for (int i1 = 0; i1 < n; ++i1) {
                    this.cachedNodes[i][k] = getNode(i, m);
                    this.cachedNodeIndices[i][k] = i1;
                    ++k;
                }
            }
        }
    }

    public int getLevelCount() {
        return this.levelCount;
    }

    public int getNodeCount(int level) {
        return this.levelNodes[level].size();
    }

    public int getAxisCount(int level) {
        return this.axisCounts[level];
    }

    public DefaultMutableTreeNode getNode(int level, int index) {
        return (DefaultMutableTreeNode) this.levelNodes[level].elementAt(index);
    }

    public NodeView getNodeView(int level, int index) {
        return (NodeView) getNode(level, index).getUserObject();
    }

    public DefaultMutableTreeNode getCachedNode(int level, int axis) {
        return this.cachedNodes[level][axis];
    }

    public NodeView getCachedNodeView(int level, int axis) {
        return (NodeView) getCachedNode(level, axis).getUserObject();
    }

    /**
     * With the example above, axis 3 maps to B and returns B's index at offset 1.
     */
    public int getIndex(int level, int axis) {
        return getCachedNodeView(level, axis).getChildIndexAt(this.cachedNodeIndices[level][axis]);
    }

    public double getPosition(int level, int axis) {
        return getCachedNodeView(level, axis).getWeightAt(this.cachedNodeIndices[level][axis]);
    }

    /**
     * Finds the first axis owned by the node, comparing by reference, and adds offset: with B on
     * axes 2 to 4, offset 1 returns 3. Returns -1 when the node owns no axis on that level, which
     * includes a node whose view has no indices.
     */
    public int indexOf(int level, DefaultMutableTreeNode node, int offset) {
        int i = -1;
        for (int j = 0; j < this.axisCounts[level]; ++j) {
            if (node == this.cachedNodes[level][j]) {
                i = j;
                break;
            }
        }
        if (i < 0) {
            return -1;
        }
        return i + offset;
    }

    @Override
    public String toString() {
        String str = "";
        for (int i = 0; i < this.levelCount; ++i) {
            str = str + "Level " + i + ": " + this.levelNodes[i].size() + " nodes, " + getAxisCount(i) + " axes\n";
            for (int j = 0; j < getAxisCount(i); ++j) {
                // Each axis line shows the child index it maps to, then its offset inside the
                // owning node.
                str = str + "  Axis " + j + ": " + getIndex(i, j) + ", " + this.cachedNodeIndices[i][j] + "\n";
            }
        }
        return str;
    }
}
