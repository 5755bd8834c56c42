/*
 * Paints the logo view into a 200-by-60 image and counts the pixels of one exact colour to tell
 * which colour the view used. The colour is first set under the class-qualified key and then
 * changed under logo.macroColor, which checks both that the view takes its colour from the
 * properties and that it uses the new colour on the next paint.
 */
package com.daltevex.util.swing.logo;

import com.daltevex.color.RGBColorModel;
import com.daltevex.data.properties.SimplePropertiesModel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Java2DLogoViewTest {

    private static int count(Java2DLogoView view, Color color) {
        final BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        view.paint(g);
        g.dispose();
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // Only exact matches count, so pixels blended at shape edges are missed; that is
                // why the test asks for more than 100 pixels rather than a fixed number.
                n += image.getRGB(x, y) == color.getRGB() ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void paintsInThePropertiesColoursAndFollowsTheirChanges() {
        final SimplePropertiesModel properties = new SimplePropertiesModel();
        // The first value is an RGBColorModel under the class-qualified key, while the later
        // change uses a plain Color under logo.macroColor.
        properties.setProperty(Java2DLogoView.class.getName() + ".macroColor", new RGBColorModel(255, 0, 0));
        final Java2DLogoView view = new Java2DLogoView(null, properties);
        view.setSize(200, 60);
        assertTrue(count(view, Color.red) > 100);

        properties.setProperty("logo.macroColor", Color.blue);
        // No red pixel is left, so the new colour replaced the old one everywhere instead of being
        // painted over part of it.
        assertEquals(0, count(view, Color.red));
        assertTrue(count(view, Color.blue) > 100);
    }
}
