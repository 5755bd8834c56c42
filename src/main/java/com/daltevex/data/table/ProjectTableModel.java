/*
 * Reads a project file through the MPXJ library and turns its tasks into rows for
 * RowMajorTableModel. The class of the file filter picks MPPReader or MPXReader; any other filter
 * gets MSPDIReader. Each task becomes one row: the names of its ancestors, its name and ID, start
 * and finish as Timestamps, the numeric duration, percent complete and cost.
 */
package com.daltevex.data.table;

import com.daltevex.util.file.filter.MicrosoftProjectExchangeFileFilter;
import com.daltevex.util.file.filter.MicrosoftProjectFileFilter;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

import net.sf.mpxj.Duration;
import net.sf.mpxj.MPXJException;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Task;
import net.sf.mpxj.mpp.MPPReader;
import net.sf.mpxj.mpx.MPXReader;
import net.sf.mpxj.mspdi.MSPDIReader;
import net.sf.mpxj.reader.AbstractProjectStreamReader;

/**
 * The tasks of a Microsoft Project file (mpp, mpx or the xml data interchange format, picked by the file filter),
 * one row per task with the names of its parent tasks as path.
 */
public class ProjectTableModel extends RowMajorTableModel {
    private static final String[] COLUMN_NAMES = {"Path", "Name", "ID", "Start", "Finish", "Duration", "Complete", "Cost"};
    /**
     * Complete and Cost are declared as Number, so any numeric type the library returns stays an
     * instance of the declared class, and setRows does not widen them.
     */
    private static final Class[] COLUMN_CLASSES = {String[].class, String.class, Integer.class, Timestamp.class, Timestamp.class, Double.class, Number.class, Number.class};

    public ProjectTableModel(InputStream in, FileFilter fileFilter) throws IOException {
        setRows(COLUMN_NAMES, COLUMN_CLASSES, readTasks(in, fileFilter));
    }

    private static List<Object[]> readTasks(InputStream in, FileFilter fileFilter) throws IOException {
        final AbstractProjectStreamReader reader;
        if (fileFilter instanceof MicrosoftProjectFileFilter) {
            reader = new MPPReader();
        } else if (fileFilter instanceof MicrosoftProjectExchangeFileFilter) {
            reader = new MPXReader();
        } else {
            // Any other filter, null included, falls back to the XML reader, since instanceof is
            // false for null.
            reader = new MSPDIReader();
        }
        final ProjectFile project;
        try {
            project = reader.read(in);
        } catch (MPXJException e) {
            // Library parse errors are rethrown as IOException with the cause kept, so callers
            // handle a single exception type.
            throw new IOException(e.getMessage(), e);
        }

        List<Object[]> rows = new ArrayList<Object[]>();
        for (Task task : project.getTasks()) {
            List<String> path = new ArrayList<String>();
            // The loop walks up to the root and inserts each name at the front, so the outermost
            // ancestor comes first: a task under B under A gets {"A", "B"}, and a top-level task
            // gets an empty array.
            for (Task parent = task.getParentTask(); parent != null; parent = parent.getParentTask()) {
                path.add(0, parent.getName());
            }
            // Only the amount of the duration is kept; its time unit is dropped.
            Duration duration = task.getDuration();
            rows.add(new Object[]{path.toArray(new String[path.size()]), task.getName(), task.getID(),
                    toTimestamp(task.getStart()), toTimestamp(task.getFinish()),
                    duration != null ? duration.getDuration() : null, task.getPercentageComplete(), task.getCost()});
        }
        return rows;
    }

    /**
     * Timestamp.valueOf reads the date-time in the default time zone; null stays null.
     */
    private static Timestamp toTimestamp(LocalDateTime time) {
        return time != null ? Timestamp.valueOf(time) : null;
    }
}
