/*
 * Base view that mirrors a model's selection and tracks mouse hover, then hands drawing to a
 * raised or a flat painter chosen from those two flags. A model listener copies the selected state
 * and clears hover on each state change, and the mouse listeners change hover only while the model
 * is enabled.
 */
package com.daltevex.button;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class AbstractButtonView extends ButtonView {

    public AbstractButtonView(ButtonModel model) {
        this.model = model;
        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        model.addListener(new ButtonAdapter() {

            @Override
            public void stateChanged(ButtonEvent e) {
                if (model.isSelected()) {
                    selected = true;
                } else {
                    selected = false;
                }
                // Clears hover so a selection change repaints without the highlight until the
                // mouse enters again.
                hovered = false;
                repaint();
            }

        });

        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                if (model.isEnabled()) {
                    hovered = true;
                    repaint();
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                if (model.isEnabled()) {
                    hovered = false;
                    repaint();
                }
            }

        });
    }

    @Override
    public void paint(Graphics g) {
        // A disabled model never paints hovered, even if hover was set before it was disabled.
        if (!model.isEnabled()) {
            hovered = false;
        }
        if (selected) {
            paintRaised(g, hovered);
        } else {
            paintFlat(g, hovered);
        }
    }

    protected abstract void paintFlat(Graphics g, boolean hovered);

    protected abstract void paintRaised(Graphics g, boolean hovered);

    boolean hovered = false;
    boolean selected = false;
    private ButtonModel model;

}
