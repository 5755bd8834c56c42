/*
 * Reads delimited text one row at a time. The constructor skips leading lines, reads optional rows
 * of column names and an optional row of type names, and sets up one Builder per column from the
 * TypemapModel. Callers then loop hasNextRow()/nextRow() and, within a row,
 * hasNextValue()/nextValue(), which turn each token into a typed value or null. Every line becomes
 * a Tokenizer from the shared TokenizerFactory. Lines read during setup are held in
 * pendingTokenizer and peekTokenizer and handed out by nextRow() before any new line is read.
 */
package com.daltevex.data.reader;

import com.daltevex.data.header.MultilineHeaderModel;
import com.daltevex.data.typemap.DefaultTypemapModel;
import com.daltevex.data.typemap.DefaultTypemapModel$ImageBuilderFactory$ImageBuilder;
import com.daltevex.data.typemap.InvalidValueException;
import com.daltevex.data.typemap.TypemapModel;
import com.daltevex.util.logging.Logging;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Reads tabular data
 */
public class PerfectDataReader implements DataReader {

    /**
     * Column headers by index: a String, a MultilineHeaderModel when several name rows are read,
     * or "Column i" when there are no name rows.
     */
    private Object values[];

    /**
     * Class produced by each column's builder; it stays null for a column whose builder could not
     * be loaded.
     */
    private Class columnTypes[];

    /**
     * Parser per column, sized to the final column count; caller-supplied builders take precedence
     * over the ones looked up from the type row.
     */
    private TypemapModel.Builder builders[];

    private final int unsetIndex = -1;

    private int columnCount;

    /**
     * Iterates in the rows and columns: Starts with row -1 to indicate that
     * there is no current row until nextRow() was called.
     */
    private int rowIndex, columnIndex;

    private final LineNumberReader lineReader;

    /**
     * Row currently being consumed by nextValue(); it is null until the first nextRow().
     */
    private Tokenizer currentTokenizer;

    private Iterator currentIterator;

    /**
     * Data line read during setup only to learn the column count; nextRow() returns it once
     * peekTokenizer is used up.
     */
    private Tokenizer pendingTokenizer;

    /**
     * Line read while checking for a type row that turned out to be data; nextRow() returns it
     * first.
     */
    private Tokenizer peekTokenizer;

    private final TokenizerFactory tokenizerFactory;

    /**
     * Raw text of the last token, kept for the error message when parsing fails.
     */
    private String cellText;

    private final int startLine;

    /**
     * hasNextRow() returns false once the reader's line number exceeds this.
     */
    private final int endLine;

    /**
     * When non-null, hasNextRow() no longer treats a ready reader as proof of another row.
     */
    private final String endMarker;

    private boolean hasHeader;

    /**
     * When a file can have a broken value on one row, this boolean is used to
     * report the exception only on the first broken value.
     */
    private boolean invalidValueReported = false;

    /**
     * Token texts that nextValue() returns as null without calling a builder, compared exactly and
     * case-sensitively.
     */
    private HashSet nullValues = new HashSet(Arrays.asList(new String[]{"", "n.a.", "N/A", "x",  "NaN",  "---", "Infinity", "-Infinity", "NULL", "#VALUE!", "#N/A"}));

    /**
     * Handed to image builders before each parse; it stays null unless setFileLoader() is called.
     */
    private FileLoader fileLoader;

    public PerfectDataReader(final Reader source, final TokenizerFactory tokenizerFactory) {
        this(source, tokenizerFactory, true, true, "String", 0, Integer.MAX_VALUE);
    }

    public PerfectDataReader(final Reader source, final TokenizerFactory tokenizerFactory, final boolean multiHeader, final boolean hasHeader, final String defaultType) {
        this(source, tokenizerFactory, multiHeader, hasHeader, defaultType, 0, Integer.MAX_VALUE);
    }

    public PerfectDataReader(final Reader source, final TokenizerFactory tokenizerFactory, final boolean multiHeader,
                             final boolean hasHeader, final String defaultType, final int startLine, final int endLine) {

        // No end marker, a single name row and a fresh DefaultTypemapModel.
        this(source, tokenizerFactory, multiHeader, hasHeader, defaultType, startLine, endLine, null, 1, new DefaultTypemapModel());

    }

    /**
     * Any trailing builders override column types by position, with index 0 going to the first
     * column.
     */
    public PerfectDataReader(final Reader reader, final TokenizerFactory tokenizerFactory, final boolean multiLineHeader,
                             boolean hasHeader, final String defaultType, final int startLine, final int endLine, final String endMarker, final int headerLineCount,
                             final TypemapModel typemap, final TypemapModel.Builder... builders) {

        this.tokenizerFactory = tokenizerFactory;
        this.startLine = startLine;
        this.endLine = endLine;
        this.endMarker = endMarker;
        this.lineReader = new LineNumberReader(reader);

        try {
            // Skip start lines, e.g. the intro
            while (getLineNumber() < startLine) {
                if (lineReader.readLine() == null) {
                    break;
                }
            }

            final Tokenizer[] headerTokenizers = new Tokenizer[headerLineCount];
            Tokenizer columnTokenizer = null;
            Tokenizer firstHeaderTokenizer = null;
            // Reads headerLineCount rows of column names; the first one is also kept apart so that
            // trailing empty names can trim the column count later.
            if (multiLineHeader) {
                for (int i = 0; i < headerLineCount; i++) {
                    if (firstHeaderTokenizer == null) {
                        firstHeaderTokenizer = tokenizerFactory.createTokenizer(lineReader);
                        headerTokenizers[i] = firstHeaderTokenizer;
                    } else {
                        headerTokenizers[i] = tokenizerFactory.createTokenizer(lineReader);
                    }
                }
            }

            // With no declared type row, the next line counts as one only if every non-empty token
            // is a type name the typemap knows; otherwise it is kept as the first data row.
            if (!hasHeader) {
                final Tokenizer valueTokenizer = tokenizerFactory.createTokenizer(lineReader);
                boolean header = true;
                for (final String token : (Iterable<String>) valueTokenizer) {
                    if (token != null) {
                        if (typemap.findBuilder(token) == null) {
                            header = false;
                            break;
                        }
                    }
                }
                // A type row must also be exactly as wide as the first name row; a short-circuit
                // skips headerTokenizers when there are no name rows.
                if (multiLineHeader && headerTokenizers[0].getColumnCount() != valueTokenizer.getColumnCount()) {
                    header = false;
                }
                if (!header) {
                    peekTokenizer = valueTokenizer;
                } else {
                    hasHeader = true;
                    columnTokenizer = valueTokenizer;
                }
            } else {
                columnTokenizer = tokenizerFactory.createTokenizer(lineReader);
            }

            final Iterator columnIterator;
            if (columnTokenizer != null) {
                columnIterator = columnTokenizer.iterator();
            } else {
                columnIterator = null;
            }

            // Stores hasHeader after detection may have switched it to true.
            this.hasHeader = hasHeader;
            pendingTokenizer = null;

            if (multiLineHeader && hasHeader) {
                for (int i = 0; i < headerLineCount; i++) {
                    columnCount = Math.min(headerTokenizers[i].getColumnCount(), columnTokenizer.getColumnCount()); // Warning: ignores last elements of headers if more columns
                }
            } else if (multiLineHeader) {
                // Starts from Integer.MAX_VALUE so that the first Math.min takes the first name
                // row's width.
                columnCount = Integer.MAX_VALUE;
                for (int i = 0; i < headerLineCount; i++) {
                    columnCount = Math.min(headerTokenizers[i].getColumnCount(), columnCount); // Warning: ignores last elements of headers if more columns
                }
            } else if (hasHeader) {
                columnCount = columnTokenizer.getColumnCount();
            } else {
                // With neither name nor type rows, the first data line is read now only to measure
                // its width.
                pendingTokenizer = tokenizerFactory.createTokenizer(lineReader);
                columnCount = pendingTokenizer.getColumnCount();
            }

            // At the end we compute the column count from the first column header tokens (without the remaining columns that have empty values)
            if (firstHeaderTokenizer != null) {
                // Example: first name row tokens "a", "b", null, null give lastNonEmptyIndex 1 and
                // a column count of 2, whatever was computed above.
                int lastNonEmptyIndex = -1;
                int index = -1;
                for (final String token : (Iterable<String>) firstHeaderTokenizer) {
                    index++;
                    if (token != null) {
                        lastNonEmptyIndex = index;
                    }
                }
                columnCount = lastNonEmptyIndex + 1;
            }

            // Allocated only after the final count is known, since every later per-column loop
            // uses getColumnCount().
            values = new Object[getColumnCount()];
            columnTypes = new Class[getColumnCount()];

            this.builders = new TypemapModel.Builder[getColumnCount()];
            if (builders != null) {
                for (int i = 0; i < builders.length; i++) {
                    final TypemapModel.Builder builder = builders[i];
                    this.builders[i] = builder;
                }
            }

            final Iterator[] headerIterators = new Iterator[headerTokenizers.length];
            for (int i = 0; i < headerTokenizers.length; i++) {
                headerIterators[i] = headerTokenizers[i] != null ? headerTokenizers[i].iterator() : null;
            }

            for (int i = 0; i < getColumnCount(); i++) {

                if (multiLineHeader) {
                    // One name row yields plain String headers; several are combined per column
                    // into a MultilineHeaderModel.
                    if (headerLineCount == 1) {
                        final String headerName = (String) headerIterators[0].next();
                        this.values[i] = headerName;
                    } else {
                        final String[] headerNames = new String[headerLineCount];
                        for (int j = 0; j < headerLineCount; j++) {
                            headerNames[j] = (String) headerIterators[j].next();
                        }
                        this.values[i] = new MultilineHeaderModel(headerNames);
                    }
                } else {
                    this.values[i] = "Column " + i;
                }

                String columnType;
                // Type names come from the type row in column order, otherwise every column uses
                // defaultType.
                if (hasHeader) {
                    columnType = (String) columnIterator.next();
                } else {
                    columnType = defaultType;
                }

                try {
                    final TypemapModel.Builder builder;
                    // An empty type cell is read as a null token and falls back to "String".
                    if (columnType != null)
                        builder = typemap.loadBuilder(columnType);
                    else
                        builder = typemap.loadBuilder("String");

                    // A caller-supplied builder wins, so the looked-up one is used only where none
                    // was given.
                    if (this.builders[i] == null) {
                        this.builders[i] = builder;
                    }

                    this.columnTypes[i] = this.builders[i].getBuilderType();

                } catch (final Exception e) {
                    // A type that fails to load is only logged; that column keeps a null type, and
                    // reading goes on.
                    Logging.getInstance().handleException(e);
                }
            }
        } catch (final IOException e) {
            Logging.getInstance().handleException(e);
            // On an I/O failure during setup the reader is left with zero columns.
            columnCount = 0;
            values = new String[0];
            columnTypes = new Class[0];
        }
        // No current row or cell until nextRow() and nextValue() are called.
        rowIndex = -1;
        columnIndex = -1;
    }

    @Override
    public Object getValue(final int column) {
        return values[column];
    }

    @Override
    public Class getType(final int column) {
        return columnTypes[column];
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public int getRowCount() {
        // Always -1, because lines are tokenized on demand and never counted ahead.
        return -1;
    }

    @Override
    public void nextRow() {
        // Setup lines come first (peekTokenizer, then pendingTokenizer), and only after that are
        // new lines tokenized.
        try {
            if (peekTokenizer != null) {
                currentTokenizer = peekTokenizer;
                currentIterator = currentTokenizer.iterator();
                peekTokenizer = null;
            } else if (pendingTokenizer != null) {
                currentTokenizer = pendingTokenizer;
                currentIterator = currentTokenizer.iterator();
                pendingTokenizer = null;
            } else {
                currentTokenizer = tokenizerFactory.createTokenizer(lineReader);
                currentIterator = currentTokenizer.iterator();
            }
            rowIndex++;
            // Set to -1 so that the increment in nextValue() makes the first cell index 0.
            columnIndex = unsetIndex;
        } catch (final IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    @Override
    public Object nextValue() {
        columnIndex++;
        // Calling this past the end of the row lets the iterator's NoSuchElementException escape.
        cellText = (String) currentIterator.next();
        Object value = null;
        // Tokens that are null (empty fields) or listed in nullValues are returned as null without
        // parsing.
        if (cellText == null || (cellText instanceof String && nullValues.contains(cellText))) {
            value = null;
        } else {
            try {
                // Image builders receive the current file loader right before each parse.
                if (builders[columnIndex] instanceof DefaultTypemapModel$ImageBuilderFactory$ImageBuilder) {
                    DefaultTypemapModel$ImageBuilderFactory$ImageBuilder imageBuilder = (DefaultTypemapModel$ImageBuilderFactory$ImageBuilder) builders[columnIndex];
                    imageBuilder.setLoader(fileLoader);
                }
                value = builders[columnIndex].parseValue(cellText);
            } catch (final Exception e) {
                // Only the first failing cell in the whole read is reported; later failures
                // silently yield null.
                if (!invalidValueReported) {
                    invalidValueReported = true;
                    String m = "Incorrect value \"" + cellText + "\"";
                    if (builders != null) {
                        if (builders[columnIndex] != null) {
                            m += " for type " + builders[columnIndex].getBuilderName();
                        }
                    }
                    // The message names the builder type, the reader's current line number and the
                    // column header from values.
                    m += " at line " + lineReader.getLineNumber() + " for column " + getValue(columnIndex);

                    final InvalidValueException exception = new InvalidValueException(m, e);
                    // The reading stops with a RuntimeException only when Logging.log returns true
                    // for the report; otherwise the cell becomes null.
                    if (Logging.getInstance().handleException(exception)) {
                        throw new RuntimeException(exception);
                    }
                }
            }
        }
        return value;
    }

    @Override
    public boolean hasNextRow() {
        try {
            // Rows past endLine are never offered, even if the input goes on.
            if (getLineNumber() > endLine)
                return false;

            // A row is available if a peeked line is waiting, if the last tokenized line was
            // complete (column count not -1), or, without an end marker, if the reader still has
            // input ready.
            return (peekTokenizer != null) ||
                    (currentTokenizer != null && currentTokenizer.getColumnCount() >= 0) ||
                    (endMarker == null && lineReader.ready());
        } catch (final IOException e) {
            Logging.getInstance().handleException(e);
            return false;
        }
    }

    @Override
    public boolean hasNextValue() {
        try {
            // Just before the first nextRow() this is false, because no row has been tokenized
            // yet.
            return currentTokenizer != null && columnIndex + 1 < getColumnCount() && currentIterator.hasNext();
        } catch (final StringIndexOutOfBoundsException e) {
            // A StringIndexOutOfBoundsException raised while checking for more tokens is logged
            // with the row and column position and treated as the end of the row.
            Logging.getInstance().handleException(new Exception("Row:" + rowIndex + ", column:" + columnIndex, e));
            return false;
        }
    }

    @Override
    public void close() {
        try {
            lineReader.close();
        } catch (final IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    @Override
    public int getLineNumber() {
        return lineReader.getLineNumber();
    }

    @Override
    public boolean isSequential() {
        // Returns whether a type row was given or detected.
        return hasHeader;
    }

    /**
     * Must be set before nextValue() reaches an image column, since the loader is only passed on
     * at parse time.
     */
    public void setFileLoader(FileLoader fileLoader) {
        this.fileLoader = fileLoader;
    }
}
