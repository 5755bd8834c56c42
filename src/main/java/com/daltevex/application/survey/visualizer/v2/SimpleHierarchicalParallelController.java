/*
 * Wires mouse and keyboard input on the view to zoom, expand and bar-chart actions. The
 * constructor creates the three zoom actions, gives the bar-chart action its models, and binds
 * keys for all four on the view. Mouse motion feeds the cursor position to the zoom actions and a
 * probe. Clicks either open a popup menu or highlight an item. Whether a click counts as a popup
 * request depends on the popupTriggered flag, which mousePressed and mouseReleased set before
 * mouseClicked reads it. Escape clears the index, level and node expansions.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.survey.visualizer.v2.action.BarchartAction;
import com.daltevex.application.survey.visualizer.v2.action.IndexExpandAction;
import com.daltevex.application.survey.visualizer.v2.action.LevelExpandAction;
import com.daltevex.application.survey.visualizer.v2.action.NodeExpandAction;
import com.daltevex.application.survey.visualizer.v2.action.ZoomInAction;
import com.daltevex.application.survey.visualizer.v2.action.ZoomOnNodeAction;
import com.daltevex.application.survey.visualizer.v2.action.ZoomOutAction;
import com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataModel;
import com.daltevex.application.survey.visualizer.v2.appearance.PaletteModel;
import com.daltevex.application.survey.visualizer.v2.probe.ProbeModel;
import com.daltevex.database.multidim.IndexToNodeModel;
import com.daltevex.helper.ActionHelper;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;

public class SimpleHierarchicalParallelController implements HierarchicalParallelController {

    private IndexExpandAction indexExpandAction;

    private LevelExpandAction levelExpandAction;

    private NodeExpandAction nodeExpandAction;

    private HierarchicalParallelView view;

    /**
     * Set on press and possibly on release, then read by the click that follows; Swing reports the
     * popup trigger on press on some platforms and on release on others, so both are checked.
     */
    boolean popupTriggered;

    private PropertiesModel properties;

    ZoomInAction zoomInAction;
    private ZoomOutAction zoomOutAction;
    ZoomOnNodeAction zoomOnNodeAction;
    private BarchartAction barchartAction;

    public SimpleHierarchicalParallelController(final HierarchicalParallelView view,
                                                final HierarchicalParallelModel model,
                                                final AppearanceDataModel appearanceModel,
                                                final PaletteModel paletteModel,
                                                final ProbeModel probeModel,
                                                final IndexToNodeModel indexToNodeModel,
                                                final JLabel rulerLabel,
                                                final IndexExpandAction indexExpandAction,
                                                final LevelExpandAction levelExpandAction,
                                                final NodeExpandAction nodeExpandAction,
                                                final BarchartAction barchartAction,
                                                final PropertiesModel properties) {
        this.view = view;
        this.indexExpandAction = indexExpandAction;
        this.levelExpandAction = levelExpandAction;
        this.nodeExpandAction = nodeExpandAction;
        this.barchartAction = barchartAction;
        this.properties = properties;

        // The zoom actions are built here from the expand actions that were passed in, so zooming
        // works through the same expansion state that Escape resets.
        this.zoomInAction = new ZoomInAction(indexExpandAction, levelExpandAction, view, properties);
        this.zoomOutAction = new ZoomOutAction(indexExpandAction, levelExpandAction, properties);
        this.zoomOnNodeAction = new ZoomOnNodeAction(nodeExpandAction, view, properties);

        // Must run before the key binding and popup use the bar-chart action, since it gives that
        // action the probe, appearance and data models.
        barchartAction.initModels(probeModel, appearanceModel, model);

        final ActionMap actionMap = view.getActionMap();
        // WHEN_IN_FOCUSED_WINDOW makes the keys work while any component in the view's window has
        // focus, not only the view.
        final InputMap inputMap = view.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionHelper.registerKeyBinding(inputMap, actionMap, zoomInAction);
        ActionHelper.registerKeyBinding(inputMap, actionMap, zoomOutAction);
        ActionHelper.registerKeyBinding(inputMap, actionMap, zoomOnNodeAction);
        ActionHelper.registerKeyBinding(inputMap, actionMap, barchartAction);

        view.addMouseMotionListener(new MouseMotionListener() {
            // Dragging both highlights the item under the cursor and probes, while plain moves
            // only probe.
            public void mouseDragged(MouseEvent e) {
                highlightNode(e, view, appearanceModel);
                zoomInAction.setMousePosition(e.getX(), e.getY());
                zoomOnNodeAction.setMousePosition(e.getX(), e.getY());

                // The node found here is passed on as is, even when no node lies under the cursor;
                // the view's getLevelIndex and findIndex receive it unchecked.
                DefaultMutableTreeNode node = view.getNodeAt(e.getX(), e.getY());
                int levelIndex = view.getLevelIndex(node, e.getX());
                final int index = view.findIndex(node, e.getX(), e.getY(), true);
                // Here this is the anonymous listener, so the probe model sees the listener as the
                // source of the update.
                probeModel.update(this, node, levelIndex, index);
            }

            public void mouseMoved(MouseEvent e) {
                // The cursor position is stored so that a key-triggered zoom can act on the point
                // under the mouse.
                zoomInAction.setMousePosition(e.getX(), e.getY());
                zoomOnNodeAction.setMousePosition(e.getX(), e.getY());

                DefaultMutableTreeNode node = view.getNodeAt(e.getX(), e.getY());
                int levelIndex = view.getLevelIndex(node, e.getX());
                final int index = view.findIndex(node, e.getX(), e.getY(), true);
                probeModel.update(this, node, levelIndex, index);
            }
        });

        view.addMouseListener(new MouseAdapter() {

            // Only a single click opens the menu; a double click after a popup trigger highlights
            // instead. The flag is not cleared here, so the next mousePressed resets it.
            public void mouseClicked(MouseEvent e) {
                // Show popup menu

                if (popupTriggered && e.getClickCount() == 1) {
                    showPopupMenu(e);
                } else {
                    // Highlight node on mouse click

                    highlightNode(e, view, appearanceModel);
                }
            }

            public void mousePressed(MouseEvent e) {
                popupTriggered = e.isPopupTrigger();
            }

            public void mouseReleased(MouseEvent e) {
                // Keeps a trigger already seen on press, so a release that does not report one
                // cannot clear it.
                if (!popupTriggered)
                    popupTriggered = e.isPopupTrigger();
            }

            public void mouseExited(MouseEvent e) {
            }
        });

        // Escape action

        view.registerKeyboardAction(new ActionListener() {
            // Resets each expansion in turn (index to -1, level to -1, node to null) and fires
            // each action so it applies the cleared state; the event id is -1 and the command is
            // empty.
            public void actionPerformed(ActionEvent e) {
                indexExpandAction.setExpandedIndex(-1);
                indexExpandAction.actionPerformed(new ActionEvent(this, -1, ""));
                levelExpandAction.setExpandedLevel(-1);
                levelExpandAction.actionPerformed(new ActionEvent(this, -1, ""));
                nodeExpandAction.setExpandedNode(null);
                nodeExpandAction.actionPerformed(new ActionEvent(this, -1, ""));
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Finds the item under the cursor with the flag false. If it gets a valid index, it calls
     * setGhosted with false for every other item and true for that one. Example: with 4 items and
     * a hit at 2, items 0, 1 and 3 get false and item 2 gets true. A negative index changes
     * nothing.
     */
    final void highlightNode(MouseEvent e, HierarchicalParallelView view, AppearanceDataModel appearanceModel) {
        int node = view.findIndex(view.getNodeAt(e.getX(), e.getY()), e.getX(), e.getY(), false);
        if (node >= 0) {
            for (int i = 0; i < appearanceModel.getSize(); i++) {
                if (i != node)
                    appearanceModel.setGhosted(this, i, false);
            }
            // Set after the loop, so it is applied even when the index is not below getSize().
            appearanceModel.setGhosted(this, node, true);
        }
    }

    /**
     * A new menu is built on each call, with menu items wrapping the same shared actions, so their
     * enabled state and names follow the actions.
     */
    final void showPopupMenu(MouseEvent e) {
        JPopupMenu popupMenu = new JPopupMenu("Action");
        popupMenu.add(new JMenuItem(zoomInAction));
        popupMenu.add(new JMenuItem(zoomOutAction));
        popupMenu.add(new JMenuItem(zoomOnNodeAction));
        popupMenu.add(new JSeparator());
        popupMenu.add(barchartAction);

        // Shifts the menu left when its right edge would pass the view's edge. Example: view width
        // 500, menu width 120, click at x 450 gives 570 > 500, so x becomes 380. A menu wider than
        // the view gives a negative x.
        int x = e.getX();
        if (x + popupMenu.getPreferredSize().width > view.getSize().width)
            x = view.getSize().width - popupMenu.getPreferredSize().width;
        int y = e.getY();
        if (y + popupMenu.getPreferredSize().height > view.getSize().height)
            y = view.getSize().height - popupMenu.getPreferredSize().height;

        popupMenu.show(view, x, y);
    }

}
