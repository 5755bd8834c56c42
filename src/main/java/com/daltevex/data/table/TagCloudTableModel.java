/*
 * Counts the words of an RTF, HTML or plain-text stream and exposes one row per distinct word,
 * together with its count and its length. The file filter only selects how the text is extracted:
 * the RTF and HTML branches load a Swing document and take its text, and any other input is read
 * line by line. Each branch splits on whitespace and hands the tokens to addTag, which normalizes
 * them and fills the tags list and the frequencies map. The list is sorted once at the end, and
 * getValueAt indexes it by row.
 */
package com.daltevex.data.table;

import javax.swing.table.AbstractTableModel;
import com.daltevex.util.file.filter.HtmlFileFilter;
import com.daltevex.util.file.filter.RtfFileFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.filechooser.FileFilter;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

public class TagCloudTableModel extends AbstractTableModel {

    /**
     * Distinct normalized words, sorted in natural String order after construction, one per row.
     */
    private final List tags = new ArrayList();
    /**
     * Maps each word to its occurrence count as an Integer; every key also appears once in tags.
     */
    private final java.util.Map frequencies = new java.util.HashMap();

    public TagCloudTableModel(InputStream inputStream, FileFilter fileFilter) {

        // Extract rtf
        if (fileFilter instanceof RtfFileFilter) {
            DefaultStyledDocument defaultStyledDocument = new DefaultStyledDocument();
            RTFEditorKit rtfEditorKit = new RTFEditorKit();
            try {
                rtfEditorKit.read(inputStream, defaultStyledDocument, defaultStyledDocument.getStartPosition().getOffset());

                String text = defaultStyledDocument.getText(defaultStyledDocument.getStartPosition().getOffset(), defaultStyledDocument.getLength());
                StrTokenizer tokenizer = new StrTokenizer(text, StrMatcher.splitMatcher());
                while (tokenizer.hasNext()) {
                    addTag(tokenizer.nextToken());
                }
            } catch (Exception e) {
                // A parse error is printed, and the table keeps the words added before the
                // failure.
                e.printStackTrace();
            }
        } else if (fileFilter instanceof HtmlFileFilter) {
            // Extract html
            HTMLDocument htmlDocument = new HTMLDocument();
            // Without this property the HTML kit throws ChangedCharSetException when the page
            // declares a charset, and no text would be read.
            htmlDocument.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
            HTMLEditorKit htmlEditorKit = new HTMLEditorKit();
            try {
                htmlEditorKit.read(inputStream, htmlDocument, htmlDocument.getStartPosition().getOffset());

                String text = htmlDocument.getText(htmlDocument.getStartPosition().getOffset(), htmlDocument.getLength());
                StrTokenizer tokenizer = new StrTokenizer(text, StrMatcher.splitMatcher());
                while (tokenizer.hasNext()) {
                    addTag(tokenizer.nextToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Uses the platform default charset. Closing the reader below also closes the caller's
            // stream, which the RTF and HTML branches leave open.
            final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    StrTokenizer tokenizer = new StrTokenizer(line, StrMatcher.splitMatcher());
                    while (tokenizer.hasNext()) {
                        addTag(tokenizer.nextToken());
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            } finally {
                try {
                    reader.close();
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
            }
        }

        // Sorting runs after every addTag call, because row numbers are positions in this list.
        Collections.sort(tags);
    }

    private void addTag(String token) {
        // Only the listed punctuation is stripped, and only from both ends: "(Hello!)" becomes
        // hello, while don't keeps its apostrophe. A token made only of these characters strips to
        // empty and is skipped.
        String text = StringUtils.lowerCase(StringUtils.strip(token, "_,;!?.:()[]{}|\"'"));
        if (!StringUtils.isBlank(text)) {
            if (frequencies.containsKey(text)) {
                frequencies.put(text, ((Integer) frequencies.get(text)).intValue() + 1);
            } else {
                tags.add(text);
                frequencies.put(text, 1);
            }
        }
    }

    public int getRowCount() {
        return tags.size();
    }

    public int getColumnCount() {
        return 3;
    }

    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "Tag";
            case 1:
                return "Frequency";
            case 2:
                return "Length";
        }
        // Indexes outside 0 to 2 return null here and in the two methods below.
        return null;
    }

    public Class getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return String.class;
            case 1:
                return Integer.class;
            case 2:
                return Integer.class;
        }
        return null;
    }


    public Object getValueAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return tags.get(rowIndex);
            case 1:
                return frequencies.get(tags.get(rowIndex));
            case 2:
                // This is the length of the normalized word, not of the original token.
                return ((String) tags.get(rowIndex)).length();
        }
        return null;
    }
}
