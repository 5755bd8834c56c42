/*
 * Action that opens a URL outside the program. It tries the choices in a fixed order and uses the
 * first that applies: a JNLP BasicService if one can be looked up, then an OS-specific command
 * picked from the lowercased os.name read once at class load. The macOS, XDG/Linux and Windows
 * paths each launch an external process. Any Throwable from the chosen path is passed to
 * reportError, so actionPerformed itself never throws.
 */
package com.daltevex.util.help;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.AbstractAction;

/**
 * An action to open an URL in a browser.
 *
 */
public class OpenBrowserAction extends AbstractAction {

    /**
     * Read on each actionPerformed, so setUrl changes the target of later clicks.
     */
    private URL url;


    public OpenBrowserAction(URL url) {
        super();
        setUrl(url);
    }

    public void setUrl(URL url) {
        this.url = url;
    }


    /**
     * Evaluated once when the class loads; every instance shares these flags.
     */
    private static final String osName = System.getProperty("os.name").toLowerCase();
    private static final boolean isLinux = osName.startsWith("linux");
    private static final boolean isMacOs = osName.startsWith("mac os x");
    /**
     * Checked before isWindows in actionPerformed, because "windows 95" also starts with "windows"
     * and would otherwise take the cmd path.
     */
    private static final boolean isWindows95 = osName.equals("windows 95");
    private static final boolean isWindows = osName.startsWith("windows");


    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        try {
            // Order matters: only the first matching branch runs, and a failure inside it goes
            // straight to reportError without trying the next one.
            if (isNativeOpenSupported()) {
                unsupportedOpen(url);
            } else if (isJnlpAvailable()) {
                showDocumentWithJnlp(url);
            } else if (isMacOs) {
                openWithFileManager(url);
            } else if (isLinux) {
                openWithXdg(url);
            } else if (isWindows95) {
                openWithCommandCom(url);
            } else if (isWindows) {
                openWithCmd(url);
            } else {
                openWithOpen(url);
            }
        } catch (Throwable e) {
            reportError(e);
        }
    }

    /**
     * Protected so subclasses can replace the default stderr message and stack trace.
     */
    protected void reportError(final Throwable e) {
        System.err.println(e.getMessage());
        e.printStackTrace(System.err);
    }


    /**
     * Calls the static com.apple.eio.FileManager.openURL(String) by reflection, so the class
     * compiles where that class is absent.
     */
    private static void openWithFileManager(URL url) throws IOException {
        try {
            final Class<?> fileManagerClass = Class.forName("com.apple.eio.FileManager");
            Method openURL = fileManagerClass.getDeclaredMethod("openURL", new Class[]{String.class});
            openURL.invoke(null, new Object[]{url.toString()});
        } catch (Throwable t) {
            // Any reflection failure, missing class included, falls back to the "open" command.
            t.printStackTrace();
            Runtime.getRuntime().exec(new String[]{"open", url.toString()});
        }

    }

    private void openWithXdg(final URL url) {
        // first try the XDG way
        try {
            // The relative path resolves against the process working directory. Only a failure to
            // start the process reaches the fallback; a non-zero exit from xdg-open does not.
            Runtime.getRuntime().exec(new String[]{"./xdg-open", url.toString()});
        } catch (Throwable t) {


            // otherwise walk through a list of known browsers and try to
            // find one to use
            final String[] browsers = {"firefox", "opera", "konqueror",
                    "epiphany", "mozilla", "netscape" };
            String browser = null;
            int count = 0;
            try {
                // Stops at the first browser for which "which" exits with 0; waitFor blocks until
                // each check finishes.
                while (count < browsers.length && browser == null) {
                    if (Runtime.getRuntime().exec(
                            new String[]{"which", browsers[ count ]}).waitFor() == 0) {
                        browser = browsers[ count ];
                    }
                    count++;
                }
                if (browser == null) {
                    throw new Exception("Could not find web browser");
                }
                // Launched without waiting for it to exit.
                Runtime.getRuntime().exec(new String[]{ browser, url.toString() });
            } catch (Throwable ex) {
                // Rethrows the original Throwable unchanged, checked ones included, to
                // actionPerformed's catch.
                throw sneakyThrow(ex);
            }
        }


    }

    private void openWithCommandCom(URL url) throws IOException {

        // On Windows 95 the URL is handed to "start" through command.com.
        Runtime.getRuntime().exec(new String [] {"command.com", "/C", "start",  url.toString()});

    }

    private void openWithCmd(URL url) throws IOException {
        // Lets the url.dll protocol handler open the URL with the registered application.
        Runtime.getRuntime().exec(new String [] {"rundll32", "url.dll,FileProtocolHandler",  url.toString()});
    }

    private void openWithOpen(URL url) throws IOException {

        Runtime.getRuntime().exec(new String [] {"open",  url.toString()});

    }

    private boolean isNativeOpenSupported() {
        // Returns false, so actionPerformed goes on to the JNLP check.
        return false;
    }

    private void unsupportedOpen(URL url) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Reports true only if ServiceManager.lookup("javax.jnlp.BasicService") returns without
     * throwing. A missing class, a missing method or a lookup failure all give false.
     */
    private boolean isJnlpAvailable() {
        try {
            final Class<?> jnlpServiceManager = Class.forName("javax.jnlp.ServiceManager");
            final Method lookup = jnlpServiceManager.getDeclaredMethod("lookup", new Class[]{String.class});
            lookup.invoke(null, new Object[]{"javax.jnlp.BasicService"});
            return true;
        } catch (Throwable t) {
            // JNLP services are not available
        }
        return false;
    }

    /**
     * Repeats the lookup from isJnlpAvailable, then calls BasicService.showDocument(URL) on the
     * result by reflection. Reflection exceptions propagate to actionPerformed.
     */
    private void showDocumentWithJnlp(URL url) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final Class<?> jnlpServiceManager = Class.forName("javax.jnlp.ServiceManager");
        final Method lookup = jnlpServiceManager.getDeclaredMethod("lookup", new Class[]{String.class});
        final Object service = lookup.invoke(null, new Object[]{"javax.jnlp.BasicService"});
        final Class<?> jnlpBasicServiceClass = Class.forName("javax.jnlp.BasicService");
        final Method showDocumentMethod = jnlpBasicServiceClass.getDeclaredMethod("showDocument", new Class[]{URL.class});
        showDocumentMethod.invoke(service, new Object[]{url});
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op at run time, so this rethrows thrown exactly. The
        // RuntimeException return type lets callers write "throw sneakyThrow(ex)" to satisfy flow
        // analysis.
        throw (T) thrown;
    }

}
