/*
 * Paints a tree of nested node boxes as a hierarchical parallel-coordinates display and answers
 * pixel hit tests against it, all through the coordinate system this view owns. Each paint
 * refreshes the DrawingCache if it is marked invalid, then layers node backgrounds, the probed
 * path, axis lines with their labels, the probe's value readout and, last, the item connector
 * lines, which take their pixel positions from the cache. loadProperties rereads appearance
 * settings into fields at construction and on every properties change, and the fonts, strokes and
 * per-level grey arrays it builds are shared by all the paint methods. The hit-test methods map
 * pixels back through the same coordinate system, and getNodeAt also stores the chosen axis in the
 * node view through setState.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataModel;
import com.daltevex.application.survey.visualizer.v2.appearance.PaletteModel;
import com.daltevex.application.survey.visualizer.v2.order.ObjectOrderModel;
import com.daltevex.application.survey.visualizer.v2.probe.ProbeModel;
import com.daltevex.application.survey.visualizer.v2.tree.AppearanceNode;
import com.daltevex.database.multidim.NodeModel;
import com.daltevex.drawing.coordinate.CoordinateSystemModel;
import com.daltevex.drawing.coordinate.SimpleCoordinateSystemModel;
import com.daltevex.drawing.zoom.BifocalLensZoom;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.font.FontHelper;
import com.daltevex.util.java2d.RenderingHintsListener;
import com.daltevex.util.java2d.RenderingHintsModel;
import com.daltevex.util.java2d.RepaintRenderingHintsListener;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;

import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class SimpleHierarchicalParallelView extends HierarchicalParallelView {

    final HierarchicalParallelModel hierarchicalModel;
    final AppearanceDataModel appearanceModel;
    private final ProbeModel probeModel;
    final CoordinateSystemModel coordinateSystem;

    /**
     * Read as a Float from the properties model; a missing key or a value of another type fails in
     * loadProperties at unboxing or at the cast.
     */
    private Float variableFontSize;
    private Font variableLabelFont;
    private Font boldVariableLabelFont;
    private final Font labelFont;
    /**
     * Both metrics are refetched at the start of each paintComponent, so the label code sees sizes
     * matching the fonts currently loaded; variableFontMetrics is taken from the bold font and is
     * used to measure plain upright labels too.
     */
    private FontMetrics variableFontMetrics;
    private FontMetrics labelFontMetrics;

    private Color backgroundSelectionColor;
    private Color labelColor;
    private Color probingColor;
    private Color ghostedColor;
    /**
     * Each array is indexed by tree level minus one, so the root level has no entry;
     * loadProperties fills all three from the grey level and step size settings.
     */
    private Color[] nodeColors;
    private Color[] highlightedNodeColors;
    private Color[] probedNodeColors;
    private Color axisColor;

    /**
     * Length in pixels of the short horizontal stub that paintConnector draws beside an axis value
     * whose neighbouring axis has no value for the item.
     */
    private int missingValueStubWidth;
    private int boundingBoxInset;
    private int minimumAxisLabelLength;
    private int verticalAxisLabelSpacing;

    private final PaletteModel paletteModel;
    private final RenderingHintsModel renderingHintsModel;
    private final ObjectOrderModel objectOrderModel;

    private Stroke highlightedStroke;
    private Stroke ghostedStroke;
    private Stroke selectedStroke;
    private boolean cushionEffect;

    /**
     * Set by setZoom; any value below 1 makes paintComponent draw the item lines through a
     * SRC_OVER AlphaComposite with this alpha, while 1 or more leaves the composite untouched.
     */
    private float alpha = 1.0f;

    /**
     * Toggled by setLabelsVisible; when false, paintLines skips selected items that are neither
     * ghosted nor highlighted.
     */
    private boolean ghostedVisible = true;

    /**
     * Created once in the constructor from the sliced tree of the model; its array shapes are
     * fixed at that point.
     */
    final DrawingCache drawingCache;

    /**
     * Built from the rawDecimalFormat pattern, or null when the setting is absent, in which case
     * paintProbeLabel falls back to String.valueOf.
     */
    private NumberFormat numberFormat = null;

    /**
     * The models must be assigned before loadProperties runs, because it reads the level count
     * from hierarchicalModel, and before the DrawingCache is built, because its constructor reads
     * appearanceModel.getSize().
     */
    public SimpleHierarchicalParallelView(final HierarchicalParallelModel hierarchicalModel, final AppearanceDataModel appearanceModel, final ProbeModel probeModel,
                                          final PaletteModel paletteModel, final ObjectOrderModel objectOrderModel,
                                          final RenderingHintsModel renderingHintsModel,
                                          final PropertiesModel model) {
        this.hierarchicalModel = hierarchicalModel;
        this.appearanceModel = appearanceModel;
        this.probeModel = probeModel;
        this.renderingHintsModel = renderingHintsModel;
        this.paletteModel = paletteModel;
        this.objectOrderModel = objectOrderModel;

        loadProperties(model);
        // The listener reloads every setting, fonts, strokes and colour arrays included, and then
        // repaints, so a change takes effect on the next paint without rebuilding the view.
        model.addPropertiesListener(new PropertiesListener() {
            public void propertiesChanged(PropertiesEvent event) {
                loadProperties(model);
                repaint();
            }
        });

        labelFont = UIManager.getFont("Label.font");

        // renderingHintsListener is a field initialiser, so it already holds its listener when the
        // constructor body reaches this line.
        renderingHintsModel.addListener(renderingHintsListener);

        // Starts with a BifocalLensZoom at factor 1.0 and a non-inverted axis; the zoom listener
        // registered below is attached to this same zoom object.
        coordinateSystem = new SimpleCoordinateSystemModel(0, 0, 0.0, 1.0, 0.0, 1.0);
        BifocalLensZoom zoom = new BifocalLensZoom();
        zoom.setZoomFactor(1.0);
        coordinateSystem.setZoomStrategy(zoom);
        coordinateSystem.setInverted(false);

        // The cache starts invalid, so the first paintComponent call fills it before anything
        // reads from it.
        drawingCache = new DrawingCache(hierarchicalModel.getSlicedTree());

        // The resize, zoom, appearance, coordinate and probe listeners each receive this view.
        addComponentListener(new SimpleHierarchicalParallelViewResizeListener(this));
        zoom.addZoomListener(new SimpleHierarchicalParallelViewZoomListener(this));

        appearanceModel.addListener(new SimpleHierarchicalParallelViewAppearanceListener(this));
        coordinateSystem.addCoordinateListener(new SimpleHierarchicalParallelViewCoordinateListener(this));
        probeModel.addListener(new SimpleHierarchicalParallelViewProbeListener(this));
    }

    /**
     * Paint order matters: node boxes first, then the probed path on top of them, then axis lines
     * and labels, then the probe readout, and finally the item lines, which are the only part
     * drawn under the alpha composite. The text antialiasing hint is forced on for the whole paint
     * and put back afterwards.
     */
    @Override
    protected void paintComponent(final Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // The hints are applied before super.paintComponent so that the background paint already
        // uses them.
        g2.setRenderingHints(renderingHintsModel.getHints());
        super.paintComponent(g);
        // The prior value is saved here so it can be restored at the end; the hints set just above
        // from the model are not restored.
        Object textAntialiasing = g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        // Setting the cache invalid is enough to make the next paint recompute every pixel
        // position before any line is drawn.
        if (!drawingCache.isValid()) {
            drawingCache.refresh();
        }
        variableFontMetrics = getFontMetrics(boldVariableLabelFont);
        labelFontMetrics = getFontMetrics(labelFont);

        // Both tree walks start at the root, which itself is never painted; only its descendants
        // are.
        paintNodes(g2, hierarchicalModel.getRootNode());
        paintProbePath(g2);

        paintValueLines(g2, hierarchicalModel.getRootNode());
        paintProbeLabel(g2);

        // The composite is set only when alpha is below 1 and stays set for paintLines, the last
        // drawing step.
        if (alpha < 1f) {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        }
        paintLines(g2, hierarchicalModel.getSlicedTree(), objectOrderModel);

        // an export Graphics2D may have had no such hint to give back
        if (textAntialiasing != null) {
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, textAntialiasing);
        }
    }

    /**
     * Recursive pre-order walk: a parent box is filled before its children, so deeper boxes are
     * painted over their ancestors. Grey depends on the level, and nodes under the same
     * first-level ancestor as the probe node use the highlighted greys.
     */
    private void paintNodes(Graphics2D g2, DefaultMutableTreeNode node) {
        if (!node.isRoot()) {
            NodeView nodeView = (NodeView) node.getUserObject();
            int x0 = coordinateSystem.xToPixel(nodeView.getBounds().getMinX());
            int x1 = coordinateSystem.xToPixel(nodeView.getBounds().getMaxX());
            int y0 = coordinateSystem.yToPixel(nodeView.getBounds().getMinY());
            int y1 = coordinateSystem.yToPixel(nodeView.getBounds().getMaxY());

            int level = node.getLevel();
            Color paint;
            // path[1] is the first-level ancestor (path[0] is the root), so the check compares
            // which top-level subtree the node and the probe node belong to.
            if (probeModel.hasProbe()) {
                TreeNode[] path = node.getPath();
                TreeNode[] probePath = probeModel.getNode().getPath();
                if (probePath.length > 1 && path.length > 1 && probePath.length > 0 && path[1] == probePath[1]) {
                    paint = highlightedNodeColors[level - 1];
                } else {
                    paint = nodeColors[level - 1];
                }
            } else {
                paint = nodeColors[level - 1];
            }
            // The cushion is a cyclic GradientPaint from a colour 15 units darker at x0 to the
            // plain colour at the horizontal middle, repeating back towards the right edge.
            // java.awt.Color rejects components below 0, so a red component under 15 fails here.
            if (cushionEffect) {
                Color paint2 = new Color(paint.getRed() - 15, paint.getRed() - 15, paint.getRed() - 15);
                g2.setPaint(new GradientPaint(x0, y0, paint2, (x0 + x1) / 2, y0, paint, true));
            } else {
                g2.setColor(paint);
            }
            // The inset moves the top-left corner in and shrinks the size by the same amount, so
            // the right and bottom edges stay put: x0 = 10, x1 = 50 and inset 2 give x 12 with
            // width 38, ending at 50.
            g2.fillRect(x0 + boundingBoxInset, y0 + boundingBoxInset, x1 - x0 - boundingBoxInset, y1 - y0 - boundingBoxInset);
        }

        for (int i = 0; i < node.getChildCount(); i++) {
            paintNodes(g2, (DefaultMutableTreeNode) node.getChildAt(i));
        }
    }

    /**
     * For each non-root node, draws one vertical axis line per child at that child's weight
     * position across the node's outer bounds, and labels the axes of nodes that relate to the
     * probe path. Children are then visited, with the child on the probe path last.
     */
    private void paintValueLines(Graphics2D g2, DefaultMutableTreeNode node) {
        if (!node.isRoot()) {
            NodeView nodeView = (NodeView) node.getUserObject();
            int y1 = coordinateSystem.yToPixel(nodeView.getOuterBounds().getMinY());
            int y2 = coordinateSystem.yToPixel(nodeView.getOuterBounds().getMaxY());

            // The axis colour is set again on every pass because paintLabel changes the colour
            // between axes.
            for (int i = 0; i < nodeView.getChildCount(); i++) {
                int x = coordinateSystem.xToPixel(nodeView.getWeightAt(i));
                g2.setColor(axisColor);
                g2.drawLine(x, y1, x, y2);

                if (probeModel.hasProbe()) {
                    TreeNode[] path = node.getPath();
                    TreeNode[] probePath = probeModel.getNode().getPath();
                    // Labels are drawn only inside the probe's top-level subtree, and never for
                    // the probe node itself, whose label paintProbeLabel draws.
                    if (probePath.length > 1 && path.length > 1 && path[1] == probePath[1] && node != probeModel.getNode()) {
                        // Nodes deeper than the probe node get no labels. For the rest, the last
                        // element of path matching probePath at the same depth means the node is
                        // an ancestor on the probe path.
                        if (probePath.length >= path.length) {
                            if (path[path.length - 1] == probePath[path.length - 1]) {
                                // A node with a single axis gets its full label (-1 turns
                                // truncation off), while several axes share the node width and
                                // each label is cut to fit its slot.
                                if (nodeView.getChildCount() <= 1) {
                                    paintLabel(g2, nodeView, i, -1, false);
                                } else {
                                    paintLabel(g2, nodeView, i, minimumAxisLabelLength, false);
                                }
                            } else {
                                // Nodes at or above the probe's depth but off the probe path get
                                // plain upright labels below their lower bound, so they do not
                                // collide with the bold labels of the path.
                                paintLabel(g2, nodeView, i, minimumAxisLabelLength, true);
                            }
                        }
                    }
                }
            }
        }

        // The child lying on the probed path is painted last so that it stays on top
        int parallelProbeIndex;
        // The index stays -1 unless this node is the root or a strict ancestor of the probe node.
        // DefaultMutableTreeNode.getIndex returns -1 for a non-child, so the final paint below is
        // skipped in that case as well.
        if (probeModel.hasProbe()) {
            TreeNode[] path = node.getPath();
            TreeNode[] probePath = probeModel.getNode().getPath();
            if (probePath.length > 1) {
                if (node.isRoot()) {
                    parallelProbeIndex = node.getIndex(probePath[1]);
                } else if ((path[1] == probePath[1]) && (path.length <= probePath.length && path[path.length - 1] == probePath[path.length - 1])
                        && probePath.length > path.length) {

                    // Index of the next node on the probe path within this node: with path length
                    // 2 and probePath length 4, it is the position of probePath[2] among the
                    // children of probePath[1].
                    parallelProbeIndex = probePath[path.length - 1].getIndex(probePath[path.length]);
                } else {
                    parallelProbeIndex = -1;
                }
            } else {
                parallelProbeIndex = -1;
            }
        } else {
            parallelProbeIndex = -1;
        }

        for (int i = 0; i < node.getChildCount(); i++) {
            if (i != parallelProbeIndex) {
                paintValueLines(g2, (DefaultMutableTreeNode) node.getChildAt(i));
            }
        }
        if (parallelProbeIndex >= 0) {
            paintValueLines(g2, (DefaultMutableTreeNode) node.getChildAt(parallelProbeIndex));
        }
    }

    /**
     * Nothing is painted without a probe; with one, each node on the path to the probe node gets a
     * background box.
     */
    private void paintProbePath(Graphics2D g2) {
        if (probeModel.hasProbe()) {
            paintPathBackground(g2, probeModel.getNode());
        }
    }

    /**
     * The loop starts at 2, so the root and the first-level ancestor get no background here;
     * deeper nodes are filled with the probed grey for their depth, probedNodeColors[i - 1].
     */
    private void paintPathBackground(Graphics2D g2, DefaultMutableTreeNode node) {
        TreeNode[] path = node.getPath();
        for (int i = 2; i < path.length; i++) {
            NodeView nodeView = (NodeView) ((DefaultMutableTreeNode) path[i]).getUserObject();
            int x = coordinateSystem.xToPixel(nodeView.getX());
            int y = coordinateSystem.xToPixel(nodeView.getY());
            int width = coordinateSystem.yToPixel(nodeView.getWidth());
            int height = coordinateSystem.yToPixel(nodeView.getHeight());
            g2.setColor(probedNodeColors[i - 1]);
            g2.fillRect(x + boundingBoxInset, width + boundingBoxInset, y - x + 1 - boundingBoxInset, height - width + 1 - boundingBoxInset);
        }
    }

    /**
     * state is the axis position inside the node, used both to look up the item label and to place
     * it at that axis's weight. A positive minimumStringLength truncates the label to an equal
     * share of the node's pixel span, and upright chooses a plain label below lowerY rather than a
     * bold one above it.
     */
    private void paintLabel(Graphics2D g2, NodeView nodeView, int state, int minimumStringLength, boolean upright) {
        // A negative index means the axis has no item label, and nothing is drawn.
        int itemIndex = nodeView.getChildIndexAt(state);
        if (itemIndex >= 0) {
            String label = hierarchicalModel.getItemLabel(itemIndex);
            // Slot width is the pixel distance from getX() to getY(), minus twice the inset,
            // divided by the child count; 400 pixels, inset 2 and 4 axes give 99 pixels per label.
            if (minimumStringLength > 0) {
                int x = coordinateSystem.xToPixel(nodeView.getX());
                int width = (coordinateSystem.xToPixel(nodeView.getY()) - x - 2 * boundingBoxInset) / nodeView.getChildCount();
                label = FontHelper.truncateToWidth(label, width, minimumStringLength, variableFontMetrics);
            }
            // Truncation can return an empty string, and an empty label is skipped instead of
            // being measured and drawn.
            if (label.length() > 0) {
                int textWidth = variableFontMetrics.stringWidth(label);
                int x = coordinateSystem.xToPixel(nodeView.getWeightAt(state)) - textWidth / 2;
                // The label is centred on its axis, then held inside the drawing width: with width
                // 400, text width 60 and axis at 390, x is 360 at first and is then pulled back to
                // 339.
                if (x < 1) {
                    x = 1;
                }
                if (x + textWidth >= coordinateSystem.getWidth()) {
                    x = coordinateSystem.getWidth() - 1 - textWidth;
                }
                int lowerY = coordinateSystem.yToPixel(nodeView.getLowerBound());

                int y;
                // Upright labels sit below lowerY by spacing plus ascent, so their top is spacing
                // pixels under it; the other labels have their baseline spacing pixels above it.
                if (upright) {
                    y = lowerY + verticalAxisLabelSpacing + variableFontMetrics.getAscent();
                } else {
                    y = lowerY - verticalAxisLabelSpacing;
                }
                // Moves the baseline down so the ascent is never cut off at the top edge.
                if (y - variableFontMetrics.getAscent() < 0) {
                    y = variableFontMetrics.getAscent();
                }

                if (upright) {
                    g2.setFont(variableLabelFont);
                    g2.setColor(axisColor);
                } else {
                    g2.setFont(boldVariableLabelFont);
                    g2.setColor(labelColor);
                }
                g2.drawString(label, x, y);
            }
        }
    }

    /**
     * Draws a black line over the probed axis with its bold label, then, under the axis's upper
     * bound, a readout of the weights on that axis for every selected and ghosted item of the last
     * hidden, expanded node in object order.
     */
    private void paintProbeLabel(Graphics2D g2) {
        if (probeModel.hasProbe()) {
            NodeView nodeView = probeModel.getNodeView();
            int index = nodeView.getChildIndexAt(probeModel.getIndex());

            // probeModel.getIndex() is the axis position inside the probe's node view, while index
            // above is the item index found there, which is later used as the row index into
            // hierarchicalModel.
            int x = coordinateSystem.xToPixel(nodeView.getWeightAt(probeModel.getIndex()));
            int y1 = coordinateSystem.yToPixel(nodeView.getLowerBound());
            int y2 = coordinateSystem.yToPixel(nodeView.getUpperBound());

            g2.setColor(Color.black);
            g2.drawLine(x, y1, x, y2);
            paintLabel(g2, nodeView, probeModel.getIndex(), -1, false);

            g2.setFont(labelFont);

            StringBuffer label = new StringBuffer();
            boolean first = true;
            int shownValueCount = 0;
            // Only the last matching node in iteration order is kept; earlier ones are replaced.
            Iterator iterator = objectOrderModel.iterator();
            AppearanceNode hiddenExpanded = null;
            while (iterator.hasNext()) {
                AppearanceNode node = (AppearanceNode) iterator.next();
                if (node.isHidden() && node.isExpanded()) {
                    hiddenExpanded = node;
                }
            }
            if (hiddenExpanded != null) {
                NodeModel model = hiddenExpanded.getNodeModel();
                for (int i = 0; i < model.getIndexCount(); i++) {
                    int itemIndex = model.getIndexAt(i);
                    // Negative item indices from the node model are skipped here, before any
                    // appearance lookup.
                    if (itemIndex >= 0 && appearanceModel.isSelected(itemIndex) && appearanceModel.isGhosted(itemIndex)) {
                        String value;
                        // An item that is not expanded on this axis shows "---", so three items
                        // could read 0.5 / --- / 2; a negative axis index makes every entry "---".
                        if (index >= 0 && hierarchicalModel.isExpanded(index, itemIndex)) {
                            double weight = hierarchicalModel.getWeight(index, itemIndex);
                            if (numberFormat != null) {
                                value = numberFormat.format(weight);
                            } else {
                                value = String.valueOf(weight);
                            }
                            shownValueCount++;
                        } else {
                            value = "---";
                        }
                        if (first) {
                            first = false;
                        } else {
                            label.append(" / ");
                        }
                        label.append(value);
                    }
                }
            }
            // The readout is dropped when every entry is "---", because only numeric entries raise
            // shownValueCount.
            if (shownValueCount > 0 && label.length() > 0) {
                String s = label.toString();
                int textWidth = labelFontMetrics.stringWidth(s);
                int x2 = x - textWidth / 2;
                if (x2 < 1) {
                    x2 = 1;
                }
                if (x2 + textWidth >= coordinateSystem.getWidth()) {
                    x2 = coordinateSystem.getWidth() - 1 - textWidth;
                }

                // The baseline sits below the upper bound pixel by ascent plus spacing. If that
                // falls past the last pixel row, it is moved up to height minus descent so that
                // descenders stay inside the view.
                int labelY = y2 + labelFontMetrics.getAscent() + verticalAxisLabelSpacing;
                if (labelY > coordinateSystem.getHeight() - 1) {
                    labelY = coordinateSystem.getHeight() - labelFontMetrics.getDescent();
                }

                g2.drawString(s, x2, labelY);
            }
        }
    }

    /**
     * Draws connector lines level by level for the items of every hidden, non-expanded node in
     * object order, then draws the last hidden, expanded node so its lines end up on top.
     * Highlighted items get palette neighbour colours, plain selected items get the ghosted
     * colour, and the expanded node's ghosted items get base colours.
     */
    private void paintLines(Graphics2D g2, SlicedTree slicedTree, ObjectOrderModel objectOrderModel) {
        Iterator it = objectOrderModel.iterator();
        AppearanceNode hiddenExpanded = null;
        while (it.hasNext()) {
            AppearanceNode node = (AppearanceNode) it.next();
            if (node.isHidden()) {
                if (node.isExpanded()) {
                    hiddenExpanded = node;
                } else {
                    NodeModel model = node.getNodeModel();

                    // colorIndex counts the selected, highlighted items of this node, ghosted ones
                    // included, and sets where the neighbour colour offsets start.
                    int colorIndex = 0;
                    int ghostedCount = 0;
                    for (int i = 0; i < model.getIndexCount(); i++) {
                        int objectCandidate = model.getIndexAt(i);
                        if (appearanceModel.isSelected(objectCandidate)) {
                            if (appearanceModel.isGhosted(objectCandidate)) {
                                ghostedCount++;
                            }
                            if (appearanceModel.isHighlighted(objectCandidate)) {
                                colorIndex++;
                            }
                        }
                    }
                    // Offsets count down as highlighted lines are drawn: three selected,
                    // highlighted, non-ghosted items get neighbour offsets 2, 1 and 0 in node
                    // order.
                    int index = colorIndex - 1;
                    for (int i = 0; i < model.getIndexCount(); i++) {
                        int itemIndex = model.getIndexAt(i);
                        if (appearanceModel.isSelected(itemIndex) && !appearanceModel.isGhosted(itemIndex)) {
                            if (appearanceModel.isHighlighted(itemIndex)) {
                                g2.setColor(paletteModel.getNeighborColor(appearanceModel.getColor(itemIndex), index));
                                g2.setStroke(highlightedStroke);

                                // Antialiasing is forced on only while highlighted lines are drawn
                                // and restored afterwards; a null prior hint is left in place
                                // instead of being written back.
                                Object antialiasing = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                index--;
                                // Level 0 is never drawn; each level from 1 up gets its own run of
                                // connectors across that level's axes.
                                for (int j = 1; j < slicedTree.getLevelCount(); j++) {
                                    paintConnector(slicedTree, j, itemIndex, missingValueStubWidth, g2);
                                }
                                if (antialiasing != null) {
                                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasing);
                                }
                            } else if (ghostedVisible) {
                                g2.setColor(ghostedColor);
                                g2.setStroke(ghostedStroke);
                                for (int j = 1; j < slicedTree.getLevelCount(); j++) {
                                    paintConnector(slicedTree, j, itemIndex, missingValueStubWidth, g2);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Painted after every other node so these lines stay on top; only selected items that are
        // also ghosted are drawn here.
        if (hiddenExpanded != null) {
            NodeModel model = hiddenExpanded.getNodeModel();
            int ghostedCount = 0;
            for (int i = 0; i < model.getIndexCount(); i++) {
                int itemIndex = model.getIndexAt(i);
                if (appearanceModel.isSelected(itemIndex) && appearanceModel.isGhosted(itemIndex)) {
                    ghostedCount++;
                }
            }
            // Base colours count down from ghostedCount - 1: three such items get base colours 2,
            // 1 and 0 in node order.
            int index = ghostedCount - 1;
            for (int i = 0; i < model.getIndexCount(); i++) {
                int itemIndex = model.getIndexAt(i);
                if (appearanceModel.isSelected(itemIndex) && appearanceModel.isGhosted(itemIndex)) {
                    g2.setColor(paletteModel.getBaseColor(index));
                    g2.setStroke(selectedStroke);
                    Object antialiasing = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    for (int j = 1; j < slicedTree.getLevelCount(); j++) {
                        paintConnector(slicedTree, j, itemIndex, missingValueStubWidth, g2);
                    }
                    index--;
                    if (antialiasing != null) {
                        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasing);
                    }
                }
            }
        }
    }

    /**
     * Walks one level's axes from left to right and draws a line between neighbouring axes where
     * both have a value for the item. A value with a missing neighbour gets a short horizontal
     * stub on that side, and the last axis always gets a right stub. With visibility T, F, T
     * across three axes: a right stub after axis 0, nothing for axis 1, then a left and a right
     * stub around axis 2.
     */
    private void paintConnector(SlicedTree slicedTree, int integralVariableIndex, int itemIndex, int missingValueStubWidth, Graphics2D g2) {
        int variableCount = slicedTree.getAxisCount(integralVariableIndex);
        // Starting true stops a left stub from being drawn before the first axis.
        boolean lastConnectorVisible = true;
        boolean connectorVisible = hierarchicalModel.isExpanded(slicedTree.getIndex(integralVariableIndex, 0), itemIndex);
        int lastX;
        int lastY;
        if (connectorVisible) {
            lastX = drawingCache.getXCoordinate(integralVariableIndex, 0);
            lastY = drawingCache.getYCoordinate(integralVariableIndex, 0, itemIndex);
        } else {
            lastX =  -1;
            lastY =  -1;
        }

        // x and y are worked out even when the current axis is hidden, but they are only drawn
        // from once a visible axis follows, which then takes its own position from the cache.
        for (int i = 0; i < variableCount; i++) {
            boolean nextConnectorVisible = i < variableCount - 1 && hierarchicalModel.isExpanded(slicedTree.getIndex(integralVariableIndex, i + 1), itemIndex);
            int x;
            int y;
            if (nextConnectorVisible) {
                x = drawingCache.getXCoordinate(integralVariableIndex, i + 1);
                y = drawingCache.getYCoordinate(integralVariableIndex, i + 1, itemIndex);
            } else {
                // Missing value: draw a short horizontal stub instead of a connector
                x = lastX + missingValueStubWidth;
                y = lastY;
            }
            // Nothing is drawn from a hidden axis, so the -1 start position and the stub positions
            // carried through hidden axes are never painted.
            if (connectorVisible) {
                if (!lastConnectorVisible) {
                    g2.drawLine(lastX - missingValueStubWidth, lastY, lastX, lastY);
                }
                g2.drawLine(lastX, lastY, x, y);
            }
            lastConnectorVisible = connectorVisible;
            connectorVisible = nextConnectorVisible;
            lastX = x;
            lastY = y;
        }
    }

    /**
     * Value 1 maps to the top of the outer bounds and 0 to the bottom: y 0.2, height 0.5 and value
     * 0.6 give 0.2 + 0.4 * 0.5 = 0.4 before conversion to pixels.
     */
    private int yCoordinate(NodeView node, int state, int itemIndex) {
        double y = node.getOuterBounds().getY() +
                (1d - hierarchicalModel.getValue(state, itemIndex)) * node.getOuterBounds().getHeight();
        return coordinateSystem.yToPixel(y);
    }

    @Override
    public CoordinateSystemModel getCoordinateSystem() {
        return coordinateSystem;
    }

    /**
     * Converts the pixel to model coordinates, finds the deepest node whose view contains it,
     * works out which of its axes lies under x, and stores that axis in the node view as a side
     * effect.
     */
    @Override
    public DefaultMutableTreeNode getNodeAt(int x, int y) {
        double x0 = coordinateSystem.pixelToX(x);
        double y0 = coordinateSystem.pixelToY(y);

        DefaultMutableTreeNode node = hierarchicalModel.getRootNode();

        // The search stops at the first child containing the point, so with overlapping children
        // the one with the lower index wins.
        node = findNode(node, x0, y0);

        NodeView nodeView = (NodeView) node.getUserObject();
        int i;
        // The axis is the fraction of the way from getX() to getY() divided by the width of one
        // slot: getX 0.2, getY 0.6, 4 axes and x0 0.5 give 0.75 / 0.25 = 3. At x0 0.6 the result
        // would be 4, which min clamps to 3.
        if (nodeView.getChildCount() <= 1) {
            i = 0;
        } else {
            // the right edge of a node belongs to its last axis
            i = Math.min((int) ((x0 - nodeView.getX()) / (nodeView.getY() - nodeView.getX()) / (1 / (double)  nodeView.getChildCount())), nodeView.getChildCount() - 1);
        }
        nodeView.setState(i);
        return node;
    }

    /**
     * Returns the node itself when none of its children contains the point, so a point outside
     * every box yields the node the search started from.
     */
    private static DefaultMutableTreeNode findNode(DefaultMutableTreeNode node, double x, double y) {
        for (int i = 0; i < node.getChildCount(); i++) {
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node.getChildAt(i);
            NodeView nodeView = (NodeView) childNode.getUserObject();
            if (nodeView.contains(x, y)) {
                return findNode(childNode, x, y);
            }
        }
        return node;
    }

    /**
     * Same axis computation as getNodeAt, but for a given node and with no state stored in its
     * view.
     */
    @Override
    public int getLevelIndex(DefaultMutableTreeNode node, int x) {
        double x0 = coordinateSystem.pixelToX(x);

        int i;
        NodeView nodeView = (NodeView) node.getUserObject();
        if (nodeView.getChildCount() <= 1) {
            i = 0;
        } else {
            // the right edge of a node belongs to its last axis
            i = Math.min((int) ((x0 - nodeView.getX()) / (nodeView.getY() - nodeView.getX()) / (1 / (double)  nodeView.getChildCount())), nodeView.getChildCount() - 1);
        }
        return i;
    }

    /**
     * Returns the item whose line on the segment beside the node's current axis passes nearest to
     * the pixel, or -1. The segment runs to the previous axis when x lies left of the axis's
     * weight position, and to the next axis otherwise.
     */
    @Override
    public int findIndex(DefaultMutableTreeNode parallelNode, int x, int y, boolean visibleOnly) {
        SlicedTree slicedTree = hierarchicalModel.getSlicedTree();
        int state = parallelNode.getLevel();
        NodeView nodeView = (NodeView) parallelNode.getUserObject();
        double value = nodeView.getWeightAt(nodeView.getIndex());
        int cursorX = coordinateSystem.xToPixel(value);
        // Position of the current axis among the axes of this level, used to pick the neighbouring
        // axis in the cache.
        int integralVariableIndex = slicedTree.indexOf(state, parallelNode, nodeView.getIndex());

        int integralVariableIndex0;
        int integralVariableIndex1;
        int x0;
        int x1;
        // The first axis has no segment to its left and the last none to its right, so a click
        // beyond them finds nothing.
        if (x < cursorX) {
            if (integralVariableIndex > 0) {
                integralVariableIndex0 = integralVariableIndex - 1;
                integralVariableIndex1 = integralVariableIndex;
                x0 = drawingCache.getXCoordinate(state, integralVariableIndex0);
                x1 = cursorX;
            } else {
                return -1;
            }
        } else {
            if (integralVariableIndex < slicedTree.getAxisCount(state) - 1) {
                integralVariableIndex0 = integralVariableIndex;
                integralVariableIndex1 = integralVariableIndex + 1;
                x0 = cursorX;
                x1 = drawingCache.getXCoordinate(state, integralVariableIndex1);
            } else {
                return -1;
            }
        }

        // Catches an indexOf result of -1 with x on the right, where index0 would be -1 and index1
        // would be 0.
        if (integralVariableIndex0 >= 0 && integralVariableIndex1 >= 0) {
            int index0 = slicedTree.getIndex(state, integralVariableIndex0);
            int index1 = slicedTree.getIndex(state, integralVariableIndex1);

            double distance = Double.MAX_VALUE;
            int itemIndex = -1;
            Iterator iterator = objectOrderModel.iterator();
            while (iterator.hasNext()) {
                AppearanceNode appearanceNode = (AppearanceNode) iterator.next();
                // Only items of nodes whose isHidden() is true are candidates, and visibleOnly
                // narrows them further to highlighted items. Both ends of the segment must have
                // values, because the cache holds -1 for missing ones.
                if (appearanceNode.isHidden()) {
                    NodeModel nodeModel = appearanceNode.getNodeModel();
                    for (int i = 0; i < nodeModel.getIndexCount(); i++) {
                        int objectCandidate = nodeModel.getIndexAt(i);
                        if (!visibleOnly || appearanceModel.isHighlighted(objectCandidate)) {
                            if (hierarchicalModel.isExpanded(index0, objectCandidate) && hierarchicalModel.isExpanded(index1, objectCandidate)) {
                                int y0 = drawingCache.getYCoordinate(state, integralVariableIndex0, objectCandidate);
                                int y1 = drawingCache.getYCoordinate(state, integralVariableIndex1, objectCandidate);
                                double distanceCandidate = distanceToSegment(x, y, x0, y0, x1, y1);
                                // Strict comparison keeps the earlier candidate on ties. A
                                // zero-length segment gives NaN or infinity, which never passes,
                                // so such an item is never picked.
                                if (distanceCandidate < distance) {
                                    distance = distanceCandidate;
                                    itemIndex = objectCandidate;
                                }
                            }
                        }
                    }
                }
            }
            return itemIndex;
        } else {
            return -1;
        }
    }

    // Distance from the cursor to the line through (x0, y0) and (x1, y1)
    private static double distanceToSegment(int cursorX, int cursorY, int x0, int y0, int x1, int y1) {
        // Cross product over length: cursor (0, 1) against the line through (0, 0) and (2, 0)
        // gives |0 * (0 - 1) - 1 * (2 - 0)| / 2 = 1.
        return Math.abs((cursorX - x0) * (y1 - cursorY) - (cursorY - y0) * (x1 - cursorX)) / Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
    }

    /**
     * Searches only level 1 of the sliced tree and returns the position of the first node view
     * there containing the point, or -1 when none does.
     */
    @Override
    public int getColumnAt(int x, int y) {
        double x0 = coordinateSystem.pixelToX(x);
        double y0 = coordinateSystem.pixelToY(y);
        int i = -1;
        SlicedTree slicedTree = hierarchicalModel.getSlicedTree();
        for (int j = 0; j < slicedTree.getNodeCount(1); j++) {
            NodeView nodeView = slicedTree.getNodeView(1, j);
            if (nodeView.contains(x0, y0)) {
                i = j;
                break;
            }
        }
        return i;
    }

    /**
     * Only the line alpha changes; the coordinate system zoom is left alone.
     */
    @Override
    public void setZoom(float zoom) {
        alpha  = zoom;
        repaint();
    }

    private final RenderingHintsListener renderingHintsListener = new RepaintRenderingHintsListener(this, 500L);

    /**
     * Repaints only when the flag actually changes; the flag governs the plain selected lines
     * drawn in paintLines.
     */
    @Override
    public void setLabelsVisible(boolean b) {
        if (ghostedVisible != b) {
            ghostedVisible = b;
            repaint();
        }
    }

    /**
     * Every key must be present with the type cast to here, or this throws; a Float font size,
     * Float stroke widths, Integer sizes and grey levels, and a Boolean cushion flag.
     * java.awt.Color rejects any computed grey outside 0 to 255.
     */
    private void loadProperties(final PropertiesModel model) {
        variableFontSize = (Float) model.getValue("appearance.variableFontSize");
        variableLabelFont = UIManager.getFont("Label.font").deriveFont(variableFontSize.floatValue());
        boldVariableLabelFont = UIManager.getFont("Label.font").deriveFont(Font.BOLD, variableFontSize.floatValue());
        highlightedStroke = new BasicStroke(((Float) model.getValue("appearance.highlightedStrokeWidth")).floatValue());
        ghostedStroke = new BasicStroke(((Float) model.getValue("appearance.ghostedStrokeWidth")).floatValue());
        selectedStroke = new BasicStroke(((Float) model.getValue("appearance.selectedStrokeWidth")).floatValue());
        backgroundSelectionColor = model.getValue("appearance.backgroundSelectionColor");
        labelColor = model.getValue("appearance.labelColor");
        probingColor = model.getValue("appearance.probingColor");
        ghostedColor = model.getValue("appearance.ghostedColor");
        axisColor = model.getValue("appearance.axisColor");

        missingValueStubWidth = (Integer) model.getValue("appearance.missingValueStubWidth");
        boundingBoxInset = (Integer) model.getValue("appearance.boundingBoxInset");
        minimumAxisLabelLength = (Integer) model.getValue("appearance.minimumAxisLabelLength");
        verticalAxisLabelSpacing = (Integer) model.getValue("appearance.verticalAxisLabelSpacing");

        // One colour per non-root level; a tree reporting zero levels makes these array sizes
        // negative and fails.
        int levelCount  = hierarchicalModel.getSlicedTree().getLevelCount();
        nodeColors = new Color[levelCount - 1];
        highlightedNodeColors = new Color[levelCount - 1];
        probedNodeColors = new Color[levelCount - 1];

        int nodeColorGreyLevel = (Integer) model.getValue("appearance.nodeColorGreyLevel");
        int nodeColorStepSize = (Integer) model.getValue("appearance.nodeColorStepSize");
        int highlightedNodeColorGreyLevel = (Integer) model.getValue("appearance.highlightedNodeColorGreyLevel");
        int highlightedNodeColorStepSize = (Integer) model.getValue("appearance.highlightedNodeColorStepSize");
        int probedNodeColorGreyLevel = (Integer) model.getValue("appearance.probedNodeColorGreyLevel");
        int probedNodeColorStepSize = (Integer) model.getValue("appearance.probedNodeColorStepSize");

        // Filled from the end, so the deepest level gets the base grey and each shallower level
        // steps away from it: 4 levels, grey 220 and step 20 give level 3 220, level 2 200 and
        // level 1 180.
        for (int i = 0; i < levelCount - 1; i++) {
            int gray = nodeColorGreyLevel - i * nodeColorStepSize;
            nodeColors[levelCount - 2 - i] = new Color(gray, gray, gray);

            int gray2 = highlightedNodeColorGreyLevel - i * highlightedNodeColorStepSize;
            highlightedNodeColors[levelCount - 2 - i] = new Color(gray2, gray2, gray2);

            int probedGray = probedNodeColorGreyLevel - (i) * probedNodeColorStepSize;
            probedNodeColors[levelCount - 2 - i] = new Color(probedGray, probedGray, probedGray);
        }

        cushionEffect = (Boolean) model.getValue("appearance.cushionEffect");

        // A new format is built on each reload, so a changed pattern shows up on the next paint.
        String decimalFormat= (String) model.getValue("appearance.rawDecimalFormat");
        if (decimalFormat != null) {
            numberFormat = new DecimalFormat(decimalFormat);
        } else {
            numberFormat = null;
        }

    }

    // Caches the screen x position of each axis and the screen y position of each item on it
    class DrawingCache {
        /**
         * Pixel x of each axis, indexed by level and then axis position within that level.
         */
        private final int[][] values;
        /**
         * Pixel y of each item on each axis, indexed by level, axis and item, with -1 where the
         * item has no value there.
         */
        private final int[][][] cellValues;
        private boolean valid;
        private final SlicedTree tree;

        /**
         * Shapes come from the tree and from appearanceModel.getSize() at construction time and
         * are not resized later; the pixel values stay unset until refresh.
         */
        public DrawingCache(SlicedTree tree) {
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
                    this.cellValues[i][j] = new int[appearanceModel.getSize()];
                }
            }
        }

        /**
         * paintComponent checks this before every paint and refreshes only when it is false.
         */
        public boolean isValid() {
            return this.valid;
        }

        /**
         * Passing false makes the next paintComponent recompute every cached position.
         */
        public synchronized void setValid(boolean valid) {
            this.valid = valid;
        }

        public synchronized void refresh() {
            // Marked valid before the loop, so a refresh that throws part way still leaves the
            // cache marked valid.
            this.valid = true;
            for (int i = 0; i < this.tree.getLevelCount(); ++i) {
                for (int j = 0; j < this.tree.getAxisCount(i); ++j) {
                    this.values[i][j] = coordinateSystem.xToPixel(this.tree.getPosition(i, j));
                    NodeView nodeView = this.tree.getCachedNodeView(i, j);
                    int k = this.tree.getIndex(i, j);
                    for (int l = 0; l < appearanceModel.getSize(); ++l) {
                        // A negative tree index, or an item that is not expanded at that index,
                        // stores -1 instead of a pixel value.
                        boolean visible = (k >= 0) && (hierarchicalModel.isExpanded(k, l));
                        if (visible) {
                            this.cellValues[i][j][l] = yCoordinate(nodeView, k, l);
                        } else {
                            this.cellValues[i][j][l] = -1;
                        }
                    }
                }
            }
        }

        /**
         * Returns whatever refresh last stored; before the first refresh this is 0.
         */
        public int getXCoordinate(int level, int axis) {
            return this.values[level][axis];
        }

        /**
         * Callers check hierarchicalModel.isExpanded first, so the -1 marker for a missing value
         * is not drawn.
         */
        public int getYCoordinate(int level, int axis, int row) {
            return this.cellValues[level][axis][row];
        }
    }

}
