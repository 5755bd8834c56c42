/*
 * Holds the Swing controls that edit a mutable color map: the value interval, palette, inversion,
 * brightness, saturation, colour count and the underflow, overflow and null colours. setColorMap
 * is the entry point: it moves the two listeners from the previous map to the new one and records
 * the original data bounds and format. It then copies the map's state into the controls, rebuilds
 * the min and max spinner models and formatters for either dates or numbers, and hands everything
 * to the preview view. Every control must already exist before setColorMap is called, because each
 * one is dereferenced there. Three reset actions set the min and max spinners from the recorded
 * bounds. A palette renderer draws each palette in the combo box list.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.colormap.ColorMapListener;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.interval.IntervalListener;
import com.daltevex.jide.MColorComboBox;
import com.daltevex.jide.MListComboBox;
import com.daltevex.palette.Palette;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import sun.swing.DefaultLookup;

public class PredefinedColorMapEditor {

    private JPanel panel;
    JSpinner maxSpinner;
    JSpinner minSpinner;
    MColorComboBox underflowColorBox;
    MColorComboBox nullColorBox;
    MColorComboBox overflowColorBox;
    private MListComboBox paletteComboBox;
    JCheckBox colorCountCheckBox;
    JCheckBox invertedCheckBox;
    JSpinner colorCountSpinner;
    JCheckBox underflowCheckBox;
    JCheckBox overflowCheckBox;
    JSlider brightnessSlider;
    JSlider saturationSlider;
    /**
     * Map being edited; null until the first setColorMap, and only this map has the editor's two
     * listeners attached.
     */
    MutableColorMap colorMap;
    /**
     * Data bounds exactly as passed to setColorMap. The underflow and overflow enable checks and
     * all three reset actions read them.
     */
    Number originalMin, originalMax;
    private Format format;
    private ColormapView colormapView;

    public JPanel getPanel() {
        return panel;
    }

    public void setColorMap(MutableColorMap colorMap, Number min, Number max, Format format) {
        // Passing the map already held does nothing at all, so a new min, max or format given with
        // the same map is ignored.
        if (this.colorMap != colorMap) {
            // Detach from the outgoing map first so it stops notifying this editor once it is
            // replaced.
            if (this.colorMap != null) {
                this.colorMap.getInterval().removeListener(intervalListener);
                this.colorMap.removeColorMapListener(colorMapListener);
            }

            this.colorMap = colorMap;
            this.originalMin = min;
            this.originalMax = max;
            this.format = format;

            if (this.colorMap != null) {
                this.colorMap.getInterval().addListener(intervalListener);
                this.colorMap.addColorMapListener(colorMapListener);

                // updateControls runs after this and sets the two colour boxes' enabled state
                // again, from whether each colour is set, so its result is the one that stays.
                updateColorEnabledState();
                updateControls();

                // Fewer than 256 colours counts as a limited palette. For example, 16 colours
                // ticks the box and puts 16 in the spinner, while 256 clears it and leaves the
                // spinner at 3.
                boolean isLimited = colorMap.getPalette().getColorCount() < 256;
                colorCountCheckBox.setSelected(isLimited);

                if (isLimited){
                    colorCountSpinner.setValue(colorMap.getPalette().getColorCount());
                } else {
                    colorCountSpinner.setValue(3);
                }

                if (format instanceof DateFormat) {
                    // Interval ends are treated as epoch milliseconds. The models are unbounded,
                    // and each arrow step moves by one day.
                    minSpinner.setModel(new SpinnerDateModel(new Date((long) colorMap.getInterval().getStart()), null, null, Calendar.DATE));
                    maxSpinner.setModel(new SpinnerDateModel(new Date((long) colorMap.getInterval().getEnd()), null, null, Calendar.DATE));
                } else {
                    // Numeric spinners are unbounded and step by 1. The interval ends must be
                    // Number instances for this cast.
                    minSpinner.setModel(new SpinnerNumberModel((Number) colorMap.getInterval().getStart(), null, null, new Integer(1)));
                    maxSpinner.setModel(new SpinnerNumberModel((Number) colorMap.getInterval().getEnd(), null, null, new Integer(1)));
                }

                if (format instanceof DateFormat) {
                    // The same formatter is used for the default, display and edit states, so
                    // typed text is parsed with the format that displays it. The casts to
                    // DateEditor and NumberEditor below rely on the spinner building an editor
                    // that matches the model chosen above.
                    DateFormatter df = new DateFormatter(format instanceof DateFormat? (DateFormat) format : DateFormat.getInstance());
                    DefaultFormatterFactory defaultFormatterFactory = new DefaultFormatterFactory(df, df, df);
                    ((JSpinner.DateEditor) minSpinner.getEditor()).getTextField().setFormatterFactory(defaultFormatterFactory);
                    ((JSpinner.DateEditor) maxSpinner.getEditor()).getTextField().setFormatterFactory(defaultFormatterFactory);
                } else {
                    NumberFormatter df = new NumberFormatter(format instanceof NumberFormat? (NumberFormat) format : NumberFormat.getInstance());
                    DefaultFormatterFactory defaultFormatterFactory = new DefaultFormatterFactory(df, df, df);
                    ((JSpinner.NumberEditor) minSpinner.getEditor()).getTextField().setFormatterFactory(defaultFormatterFactory);
                    ((JSpinner.NumberEditor) maxSpinner.getEditor()).getTextField().setFormatterFactory(defaultFormatterFactory);
                }

                // The preview receives the original bounds, not the map's current interval.
                colormapView.setColorMap(this.colorMap, min, max, format);
            }
        }
    }

    /**
     * Copies the map's current settings into every control. colorMap must be non-null here.
     */
    private void updateControls() {
        paletteComboBox.setSelectedItem(colorMap.getPalette());

        // check boxes
        underflowCheckBox.setSelected(colorMap.isUnderflowColorSet());
        overflowCheckBox.setSelected(colorMap.isOverflowColorSet());

        // color boxes
        underflowColorBox.setSelectedColor(colorMap.getUnderflowColor() != null ? (Color) colorMap.getUnderflowColor().getNativeColor() : null);
        overflowColorBox.setSelectedColor(colorMap.getOverflowColor() != null ? (Color) colorMap.getOverflowColor().getNativeColor() : null);

        underflowColorBox.setEnabled(colorMap.isUnderflowColorSet());
        overflowColorBox.setEnabled(colorMap.isOverflowColorSet());
        nullColorBox.setSelectedColor(colorMap.getNullColor() != null ? (Color) colorMap.getNullColor().getNativeColor() : null);

        invertedCheckBox.setSelected(colorMap.isInverted());

        brightnessSlider.setValue(colorMap.getBrightness());
        saturationSlider.setValue(colorMap.getSaturation());
    }

    @SuppressWarnings({"UnusedDeclaration"})
    IntervalListener intervalListener = new PredefinedColorMapEditorIntervalListener(this);

    /**
     * Underflow is only offered when the original minimum lies below the interval start, so some
     * data would fall under it. For example, originalMin 0 with start 10 enables it, and a null
     * originalMin disables it. Overflow works the same way against the interval end.
     */
    final void updateColorEnabledState() {
        underflowCheckBox.setEnabled(originalMin != null && originalMin.doubleValue() < colorMap.getInterval().getStart());
        overflowCheckBox.setEnabled(originalMax != null && originalMax.doubleValue() > colorMap.getInterval().getEnd());
        
        underflowColorBox.setEnabled(underflowCheckBox.isEnabled());
        overflowColorBox.setEnabled(overflowCheckBox.isEnabled());

        underflowColorBox.setSelectedColor((Color) colorMap.getUnderflowColor().getNativeColor());
        overflowColorBox.setSelectedColor((Color) colorMap.getOverflowColor().getNativeColor());
    }

    /**
     * One instance is reused as a rubber stamp: each call loads that row's palette and colours
     * into the same component and returns it for painting.
     */
    private static class PaletteListCellRenderer extends PaletteView implements ListCellRenderer {
        private PaletteListCellRenderer() {}

        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            // Every item in the palette combo box must be a Palette, or this cast fails.
            setPalette((Palette) value);

            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            // Opaque so the selection background is actually filled behind the palette strip.
            setOpaque(true);

            Border border = null;
            // A focused, selected cell prefers the selected-focus border and falls back to the
            // plain focus border. An unfocused cell uses the renderer's own border field.
            if (cellHasFocus) {
                if (isSelected) {
                    border = DefaultLookup.getBorder(this, ui, "List.focusSelectedCellHighlightBorder");
                }
                if (border == null) {
                    border = DefaultLookup.getBorder(this, ui, "List.focusCellHighlightBorder");
                }
            }
            else {
                border = this.border;
            }

            setBorder(border);

            return this;
        }

        /**
         * Fixed size, so list rows do not depend on the palette's contents.
         */
        public Dimension getPreferredSize() {
            return new Dimension(240, 24);
        }

        public Dimension getMinimumSize() {
            return new Dimension(0, 16);
        }

        /**
         * The component is only ever painted as a stamp, never laid out in a live hierarchy, so
         * validation and repaint requests are dropped.
         */
        public void validate() {}

        public void invalidate() {}

        public void repaint() {}

        public void revalidate() {}

        public void repaint(long tm, int x, int y, int width, int height) {}

        public void repaint(Rectangle r) {}

        /**
         * Reference comparison of the names is intentional. Only "text" changes are always
         * forwarded. Font and foreground changes are forwarded only when the value really changed
         * and the BasicHTML client property is present. Everything else is discarded.
         */
        protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
            // Strings get interned...
            if (propertyName == "text"
                    || ((propertyName == "font" || propertyName == "foreground")
                    && oldValue != newValue
                    && getClientProperty(javax.swing.plaf.basic.BasicHTML.propertyKey) != null)) {

                super.firePropertyChange(propertyName, oldValue, newValue);
            }
        }

        /**
         * The primitive overloads discard every notification.
         */
        public void firePropertyChange(String propertyName, byte oldValue, byte newValue) {}

        public void firePropertyChange(String propertyName, char oldValue, char newValue) {}

        public void firePropertyChange(String propertyName, short oldValue, short newValue) {}

        public void firePropertyChange(String propertyName, int oldValue, int newValue) {}

        public void firePropertyChange(String propertyName, long oldValue, long newValue) {}

        public void firePropertyChange(String propertyName, float oldValue, float newValue) {}

        public void firePropertyChange(String propertyName, double oldValue, double newValue) {}

        public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}

    }

    @SuppressWarnings("UnusedDeclaration")
    class RoundedResetAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            // Widens each bound outward to a power of ten. For example, min 37 gives log 1.57,
            // floor 1, so 10. Min -37 rounds the exponent up to 2, giving -100. Max 370 rounds up
            // to 1000, and max -37 gives -10. A bound of 0 yields 0, because signum is 0.
            double lowerExp = Math.log10(Math.abs(originalMin.doubleValue()));
            double lower = Math.signum(originalMin.doubleValue()) * Math.pow(10.0, originalMin.doubleValue() < 0 ? Math.ceil(lowerExp) : Math.floor(lowerExp));
            minSpinner.setValue(lower);

            double upperExp = Math.log10(Math.abs(originalMax.doubleValue()));
            double upper = Math.signum(originalMax.doubleValue()) * Math.pow(10.0, originalMax.doubleValue() < 0 ? Math.floor(upperExp) : Math.ceil(upperExp));
            maxSpinner.setValue(upper);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    class SymetricalResetAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            // Both branches centre the range on zero. For example, min -3 and max 8 give -8..8,
            // while min 2 and max 5 give -5..5, because the largest magnitude becomes the
            // half-width.
            boolean hasNegativeNumbers = originalMin.doubleValue() < 0 && originalMax.doubleValue() > 0;
            if (hasNegativeNumbers) {
                double range = Math.max(0 - originalMin.doubleValue(), originalMax.doubleValue());
                minSpinner.setValue(0 - range);
                maxSpinner.setValue(range);
            } else {
                double range = Math.max(Math.abs(originalMin.doubleValue()), Math.abs(originalMax.doubleValue()));
                minSpinner.setValue(0 - range);
                maxSpinner.setValue(range);
            }
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    class ResetAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            // Restores the bounds recorded by setColorMap, which may differ from the map's
            // interval at that time.
            minSpinner.setValue(originalMin);
            maxSpinner.setValue(originalMax);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    private ColorMapListener colorMapListener = new PredefinedColorMapEditorColorMapListener();

    public ColormapView getColormapView() {
        return colormapView;
    }
}
