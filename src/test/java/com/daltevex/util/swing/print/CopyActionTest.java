/*
 * Copies a 120-by-40 label through CopyAction and reads the system clipboard back as an image with
 * the label's size. It needs a system clipboard, which the AWT toolkit does not offer when
 * headless.
 */
package com.daltevex.util.swing.print;

import static org.junit.Assert.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import org.junit.Test;

public class CopyActionTest {

    @Test
    public void copyPutsTheViewAsAnImageOnTheClipboard() throws Exception {
        JLabel view = new JLabel("Survey");
        view.setSize(120, 40);
        CopyAction action = new CopyAction();
        action.setComponent(view);

        // The action is run directly with an event of id 0 and no command; only the component set
        // above matters.
        action.actionPerformed(new ActionEvent(this, 0, null));

        BufferedImage image = (BufferedImage) Toolkit.getDefaultToolkit().getSystemClipboard()
                .getData(DataFlavor.imageFlavor);
        assertEquals(120, image.getWidth());
        assertEquals(40, image.getHeight());
    }
}
