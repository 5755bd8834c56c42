/*
 * Writes twenty small name tables, a male and a female file for each decade from the 1900s to the
 * 1990s. It then runs SSA2TXT's main in a separate JVM with the temporary folder as working
 * directory and checks the joined output. Each input has a header row and a row of type names, and
 * only the 1990s files hold a data row, both for the name Alex.
 */
package com.daltevex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SSA2TXTTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The file name for the decade "1990s" and gender "male" is SSA-1990s-male.txt.
     */
    private void write(String decade, String gender, String rows) throws Exception {
        Files.write(new File(folder.getRoot(), "SSA-" + decade + "-" + gender + ".txt").toPath(),
                ("Rank\tName\tNumber\nInteger\tString\tInteger\n" + rows).getBytes(StandardCharsets.UTF_8));
    }

    /** The main reads its 20 files from the working folder, so it runs in its own process there. */
    @Test
    public void joinsMaleAndFemaleCountsPerDecade() throws Exception {
        // Ten decades, 1900 to 1990 in steps of 10, times two genders gives the 20 files.
        for (int year = 1900; year <= 1990; year += 10) {
            write(year + "s", "male", year == 1990 ? "2\tAlex\t30\n" : "");
            write(year + "s", "female", year == 1990 ? "3\tAlex\t20\n" : "");
        }
        // The child JVM uses the running Java installation and class path, and inheritIO sends its
        // output to the test log.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), SSA2TXT.class.getName(), "names.txt")
                .directory(folder.getRoot()).inheritIO().start();
        assertEquals(0, process.waitFor());

        List<String> lines = Files.readAllLines(new File(folder.getRoot(), "names.txt").toPath());
        // Alex has 30 male and 20 female in the 1990s, so the sum column is 50, with male rank 2
        // and female rank 3.
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).startsWith("\"Name\"\t\"Number 1990s\"\t\"Number male 1990s\"\t\"Number female 1990s\"\t\"Rank male 1990s\""));
        // Name, then per decade: sum, male, female, rank male, rank female
        assertTrue(lines.get(2), lines.get(2).startsWith("Alex\t50\t30\t20\t2\t3\t0\tNaN\t"));
    }
}
