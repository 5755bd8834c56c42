/*
 * Runs doInBackground on a new thread that starts as soon as the object is constructed, stores the
 * result under the object's lock, then queues done on the Swing event thread.
 */
package com.daltevex.util.swing;

import javax.swing.SwingUtilities;

public abstract class SwingWorker {
    private Object result;
    ThreadVar threadVar;

    public SwingWorker() {
        final Runnable doFinished =
                new Runnable() {
                    public void run() {
                        done();
                    }
                };

        Runnable doConstruct =
                new Runnable() {
                    public void run() {
                        try {
                            setResult(doInBackground());
                        } finally {
                            // The thread reference is cleared in finally, even when doInBackground
                            // throws.
                            threadVar.clear();
                        }

                        // This line is reached only after a normal return, so if doInBackground
                        // throws, done is never called.
                        SwingUtilities.invokeLater(doFinished);
                    }
                };

        Thread t = new Thread(doConstruct);
        threadVar = new ThreadVar(t);
        t.start();
    }

    final synchronized void setResult(Object x) {
        result = x;
    }

    public abstract Object doInBackground();

    public void done() {
    }

    // Helper class for storing a reference to the Thread.
    // Access to the thread is synchronized.
    static class ThreadVar {

        private Thread thread;

        ThreadVar(Thread t) {
            thread = t;
        }

        synchronized void clear() {
            thread = null;
        }

    }

}
