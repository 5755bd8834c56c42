/*
 * Lays out a plot panel with an optional title, a horizontal axis panel and a vertical axis panel,
 * all supplied by a subclass through the four abstract getters. Whenever its bounds actually
 * change, updateLayout decides which of those panels show. It then asks each shown axis's Guide
 * how much space to reserve and sets that as the axis panel's preferred size. Last, it queues a
 * validate on the Swing event thread. An axis shows only while its visibility flag is set and its
 * guide, a protected field the subclass fills, is non-null.
 */
package com.daltevex.plot;

import com.daltevex.plot.guide.Guide;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class AxisPlotPanel extends JPanel {

    /**
     * Guide used to size the horizontal axis; while it is null, updateLayout hides the horizontal
     * axis panel whatever horizontalAxisVisible says.
     */
    protected Guide horizontalGuide;

    protected Guide verticalGuide;

    private boolean hasLegend = false;

    private boolean horizontalAxisVisible = true;

    private boolean verticalAxisVisible = true;

    /**
     * Starts false and no shown code sets it, so updateLayout hides the title panel and
     * getTitlePreferredSize reports 0×0.
     */
    private boolean titleVisible = false;

    public abstract JPanel getPlotPanel();

    public abstract JPanel getHorizontalAxisPanel();

    public abstract JPanel getVerticalAxisPanel();

    public abstract JPanel getTitlePanel();

    @Override
    public void setBounds(final int x, final int y, final int w, final int h) {
        Rectangle oldBounds = getBounds();
        // Layout is redone only when position or size differs, so calling setBounds(0, 0, 400,
        // 300) twice runs updateLayout just once.
        if (x != oldBounds.x || y != oldBounds.y || w != oldBounds.width || h != oldBounds.height) {
            super.setBounds(x, y, w, h);
            updateLayout();
        }
    }

    public void updateLayout() {
        boolean titleIsVisible = titleVisible;
        // The effective visibility needs both the flag and a guide; computing it first lets the
        // panel toggles and the size queries below agree.
        boolean horizontalIsVisible = horizontalAxisVisible && horizontalGuide != null;
        boolean verticalIsVisible = verticalAxisVisible && verticalGuide != null;
        setTitleVisible(titleIsVisible);
        setHorizontalAxisVisible(horizontalIsVisible);
        setVerticalAxisVisible(verticalIsVisible);

        Dimension title = titleIsVisible ? getTitlePreferredSize() : new Dimension(0, 0);
        Dimension horizontal = horizontalIsVisible ? getHorizontalAxisSize() : new Dimension(0, 0);
        Dimension vertical = verticalIsVisible ? getVerticalAxisSize() : new Dimension(0, 0);

        // A hidden axis gets a 0×0 preferred size, so it claims no room even if the layout manager
        // ignores visibility.
        setHorizontalAxisPanelSize(horizontal);
        setVerticalAxisPanelSize(vertical);

        // The final validate is queued on the event dispatch thread, so it runs after the current
        // event has finished.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                validate();
            }
        });
    }

    public Dimension getTitlePreferredSize() {
        if (titleVisible) {
            return getTitlePanel().getPreferredSize();
        } else {
            return new Dimension(0, 0);
        }
    }

    /**
     * Height comes from the guide's reserveSpace over this panel's bounds, cast to int so 23.7
     * becomes 23; width copies the plot panel's current width.
     */
    public Dimension getHorizontalAxisSize() {
        if (horizontalAxisVisible && horizontalGuide != null) {
            Rectangle localBoundingbox = getBounds();
            // getGraphics returns null while the component is not displayable, and that null goes
            // to reserveSpace as is; a non-null context is disposed right after measuring.
            Graphics2D g = (Graphics2D) getGraphics();
            double axisHeight = horizontalGuide.reserveSpace(g, localBoundingbox);
            if (g != null) {
                g.dispose();
            }

            return new Dimension(getPlotPanel().getBounds().width, (int) axisHeight);
        } else {
            return new Dimension(0, 0);
        }
    }

    public Dimension getVerticalAxisSize() {
        if (verticalAxisVisible && verticalGuide != null) {
            Rectangle localBoundingbox = getBounds();
            Graphics2D g = (Graphics2D) getGraphics();
            double axisWidth = verticalGuide.reserveSpace(g, localBoundingbox);
            if (g != null) {
                g.dispose();
            }

            // Width comes from the guide's reserved space, truncated to int, and height copies the
            // plot panel's current height.
            return new Dimension((int) axisWidth, getPlotPanel().getBounds().height);
        } else {
            return new Dimension(0, 0);
        }
    }

    public void setVerticalAxisPanelSize(final Dimension dimension) {
        getVerticalAxisPanel().setPreferredSize(dimension);
        validate();
        repaint();
    }

    public void setHorizontalAxisPanelSize(final Dimension dimension) {
        getHorizontalAxisPanel().setPreferredSize(dimension);
        validate();
        repaint();
    }

    public void setVerticalAxisVisible(final boolean visible) {
        // Panels are toggled and re-laid out only on a real change, so repeated calls from
        // updateLayout with the same value do nothing.
        if (getVerticalAxisPanel().isVisible() != visible) {
            getVerticalAxisPanel().setVisible(visible);
            getVerticalAxisPanel().revalidate();
            validate();
            repaint();
        }
    }

    public void setTitleVisible(final boolean visible) {
        if (getTitlePanel().isVisible() != visible) {
            getTitlePanel().setVisible(visible);
            getTitlePanel().revalidate();
            validate();
            repaint();
        }
    }


    public void setHorizontalAxisVisible(final boolean visible) {
        if (getHorizontalAxisPanel().isVisible() != visible) {
            getHorizontalAxisPanel().setVisible(visible);
            getHorizontalAxisPanel().revalidate();
            validate();
            repaint();
        }
    }

}
