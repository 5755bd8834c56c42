/*
 * Stores an integer vector in parallel value and validity arrays and externalizes it as a marker,
 * the name, the length, every validity flag, then only the present values.
 */
package com.daltevex.data.matrix.vector.integer;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * An integer vector model.
 */

public class SimpleIntegerVectorModel extends AbstractIntegerVectorModel implements Externalizable {

  static final long serialVersionUID = 3137927581748715783L;

  /**
   * Empty defaults give size zero until readExternal fills the arrays.
   */
  private boolean[] valid = new boolean[0];
  private int[] values = new int[0];
  private Object tag = null;

  public int valueAt(int row) {
    return values[row];
  }

  public boolean hasValue(int row) {
    return valid[row];
  }

  public int getSize() {
    return values.length;
  }

  public Object getName() {
    return tag;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(10000);
    out.writeObject(tag);
    out.writeInt(values.length);
    for (int row = 0; row < getSize(); row++) {
      out.writeBoolean(hasValue(row));
    }
    for (int row = 0; row < getSize(); row++) {
      // Missing rows write nothing, e.g. flags true,false,true write two ints.
      if (hasValue(row)) out.writeInt(valueAt(row));
    }
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    // Any other marker returns early and leaves the existing arrays unchanged.
    if (in.readInt() != 10000) return;
    tag = in.readObject();
    int size = in.readInt();
    valid = new boolean[size];
    values = new int[size];
    for (int row = 0; row < getSize(); row++) {
      valid[row] = in.readBoolean();
    }
    // Reads must follow the write order; the flags come first so hasValue tells which rows have an
    // int in the stream.
    for (int row = 0; row < getSize(); row++) {
      if (hasValue(row)) values[row] = in.readInt();
    }
  }

  /**
   * Entries are joined by bare commas, e.g. 1,NaN,3.
   */
  public String toString() {
    String s = "";
    for (int i = 0; i < getSize(); i++) {
      if (hasValue(i)) {
        s += valueAt(i);
      } else {
        s += "NaN";
      }
      if (i < getSize() - 1) s += ",";
    }
    return s;
  }

}
