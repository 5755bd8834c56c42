/*
 * Holds the shared flag that decides whether selection drag icons are pre-rendered.
 */
package com.daltevex.util.swing.dnd;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.geom.Area;
import javax.swing.JColorChooser;
import java.awt.Point;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DragSourceMotionListener;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import java.awt.Rectangle;
import java.awt.Image;
import java.awt.image.BufferedImage;
import javax.swing.text.BadLocationException;
import java.util.Arrays;

public class SwingDragImages {

  // When set, selection icons are rendered once into an off-screen image
  static boolean bufferImages = true;

    /*
     * Draws a 16 by 16 swatch of a color chooser's current color, outlined in black, as the drag icon.
     */
    static class ColorSelectionIcon extends SelectionIcon {

      private Color color;
      public ColorSelectionIcon(JColorChooser component) {
        super(component);
      }

      @Override
      protected Area computeSelectionArea(Component component) {
        // Runs from the superclass constructor before this class's body, so the color is captured
        // here; the field has no initializer that would later overwrite it.
        color = ((JColorChooser) component).getColor();
        return super.computeSelectionArea(component);
      }

      @Override
      protected void paintSelection(Graphics graphics, int x, int y) {
        Graphics g = graphics.create(x, y, getIconWidth(), getIconHeight());
        g.setColor(color);
        g.fillRect(0, 0, getIconWidth(), getIconHeight());
        g.setColor(Color.black);
        // Minus one so the outline's right and bottom edges fall inside the 16-pixel bounds.
        g.drawRect(0, 0, getIconWidth() - 1, getIconHeight() - 1);
        g.dispose();
      }

      @Override
      public int getIconWidth() {
        return 16;
      }

      @Override
      public int getIconHeight() {
        return 16;
      }
    }

    /*
     * Listens to every drag started from the default drag source and attaches a ghosted image of the
     * dragged selection. On the first drag event from a supported Swing component with dragging
     * enabled, it builds a selection icon and a GhostedDragImage. Later enter, over, action-change and
     * mouse-move events only move that image to the cursor. When the drop ends, the image is told
     * whether the drop succeeded and is then discarded, so the next drag builds a fresh one.
     */
    static class GlobalImageProvider implements DragSourceListener, DragSourceMotionListener {

      /**
       * Null between drags and for sources that yield no icon; one instance lives for one drag.
       */
      private GhostedDragImage ghostImage;

      /**
       * Registering here means constructing one instance is enough to show ghost images for drags from
       * the default drag source.
       */
      public GlobalImageProvider() {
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
              selection = new TreeSelectionIcon(s);
            }
          } else if (dragSource instanceof JTable) {
            JTable s = (JTable) component;
            if (s.getDragEnabled()) {
              selection = new TableSelectionIcon(s);
            }
          } else if (dragSource instanceof JList) {
            JList s = (JList) component;
            if (s.getDragEnabled()) {
              selection = new ListSelectionIcon(s);
            }
          } else if (dragSource instanceof JTextComponent) {
            JTextComponent s = (JTextComponent) component;
            if (s.getDragEnabled()) {
              selection = new TextSelectionIcon(s);
            }
          } else if (dragSource instanceof JColorChooser) {
            JColorChooser chooser = (JColorChooser) component;
            if (chooser.getDragEnabled()) {
              selection = new ColorSelectionIcon(chooser);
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

    /*
     * Builds the drag outline for a list as the union of the bounds of each selected cell, so only
     * selected rows show in the ghost image.
     */
    static class ListSelectionIcon extends SelectionIcon {

      public ListSelectionIcon(JList component) {
        super(component);
      }

      @Override
      protected Area computeSelectionArea(Component component) {
        JList l = (JList) component;
        Area a = new Area();
        int[] listIndices = l.getSelectedIndices();
        for (int i = 0; i < listIndices.length; i++) {
          int j = listIndices[i];

          // Passing the same index twice gives that single cell's rectangle.
          Rectangle r = l.getCellBounds(j, j);
          Area n = new Area(r);
          a.add(n);
        }
        return a;
      }

    }

    /*
     * Base icon that paints a component clipped to a selection area computed by subclasses, sized to
     * the whole component. The area is computed in the constructor; when SwingDragImages.bufferImages
     * is set, the selection is then painted once into an ARGB image that paintIcon reuses, otherwise
     * it is painted live on each call.
     */
    static abstract class SelectionIcon implements Icon {
      private Image image;
      protected Area selectionArea;
      protected JComponent component;

      protected SelectionIcon(JComponent component) {
        this.component = component;
        // Calls an overridable method during construction, so subclass fields are not yet initialized
        // when it runs.
        this.selectionArea = computeSelectionArea(component);
        if (SwingDragImages.bufferImages) {
          image = new BufferedImage(getIconWidth(), getIconHeight(), BufferedImage.TYPE_INT_ARGB);
          paintSelection(image.getGraphics(), 0, 0);
        }
      }

      /**
       * Default for subclasses that draw without a selection clip, such as the color swatch.
       */
      protected Area computeSelectionArea(Component component) {
        return null;
      }

      protected void paintSelection(Graphics graphics, int x, int y) {
        Graphics g = graphics.create();
        g.translate(x, y);
        g.setClip(selectionArea);
        try {
          // Double buffering is turned off so paint draws straight into the given graphics; finally
          // turns it back on even if painting throws.
          component.setDoubleBuffered(false);
          component.paint(g);
        } finally {
          component.setDoubleBuffered(true);
          g.dispose();
        }
      }

      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        if (image != null) {
          g.drawImage(image, x, y, null);
        } else {
          paintSelection(g, x, y);
        }
      }

      @Override
      public int getIconWidth() {
        return component.getWidth();
      }

      @Override
      public int getIconHeight() {
        return component.getHeight();
      }
    }

    /*
     * Builds the drag outline for a table by scanning every cell and joining the rectangles of the
     * selected ones.
     */
    static class TableSelectionIcon extends SelectionIcon {

      public TableSelectionIcon(JTable component) {
        super(component);
      }

      @Override
      protected Area computeSelectionArea(Component component) {
        JTable t = (JTable) component;
        Area a = new Area();
        for (int i = 0; i < t.getRowCount(); i++) {
          for (int j = 0; j < t.getColumnCount(); j++) {
            if (t.isCellSelected(i, j)) {
              // True includes the intercell spacing, so adjacent selected cells merge into one solid
              // region.
              Area n = new Area(t.getCellRect(i, j, true));
              a.add(n);
            }
          }
        }
        return a;
      }

    }

    /*
     * Builds the drag outline for a text component from the screen rectangles of the positions between
     * the selection ends.
     */
    static class TextSelectionIcon extends SelectionIcon {

      public TextSelectionIcon(JTextComponent component) {
        super(component);
      }

      @Override
      protected Area computeSelectionArea(Component component) {
        JTextComponent c = (JTextComponent) component;

        // Ordered so a backwards selection still iterates forward.
        int start = Math.min(c.getSelectionStart(), c.getSelectionEnd());
        int end = Math.max(c.getSelectionStart(), c.getSelectionEnd());

        Area b = new Area(new Rectangle(0, 0, c.getWidth(), c.getHeight()));
        try {
          b = new Area();

          Rectangle lastR = c.modelToView(start);
          for (int i = start + 1; i <= end; i++) {
            Rectangle n = c.modelToView(i);
            // When position i lies right of the start rectangle, it is widened leftward to meet it;
            // otherwise it runs from x 0. Example: start at x 10 width 0 and n at x 40 give space 30,
            // so n becomes x 10 width 30 plus its own.
            if (n.x > lastR.x + lastR.width) {
              int space = n.x - lastR.x - lastR.width;
              n.x -= space;
              n.width += space;
            } else {
              n.width += n.x;
              n.x = 0;
            }
            b.add(new Area(n));
            Rectangle previous = lastR;
          }
        } catch (BadLocationException e) {
        }
        return b;
      }

    }

    /*
     * Builds the drag outline for a tree as the union of the bounds of its selected rows.
     */
    static class TreeSelectionIcon extends SelectionIcon {

      public TreeSelectionIcon(JTree component) {
        super(component);
      }

      @Override
      protected Area computeSelectionArea(Component component) {
        JTree tree = (JTree) component;
        int[] selectionRows = tree.getSelectionRows();
        Arrays.sort(selectionRows);
        Area a = new Area();
        for (int i = 0; i < selectionRows.length; i++) {
          // Row bounds are in tree coordinates, the same space the icon paints the tree in.
          Rectangle r = tree.getRowBounds(selectionRows[i]);
          Area n = new Area(r);
          a.add(n);
        }
        return a;
      }

    }
}
