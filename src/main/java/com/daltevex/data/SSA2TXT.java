/*
 * Merges twenty per-decade name files, one male and one female per decade, into one table keyed by
 * name, and writes it tab-separated to the given output file. The constructor builds a header of a
 * Name column plus five Integer columns per decade. It then reads each input file and places each
 * name's number and rank into the male or female column of that decade. Finally it fills each
 * decade's total column with the sum of the two. main takes the output path as its only argument.
 */
package com.daltevex.data;

import com.daltevex.util.logging.Logging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

/**
 * Computes Social Security Baby data.
 */
public class SSA2TXT {

    public SSA2TXT(String outputFile) {

        DataModel[] models = new DataModel[fileNames.length];
        // One Name column plus five per decade: with 20 files that is 1 + 10 * 5 = 51 columns.
        Class[] classes = new Class[1 + fileNames.length / 2 * 5];
        String[] names = new String[1 + fileNames.length / 2 * 5];

        classes[0] = String.class;
        names[0] = "Name";
        for (int i = 0; i < fileNames.length / 2; ++i) {
            classes[i * 5 + 1] = Integer.class;
            classes[i * 5 + 2] = Integer.class;
            classes[i * 5 + 3] = Integer.class;
            classes[i * 5 + 4] = Integer.class;
            classes[i * 5 + 5] = Integer.class;
            // substring(4, 9) takes the decade label from the male file name, for example "1990s"
            // from "SSA-1990s-male.txt".
            names[i * 5 + 1] = "Number " + fileNames[i * 2].substring(4, 9);
            names[i * 5 + 2] = "Number male " + fileNames[i * 2].substring(4, 9);
            names[i * 5 + 3] = "Number female " + fileNames[i * 2].substring(4, 9);
            names[i * 5 + 4] = "Rank male " + fileNames[i * 2].substring(4, 9);
            names[i * 5 + 5] = "Rank female " + fileNames[i * 2].substring(4, 9);
        }
        SimpleMutableDataModel dataModel = new SimpleMutableDataModel(names, classes);

        for (int i = 0; i < fileNames.length; ++i) {
            BufferedReader reader = null;
            try {
                FileInputStream fin = new FileInputStream(fileNames[i]);
                reader = new BufferedReader(new InputStreamReader(fin));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + fileNames[i], e);
            }

            models[i] = new SimpleDataModel(reader);
            int nameIndex = models[i].findColumn("Name");
            int rankIndex = models[i].findColumn("Rank");
            int numberIndex = models[i].findColumn("Number");

            int off = 0;
            // Characters 10 to 13 read "male" for male files and "fema" for female ones, so female
            // data goes one column to the right. For example, file 3 (1980s female) writes its
            // numbers to column 3 / 2 * 5 + 2 + 1 = 8, which is "Number female 1980s".
            if (!fileNames[i].substring(10, 14).equals("male")) {
                off = 1;
            }

            for (int j = 0; j < models[i].getRowCount(); ++j) {
                if (models[i].hasValue(j, nameIndex)) {
                    String name = (String) models[i].getValueAt(j, nameIndex);
                    Integer rank = (Integer) models[i].getValueAt(j, rankIndex);
                    Integer number = (Integer) models[i].getValueAt(j, numberIndex);

                    int index = -1;
                    // Scans all rows without stopping, so the last row with this name is used. A
                    // name not yet present gets a new row, which is taken to be the last one.
                    for (int k = 0; k < dataModel.getRowCount(); ++k) {
                        if (name.equals(dataModel.getValueAt(k, 0))) {
                            index = k;
                        }
                    }
                    if (index == -1) {
                        dataModel.addRow(this);
                        index = dataModel.getRowCount() - 1;
                    }

                    dataModel.setValue(this, index, 0, name);
                    dataModel.setValue(this, index, i / 2 * 5 + 2 + off, number);
                    dataModel.setValue(this, index, i / 2 * 5 + 4 + off, rank);
                }
            }

        }

        for (int j = 0; j < dataModel.getRowCount(); ++j) {
            for (int i = 0; i < fileNames.length / 2; ++i) {
                int sum = 0;
                // The decade total is the male number plus the female number, with a missing side
                // counted as zero.
                if (dataModel.hasValue(j, i * 5 + 2)) {
                    sum += ((Integer) dataModel.getValueAt(j, i * 5 + 2)).intValue();
                }
                if (dataModel.hasValue(j, i * 5 + 3)) {
                    sum += ((Integer) dataModel.getValueAt(j, i * 5 + 3)).intValue();
                }
                dataModel.setValue(this, j, i * 5 + 1, new Integer(sum));
            }
        }

        try {
            DataHelper.write(dataModel, new BufferedWriter(new FileWriter(outputFile)));
        } catch (Exception e) {
            // A write failure is logged rather than thrown, so main still exits with status 0.
            Logging.getInstance().handleException(e);
        }


    }

    public static void main(String[] args) {
        try {
            new SSA2TXT(args[0]);
            System.exit(0);
        } catch (Exception e) {
            // Reached when no argument is given, because args[0] then throws, or when an input
            // file cannot be opened.
            System.err.println("Usage: SSA2TXT output.txt");
            Logging.getInstance().handleException(e);
        }
    }

    private static String[] fileNames = new String[]{
            "SSA-1990s-male.txt",
            "SSA-1990s-female.txt",
            "SSA-1980s-male.txt",
            "SSA-1980s-female.txt",
            "SSA-1970s-male.txt",
            "SSA-1970s-female.txt",
            "SSA-1960s-male.txt",
            "SSA-1960s-female.txt",
            "SSA-1950s-male.txt",
            "SSA-1950s-female.txt",
            "SSA-1940s-male.txt",
            "SSA-1940s-female.txt",
            "SSA-1930s-male.txt",
            "SSA-1930s-female.txt",
            "SSA-1920s-male.txt",
            "SSA-1920s-female.txt",
            "SSA-1910s-male.txt",
            "SSA-1910s-female.txt",
            "SSA-1900s-male.txt",
            "SSA-1900s-female.txt"
    };

}
