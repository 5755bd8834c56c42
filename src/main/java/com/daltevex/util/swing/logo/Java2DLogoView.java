/*
 * Draws a fixed two-colour vector logo that scales with the component. On the first paint,
 * buildLogo traces each glyph in a fixed design space with a small drawing vocabulary of absolute
 * and relative lines, cubic curves and smooth curves. It appends Color/Shape pairs to fills, while
 * setCurrentX grows maxX and maxY. drawLogo then scales that extent uniformly into the insets and
 * aligns it. Colours come from an optional PropertiesModel and are reloaded on its change events,
 * and an optional RenderingHintsModel triggers repaints through a listener. The shapes are cached
 * with their colours, so a change of the colours drops the cache and the next paint rebuilds it.
 */
package com.daltevex.util.swing.logo;

import com.daltevex.color.ColorModel;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.java2d.RenderingHintsListener;
import com.daltevex.util.java2d.RenderingHintsModel;
import com.daltevex.util.java2d.RepaintRenderingHintsListener;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class Java2DLogoView extends JComponent implements SwingConstants {

    /**
     * These start at the lowest double so the first recorded point always becomes the extent.
     * drawLogo divides by them, so buildLogo must have set them before any drawing.
     */
    private double maxX = -Double.MAX_VALUE;
    private double maxY = -Double.MAX_VALUE;
    /**
     * The current point in design coordinates; relative moves are offsets from it.
     */
    private double currentX = 0;
    private double currentY = 0;
    /**
     * Float copy of the current point, because GeneralPath takes floats. Horizontal and vertical
     * lines reuse the unchanged axis from here.
     */
    private float pathX = 0;
    private float pathY = 0;
    /**
     * Second control point of the last curve, which curveToSmooth mirrors.
     */
    private double controlX = 0;
    private double controlY = 0;
    private GeneralPath path;
    /**
     * Colour that finishShape pairs with the next completed shape.
     */
    private Color fillColor = Color.black;
    private boolean filled = false;
    private Color backgroundColor;
    private Color macroColor = new Color(100,100,100);
    private Color focusColor = new Color(225,225,225);
    private RenderingHintsModel renderingHints;
    private final boolean opaque = true;
    // Alternating entries: a Color followed by the Shape filled with it
    private List fills;
    private final RenderingHintsListener repaintListener;
    /**
     * By default the logo sits at the right edge and is centred vertically.
     */
    private int verticalAlign = CENTER;
    private int horizontalAlign = RIGHT;

    /**
     * Delegates to the two-model constructor with neither model, so only the default colours and
     * the forced hints apply.
     */
    public Java2DLogoView() {
        this(null, null);
    }

    public Java2DLogoView(final Action action, RenderingHintsModel renderingHints, PropertiesModel p) {
        this(renderingHints, p);
        bindAction(action);
    }

    /**
     * Each call adds another listener. The action must be non-null, and the event it receives has
     * the anonymous adapter as its source, not this view.
     */
    public void bindAction(final Action action) {
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                action.actionPerformed(new ActionEvent(this, 0, ""));
            }
        });
    }

    public Java2DLogoView(RenderingHintsModel renderingHints, final PropertiesModel p) {
        // Created even when no model is given, because the field is final.
        repaintListener = new RepaintRenderingHintsListener(this, 500L);
        this.renderingHints = renderingHints;
        if (renderingHints != null) {
            renderingHints.addListener(repaintListener);
        }
        if (p != null) {
            // Colours are loaded before the listener is registered, so the first paint already
            // uses them.
            loadColors(p);
            p.addPropertiesListener(new PropertiesListener() {
                public void propertiesChanged(PropertiesEvent propertiesEvent) {
                    loadColors(p);
                    fills = null;
                    repaint();
                }
            });
        }
    }

    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // The model's hints replace the graphics' hints first; the two lines below then force
        // antialiasing and quality whatever the model says.
        if (renderingHints != null) {
            g2.setRenderingHints(renderingHints.getHints());
        }

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

        // Building waits for the first paint so it can read the background and the loaded colours.
        // It also sets maxX and maxY, which drawLogo needs.
        if (fills == null) {
            buildLogo();
        }
        drawLogo(g2);
    }

    private void drawLogo(Graphics2D g2) {
        Insets insets = getInsets();
        int x0 = insets.left;
        int y0 = insets.top;
        int availableWidth = getWidth() - insets.left - insets.right;
        int availableHeight = getHeight() - insets.top - insets.bottom;

        // A uniform scale keeps the aspect ratio. For extents 460 by 90 in a 230 by 90 area, scale
        // is min(0.5, 1.0) = 0.5, giving a 230 by 45 logo. RIGHT alignment gives x = 0 + 230 - 230
        // = 0, and centring gives y = (90 - 45) / 2 = 22.
        double scale = Math.min((double) availableWidth / maxX, (double) availableHeight / maxY);
        int width = (int) Math.round(maxX * scale);
        int height = (int) Math.round(maxY * scale);

        // Centred by default; LEFT/RIGHT and TOP/BOTTOM replace the centred offset, and any other
        // value keeps it.
        int x = x0 + (availableWidth - width) / 2;
        if (horizontalAlign == LEFT) {
            x = x0;
        } else if (horizontalAlign == RIGHT) {
            x = x0 + availableWidth - width;
        }
        int y = y0 + (availableHeight - height) / 2;
        if (verticalAlign == TOP) {
            y = y0;
        } else if (verticalAlign == BOTTOM) {
            y = y0 + availableHeight - height;
        }

        // Translating before scaling keeps the offset in device pixels and the shapes in design
        // units.
        AffineTransform savedTransform = g2.getTransform();
        g2.translate(x, y);
        g2.scale(scale, scale);

        if (fills != null) {
            Iterator i = fills.iterator();
            // Reads two entries per step, so fills must hold strict Color-then-Shape pairs.
            while (i.hasNext()) {
                Color fillColor = (Color) i.next();
                Shape shape = (Shape) i.next();
                g2.setColor(fillColor);
                g2.fill(shape);
            }
        }
        g2.setTransform(savedTransform);
    }

    private void buildLogo() {

        // A fresh list on each build; paintComponent treats a non-null list as the sign that the
        // logo is built.
        fills = new LinkedList();

        backgroundColor = getBackground();
        filled = true;


        // The first group of glyphs is drawn in focusColor.
        fillColor = focusColor;

        // An outline traced with axis-aligned lines and relative curves; finishShape closes it
        // back to this start point.
        moveTo(132.628, 37.1);
        lineToRelX(-9.84);
        lineToY(23.9);
        lineToRelX(9.84);
        curveToRel(0, -17.88, 6.24, -23.4, 23.64, -23.4);
        curveToRel(3.24, 0, 6.6, 0.24, 9.84, 0.360);
        lineToRelY(14.4);
        curveToRel(-1.92, -0.24, -3.72, -0.360, -5.52, -0.360);
        curveToRel(-4.68, 0, -7.56, 0.6, -7.56, 6.24);
        lineToRelY(2.76);
        lineToRelX(12.24);
        lineToRelY(13.2);
        lineToRelX(-12.24);
        lineToRelY(49.081);
        lineToRelX(-20.4);
        lineToY(37.1);
        finishShape();

        fillColor = focusColor;

        // Outer contour of a ring. It is closed by hand rather than through finishShape, so it is
        // not stored as a fill on its own.
        moveTo(166.585, 55.101);
        curveToRel(0, 18.72, 13.44, 32.88, 32.76, 32.88);
        curveToRel(19.32, 0, 32.88, -14.16, 32.88, -32.88);
        curveToRel(0, -18.72, -13.56, -33, -32.88, -33);
        curveToRel(-19.32, 0, -32.76, 14.28, -32.76, 33);
        path.closePath();

        // The Area must be taken now, because the next moveTo replaces path.
        Area ring = new Area(path);

        moveTo(186.985, 55.101);
        curveToRel(0, -7.92, 2.880, -17.4, 12.36, -17.4);
        curveToRel(9.48, 0, 12.48, 9.48, 12.48, 17.4);
        curveToRel(0, 7.92, -3.0, 17.280, -12.48, 17.280);
        curveToRel(-9.48, 0, -12.36, -9.360, -12.36, -17.280);
        path.closePath();

        // Subtracting the inner contour leaves the hole, and only the resulting ring is stored.
        ring.subtract(new Area(path));

        fills.add(fillColor);
        fills.add(ring);


        moveTo(281.464, 46.7);
        curveToRel(-0.12, -5.28, -4.8, -9, -9.96, -9);
        curveToRel(-11.4, 0, -13.2, 9.72, -13.2, 18.360);
        curveToRel(0, 8.04, 3.480, 16.32, 12.12, 16.32);
        curveToRel(7.08, 0, 10.68, -4.08, 11.641, -10.681);
        lineToRelX(19.8);
        curveToRel(-1.8, 16.681, -14.761, 26.28, -31.320, 26.28);
        curveToRel(-18.72, 0, -32.64, -12.84, -32.64, -31.92);
        curveToRel(0, -19.8, 12.6, -33.96, 32.64, -33.96);
        curveToRel(15.48, 0, 29.28, 8.16, 30.72, 24.6);
        lineToRelX(-19.8);
        finishShape();

        moveTo(372.782, 86.181);
        lineToRelX(-19.8);
        lineToY(77.660);
        lineToRelX(-0.24);
        curveToRel(-3.84, 6.36, -11.76, 10.32, -18.96, 10.32);
        curveToRel(-17.88, 0, -23.04, -10.32, -23.04, -26.64);
        lineToY(23.9);
        lineToRelX(20.400);
        lineToRelY(36.12);
        curveToRel(0, 8.28, 3.6, 11.16, 10.080, 11.16);
        curveToRel(4.439, 0, 11.16, -2.88, 11.16, -13.920);
        lineToY(23.9);
        lineToRelX(20.399);
        lineToRelY(62.28);
        finishShape();

        moveTo(401.101, 65.66);
        curveToRel(0,3.12,1.32,5.4,3.36,6.96);
        curveToRel(1.92,1.44,4.68,2.16,7.561,2.16);
        curveToRel(3.96,0,9.6,-1.68,9.6,-6.6);
        curveToRel(0,-4.8,-6.36,-5.76,-9.96,-6.601);
        curveToRel(-12.84,-3.239,-28.92,-3.6,-28.92,-20.4);
        curveToRel(0,-15,16.2,-19.08,28.439,-19.08);
        curveToRel(13.681,0,27.961,3.96,28.681,20.16);
        lineToRelX(-18.84);
        curveToRel(0,-2.64,-0.96,-4.32,-2.641,-5.4);
        curveToRel(-1.68,-1.08,-3.96,-1.56,-6.479,-1.56);
        curveToRel(-3.36,0,-8.761,0.36,-8.761,4.68);
        curveToRel(0,5.88,13.681,6.96,23.041,9);
        curveToRel(12.6,2.52,15.84,11.64,15.84,16.8);
        curveToRel(0,16.681,-15.84,22.2,-29.881,22.2);
        curveToRel(-14.76,0,-29.88,-4.92,-30.479,-22.32);
        lineToRelX(19.439);
        finishShape();


        filled = true;
        // The remaining glyphs use macroColor.
        fillColor = macroColor;


        // Leftmost point of the design. drawLogo scales from the origin, so the logo's left edge
        // lies at x = 0.
        moveTo(0, 36.482);
        lineToRelX(11.88);
        lineToRelY(5.112);
        lineToRelX(0.144);
        curveToRel(2.232, -3.744, 6.192, -6.192, 10.728, -6.192);
        curveToRel(4.68, 0, 8.856, 1.512, 10.872, 6.048);
        curveToRel(2.952, -3.96, 6.625, -6.048, 11.665, -6.048);
        curveToRel(11.880, 0, 13.176, 9, 13.176, 16.128);
        lineToRelY(22.32);
        lineToRelX(-12.24);
        lineToY(51.890);
        curveToRel(0, -4.032, -1.944, -6.408, -5.112, -6.408);
        curveToRel(-5.256, 0, -5.760, 4.032, -5.760, 10.080);
        lineToY(73.850);
        lineToRelX(-12.24);
        lineToY(52.610);
        curveToRel(0, -4.392, -1.296, -7.128, -4.608, -7.128);
        curveToRel(-4.392, 0, -6.264, 2.520, -6.264, 10.152);
        lineToY(73.850);
        lineToX(0);
        lineToY(36.482);
        finishShape();

        // Outer contour of a glyph with a counter, turned into an Area difference with the next
        // path in the same way as the rings.
        moveTo(77.616, 48.002);
        curveToRel(0.576,-3.168,2.736,-4.68,6.12,-4.68);
        curveToRel(2.52,0,5.904,1.08,5.904,3.888);
        curveToRel(0,2.304,-1.152,3.024,-3.24,3.456);
        curveToRel(-8.496,1.728,-21.744,0.792,-21.744,12.96);
        curveToRel(0,7.704,5.616,11.304,12.744,11.304);
        curveToRel(4.464,0,9.144,-1.296,12.312,-4.608);
        curveToRel(0.144,1.225,0.288,2.376,0.72,3.528);
        lineToRelX(12.312);
        curveToRel(-1.44,-2.952,-1.44,-6.408,-1.44,-9.576);
        lineToY(47.930);
        curveToRel(0,-10.584,-8.568,-12.528,-17.424,-12.528);
        curveToRel(-4.248,0,-8.568,0.720,-11.880,2.592);
        curveToRel(-3.312,1.944,-5.616,5.112,-5.832,10.008);
        lineToRelX(11.448);
        path.closePath();

        Area area = new Area(path);

        moveTo(76.896, 63.122);
        curveToRel(0,-2.951,2.304,-4.104,5.040,-4.752);
        curveToRel(2.664,-0.720,5.832,-0.936,7.560,-2.016);
        curveToRel(0.288,7.704,-1.656,11.016,-7.488,11.016);
        curveToRel(-2.736,0,-5.112,-1.224,-5.112,-4.248);
        path.closePath();

        area.subtract(new Area(path));

        fills.add(fillColor);
        fills.add(area);

        fillColor = macroColor;

        moveTo(133.703, 50.162);
        curveToRel(-0.072,-3.168,-2.880,-5.400,-5.976,-5.400);
        curveToRel(-6.840,0,-7.920,5.832,-7.920,11.016);
        curveToRel(0,4.824,2.088,9.792,7.272,9.792);
        curveToRel(4.248,0,6.408,-2.448,6.984,-6.408);
        lineToRelX(11.880);
        curveToRel(-1.080,10.009,-8.856,15.769,-18.792,15.769);
        curveToRel(-11.232,0,-19.584,-7.704,-19.584,-19.152);
        curveToRel(0,-11.880,7.560,-20.376,19.584,-20.376);
        curveToRel(9.288,0,17.568,4.896,18.432,14.760);
        lineToRelX(-11.880);
        finishShape();

        moveTo(152.494, 36.482);
        lineToRelX(11.88);
        lineToRelY(6.552);
        lineToRelX(0.144);
        curveToRel(1.800, -4.752, 5.976, -7.272, 11.232, -7.272);
        curveToRel(0.936, 0, 1.944, 0.072, 2.880, 0.288);
        lineToRelY(11.160);
        curveToRel(-1.584, -0.432, -3.024, -0.720, -4.680, -0.720);
        curveToRel(-6.048, 0, -9.216, 4.176, -9.216, 8.856);
        lineToY(73.850);
        lineToRelX(-12.240);
        lineToY(36.482);
        finishShape();

        moveTo(179.650, 55.202);
        curveToRel(0,11.232,8.064,19.729,19.656,19.729);
        curveToRel(11.592,0,19.729,-8.496,19.729,-19.729);
        curveToRel(0,-11.232,-8.136,-19.8,-19.729,-19.8);
        curveToRel(-11.592,0,-19.656,8.568,-19.656,19.8);
        path.closePath();

        ring = new Area(path);

        moveTo(191.890, 55.202);
        curveToRel(0, -4.752, 1.728, -10.440, 7.416, -10.440);
        curveToRel(5.688, 0, 7.488, 5.688, 7.488, 10.440);
        // Smooth curve whose first control point mirrors the previous one about the current point.
        // The previous control (206.794, 50.45) and current point (206.794, 55.202) give (206.794,
        // 59.954).
        curveToSmoothRel(-1.8, 10.368, -7.488, 10.368);
        curveToRel(-5.688, 0, -7.416, -5.616, -7.416, -10.368);
        path.closePath();

        ring.subtract(new Area(path));

        fills.add(fillColor);
        fills.add(ring);


        fillColor = macroColor;
    }

    /**
     * Starts a new GeneralPath instead of resetting the old one, so shapes already stored in fills
     * or wrapped in an Area stay untouched.
     */
    private void moveTo(double x, double y) {
        setCurrentX(x);
        setCurrentY(y);
        // Even-odd winding is requested. If the field is missing at run time, the default
        // constructor's non-zero winding is used instead.
        try {
            path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        } catch (NoSuchFieldError noSuchFieldError) {
            path = new GeneralPath();
        }
        path.moveTo(pathX, pathY);
    }

    /**
     * Stores the path object itself, which stays valid only because moveTo never reuses a path.
     */
    private void finishShape() {
        path.closePath();
        fills.add(fillColor);
        fills.add(path);
    }

    private void lineToX(double x) {
        path.lineTo(toPathX(x), pathY);
        setCurrentX(x);
    }

    /**
     * Relative moves add to the double currentX rather than the float pathX, so float rounding
     * does not build up along a chain of moves.
     */
    private void lineToRelX(double dx) {
        path.lineTo(toPathX(currentX + dx), pathY);
        setCurrentX(currentX + dx);
    }

    private void lineToY(double y) {
        path.lineTo(pathX, toPathY(y));
        setCurrentY(y);
    }

    private void lineToRelY(double dy) {
        path.lineTo(pathX, toPathY(currentY + dy));
        setCurrentY(currentY + dy);
    }

    /**
     * Records the second control point so that a following curveToSmooth can mirror it.
     */
    private void curveTo(double x1, double y1, double x2, double y2, double x, double y) {
        path.curveTo(toPathX(x1), toPathY(y1), toPathX(x2), toPathY(y2), toPathX(x), toPathY(y));
        setCurrentX(x);
        setCurrentY(y);
        controlX = x2;
        controlY = y2;
    }

    /**
     * All three points are offsets from the point where the curve starts, not from one another.
     */
    private void curveToRel(double dx1, double dy1, double dx2, double dy2, double dx, double dy) {
        double x0 = currentX;
        double y0 = currentY;
        curveTo(x0 + dx1, y0 + dy1, x0 + dx2, y0 + dy2, x0 + dx, y0 + dy);
    }

    // First control point is the previous second control point mirrored about the current point
    private void curveToSmooth(double x2, double y2, double x, double y) {
        curveTo(2 * currentX - controlX, 2 * currentY - controlY, x2, y2, x, y);
    }

    private void curveToSmoothRel(double dx2, double dy2, double dx, double dy) {
        double x0 = currentX;
        double y0 = currentY;
        curveToSmooth(x0 + dx2, y0 + dy2, x0 + dx, y0 + dy);
    }

    /**
     * Design and path coordinates are the same; only the precision drops to float.
     */
    private float toPathX(double x) {
        return (float) x;
    }

    private float toPathY(double y) {
        return (float) y;
    }

    /**
     * Extents grow only from points that pass through here. maxY is read from currentY as it
     * stands when X changes, and setCurrentY updates no extent.
     */
    private void setCurrentX(double currentX) {
        this.currentX = currentX;
        pathX = toPathX(this.currentX);
        if (this.currentX > maxX) {
            maxX = this.currentX;
        }
        if (currentY > maxY) {
            maxY = currentY;
        }
    }

    private void setCurrentY(double currentY) {
        this.currentY = currentY;
        pathY = toPathY(this.currentY);
    }

    /**
     * A 'logo.' key holding a Color takes precedence. Otherwise a key qualified by the runtime
     * class name is read as a ColorModel, so subclasses look under their own name. If neither key
     * exists, the current colour stays.
     */
    private void loadColors(PropertiesModel p) {
        backgroundColor = getBackground();
        if (p.hasProperty("logo.macroColor")) {
            macroColor = (Color) p.getProperty("logo.macroColor");
        } else if (p.hasProperty(getClass().getName() + "." + "macroColor")) {
            macroColor = ((ColorModel) p.getProperty(getClass(), "macroColor")).getColor();
        }
        if (p.hasProperty("logo.focusColor")) {
            focusColor = (Color) p.getProperty("logo.focusColor");
        } else if (p.hasProperty(getClass().getName() + "." + "focusColor")) {
            focusColor = ((ColorModel) p.getProperty(getClass(), "focusColor")).getColor();
        }
    }
}
