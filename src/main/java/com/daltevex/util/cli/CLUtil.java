package com.daltevex.util.cli;

import com.daltevex.application.ApplicationModel;

import org.apache.avalon.excalibur.cli.CLOptionDescriptor;

public class CLUtil {

    /**
     * Prints the name and version of the application and the command line options to the standard output.
     */
    public static void printUsage(ApplicationModel application, CLOptionDescriptor[] options) {
        String lineSeparator = System.getProperty("line.separator");
        StringBuffer buffer = new StringBuffer();
        buffer.append(application.getName()).append(" v. ").append(application.getVersion()).append(lineSeparator);
        buffer.append("Usage: ").append(application.getName()).append(" [options] [file]").append(lineSeparator);
        buffer.append("Options:").append(lineSeparator);
        buffer.append(org.apache.avalon.excalibur.cli.CLUtil.describeOptions(options));
        System.out.println(buffer.toString());
    }
}
