package com.daltevex.util.cli;

import static org.junit.Assert.assertEquals;

import com.daltevex.application.survey.visualizer.v2.SurveyVisualizer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * SurveyVisualizer's options parsed by the excalibur parser: an unknown option is reported and main ends.
 */
public class CommandLineTest {

    @Test
    public void unknownOptionEndsWithError() {
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buffer, true));
        try {
            SurveyVisualizer.main(new String[]{"-x"});
        } finally {
            System.setErr(err);
        }
        assertEquals("Error: Unknown option -x", buffer.toString().trim());
    }
}
