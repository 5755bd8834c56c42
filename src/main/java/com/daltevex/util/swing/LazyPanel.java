/*
 * Shows a progress panel and, on the first paint while there is no content, runs the lazy
 * component's load off the event thread, then swaps in the component it creates. The loadStarted
 * flag is never reset, so the load starts once however often paint is called.
 */
package com.daltevex.util.swing;

import com.daltevex.util.swing.waitwithstyle.PerformanceInfiniteProgressPanel;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public class LazyPanel extends JPanel {

    LayzyComponent lazyComponent;
    JComponent content;
    PerformanceInfiniteProgressPanel loadingPanel;
    private boolean loadStarted;

    public LazyPanel() {

    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        // only load when there is no content
        if (!loadStarted && content == null) {
            loadStarted = true;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    loadingPanel.start();
                }
            });

            // The explicit import makes this javax.swing.SwingWorker, not the same-named class in
            // this package; nothing runs until execute.
            SwingWorker sw = new SwingWorker() {
                protected Object doInBackground() {
                    // call of lengthy operation
                    lazyComponent.load();
                    return null;
                }

                protected void done() {
                    // Content is created and added only after the background work finishes; the
                    // progress panel is stopped and removed first, and revalidate lays out the new
                    // child.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            content = lazyComponent.createComponent();
                            loadingPanel.stop();
                            remove(loadingPanel);
                            add(content);
                            revalidate();
                        }
                    });
                }
            };

            sw.execute();
        }
    }

    public interface LayzyComponent {

        void load();

        JComponent createComponent();

    }

}
