/*
 * Renders a component into an RGB image and puts it on the system clipboard when the action fires.
 * setComponent supplies the component and enables the action only when it is non-null. An optional
 * customizer may swap in another component before rendering and is called again afterwards. The
 * display name comes from a properties model under a key, and a listener holding this action and
 * the model is registered with that model.
 */
package com.daltevex.util.swing.print;

import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Copies a component to the clipboard as an image.
 */
public class CopyAction extends AbstractAction {

    private Component component;

    private String propertyKey;

    private CopyCustomizer customizer;

    /**
     * Hook around a copy: customize returns the component that is actually rendered, and afterCopy
     * receives that same returned component once the clipboard has been set.
     */
    public interface CopyCustomizer {

        Component customize(Component component);

        void afterCopy(Component component);
    }

    public CopyAction() {
    }

    public CopyAction(String propertyKey, PropertiesModel propertiesModel) {
        this.propertyKey = propertyKey;
        updateName(propertiesModel);
        if (propertiesModel != null) {
            CopyActionPropertiesListener closure = new CopyActionPropertiesListener();
            closure.copyAction = this;
            closure.model = propertiesModel;
            propertiesModel.addPropertiesListener(closure);
        }
    }

    public void actionPerformed(ActionEvent event) {
        if (component != null) {
            copyToClipboard(component);
        }
    }

    private void copyToClipboard(Component component) {
        if (customizer != null) {
            component = customizer.customize(component);
        }
        Dimension size = component.getSize();
        // The image takes the component's current size, so a component with zero width or height
        // makes the BufferedImage constructor throw.
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        // The RGB image has no alpha, so it is filled white first to give areas the component
        // leaves unpainted a white background.
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        component.print(graphics);
        ImageSelection imageSelection = new ImageSelection(image);
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(imageSelection, null);
        if (customizer != null) {
            customizer.afterCopy(component);
        }
    }

    public void setComponent(Component component) {
        this.component = component;
        setEnabled(component != null);
    }

    private void updateName(PropertiesModel propertiesModel) {
        String name = "Copy";
        // Falls back to "Copy" when there is no model or no such key; a non-String value under the
        // key fails the cast.
        if (propertiesModel != null && propertiesModel.hasProperty(propertyKey)) {
            name = (String) propertiesModel.getValue(propertyKey);
        }
        putValue(Action.NAME, name);
    }

    /**
     * Package-level entry to the private renaming method for callers outside this class.
     */
    static void updateName(CopyAction action, PropertiesModel model) {
        action.updateName(model);
    }

}
