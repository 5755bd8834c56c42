/*
 * Checks FileHelper's handling of extensions by example. replaceExtension swaps an extension only
 * when it is short, and getFileExtension returns the extension in lower case, keeping gz together
 * with the part before it. The tab delimited file filter matches both files and URLs by their
 * extension.
 */
package com.daltevex.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltevex.util.file.filter.TabDelimitedFileFilter;

import java.io.File;
import java.net.URL;

import org.junit.Test;

public class FileHelperTest {

    @Test
    public void replacesOnlyShortExtensionsAsTheMainShows() {
        assertEquals(new File("test.xxx.jpg"), FileHelper.replaceExtension(new File("test.xxx.png"), "jpg"));
        // mtms, four letters long, is still treated as an extension and replaced.
        assertEquals(new File("test.jpg"), FileHelper.replaceExtension(new File("test.mtms"), "jpg"));
        // template is kept as part of the name and jpg is added after it, so the length limit lies
        // between four and eight letters.
        assertEquals(new File("test.template.jpg"), FileHelper.replaceExtension(new File("test.template"), "jpg"));
        assertEquals(new File("/Users/sample", "test.jpg"), FileHelper.replaceExtension(new File("/Users/sample", "test.png"), "jpg"));
    }

    @Test
    public void extensionIsLowerCaseAndKeepsGzTogetherWithThePartBefore() {
        assertEquals("txt", FileHelper.getFileExtension("file:/C:/temp/Test1.TXT"));
        assertEquals("txt.gz", FileHelper.getFileExtension(new File("/data/spring.TXT.gz")));
        assertEquals("gz", FileHelper.getFileExtension("spring.gz"));
        // .profile has nothing before its dot and spring. has nothing after it, so neither has an
        // extension.
        assertNull(FileHelper.getFileExtension(".profile"));
        assertNull(FileHelper.getFileExtension("spring."));
    }

    @Test
    public void filtersMatchFilesAndUrlsByExtension() throws Exception {
        TabDelimitedFileFilter filter = new TabDelimitedFileFilter();
        // The upper-case TSV in the URL's path is accepted, so the URL check ignores case as the
        // file check does.
        assertTrue(filter.acceptUrl(new URL("http://localhost/data/spring.TSV")));
        // The last extension of spring.csv.gz and a name with no dot are both refused.
        assertFalse(filter.accept(new File("spring.csv.gz")));
        assertFalse(filter.accept(new File("spring")));
    }
}
