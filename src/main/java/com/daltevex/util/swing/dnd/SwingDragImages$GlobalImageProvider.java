/*
 * Listens to every drag started from the default drag source and attaches a ghosted image of the
 * dragged selection. On the first drag event from a supported Swing component with dragging
 * enabled, it builds a selection icon and a GhostedDragImage. Later enter, over, action-change and
 * mouse-move events only move that image to the cursor. When the drop ends, the image is told
 * whether the drop succeeded and is then discarded, so the next drag builds a fresh one.
 */
package com.daltevex.util.swing.dnd;

import java.awt.Component;
import java.awt.Point;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DragSourceMotionListener;

import javax.swing.Icon;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;

class SwingDragImages$GlobalImageProvider implements DragSourceListener, DragSourceMotionListener {

  /**
   * Null between drags and for sources that yield no icon; one instance lives for one drag.
   */
  private GhostedDragImage ghostImage;

  /**
   * Registering here means constructing one instance is enough to show ghost images for drags from
   * the default drag source.
   */
  public SwingDragImages$GlobalImageProvider() {
    DragSource.getDefaultDragSource().addDragSourceListener(this);
    DragSource.getDefaultDragSource().addDragSourceMotionListener(this);
  }

  @Override
  public void dragEnter(DragSourceDragEvent dsde) {
    updateGhostImage(dsde);
    if (ghostImage != null) {
      ghostImage.moveTo(dsde.getLocation());
    }
  }

  @Override
  public void dragOver(DragSourceDragEvent dsde) {
    updateGhostImage(dsde);
    if (ghostImage != null) {
      ghostImage.moveTo(dsde.getLocation());
    }
  }

  @Override
  public void dropActionChanged(DragSourceDragEvent dsde) {
    updateGhostImage(dsde);
    if (ghostImage != null) {
      ghostImage.moveTo(dsde.getLocation());
    }
  }

  /**
   * Leaving a drop target keeps the ghost image; it is cleared only when the drop ends.
   */
  @Override
  public void dragExit(DragSourceEvent dse) {}

  @Override
  public void dragDropEnd(DragSourceDropEvent dsde) {
    // Null when the source was not a supported component, so there is nothing to finish.
    if (ghostImage != null) {
      if (dsde.getDropSuccess()) {
        ghostImage.dropAccepted();
      } else {
        ghostImage.dropRejected();
      }
      ghostImage = null;
    }
  }

  @Override
  public void dragMouseMoved(DragSourceDragEvent dsde) {
    updateGhostImage(dsde);
    if (ghostImage != null) {
      ghostImage.moveTo(dsde.getLocation());
    }
  }

  private void updateGhostImage(DragSourceDragEvent dsde) {
    boolean shift = false;
    Component dragSource = dsde.getDragSourceContext().getComponent();
    // Builds only once per drag; after that, each event reuses the existing image.
    if (ghostImage == null && dragSource instanceof JComponent) {
      JComponent component = (JComponent) dragSource;

      Point offset = dsde.getLocation();
      Point location = component.getLocationOnScreen();
      // Offset from the cursor to the component's top-left corner, so the icon, which spans the
      // whole component, lines up with the selection on screen. Example: component at (100, 200)
      // and cursor at (130, 215) give an offset of (-30, -15).
      Point selectionOffset = new Point(location.x - offset.x, location.y - offset.y);

      Icon selection = null;
      if (dragSource instanceof JTree) {
        JTree s = (JTree) component;
        if (s.getDragEnabled()) {
          selection = new SwingDragImages$TreeSelectionIcon(s);
        }
      } else if (dragSource instanceof JTable) {
        JTable s = (JTable) component;
        if (s.getDragEnabled()) {
          selection = new SwingDragImages$TableSelectionIcon(s);
        }
      } else if (dragSource instanceof JList) {
        JList s = (JList) component;
        if (s.getDragEnabled()) {
          selection = new SwingDragImages$ListSelectionIcon(s);
        }
      } else if (dragSource instanceof JTextComponent) {
        JTextComponent s = (JTextComponent) component;
        if (s.getDragEnabled()) {
          selection = new SwingDragImages$TextSelectionIcon(s);
        }
      } else if (dragSource instanceof JColorChooser) {
        JColorChooser chooser = (JColorChooser) component;
        if (chooser.getDragEnabled()) {
          selection = new SwingDragImages$ColorSelectionIcon(chooser);
          // Center the color swatch under the cursor
          selectionOffset.x = -selection.getIconWidth() / 2;
          // For the 16-pixel swatch both offsets become -8.
          selectionOffset.y = -selection.getIconHeight() / 2;
          // Marks the swatch to be shown fully opaque below.
          shift = true;
        }
      }
      // A disabled drag or an unsupported component leaves ghostImage null, so this method tries
      // again on the next event.
      if (selection != null) {
        ghostImage = new GhostedDragImage(component, dsde.getLocation(), selection, selectionOffset);
        if (shift) {
          ghostImage.setOpacity(1.0f);
        }
      }

    }
  }

}
