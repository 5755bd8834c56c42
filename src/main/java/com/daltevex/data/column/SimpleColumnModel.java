/*
 * Stores a column in a fixed-size array and writes it in a compact custom form for Externalizable
 * serialization. writeExternal emits a header (version, size, name, class, editable flag), then
 * one presence flag per index, then only the present values. For the seven boxed primitive classes
 * it uses the matching primitive write, and writeObject for any other class. readExternal consumes
 * the same sequence in the same order, so the two methods must change together.
 */
package com.daltevex.data.column;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Simple columnModel.
 */
public class SimpleColumnModel extends AbstractColumnModel implements Externalizable {

	static final long serialVersionUID = 8291048985079302622L;
	private Object[] values;

	private Class type;
	private Object name;
	private boolean editable;

	/**
	 * Externalizable requires a public no-argument constructor; it creates the instance and then
	 * calls readExternal.
	 */
	public SimpleColumnModel() {
		this.name = null;
		this.type = Object.class;
		this.values = new Object[0];
		this.editable = false;
	}

	public SimpleColumnModel(Object name, Class type, Object[] values) {
		this(name, type, values, false);
	}

	public SimpleColumnModel(Object name, Class type, Object[] values, boolean editable) {
		this.name = name;
		this.type = type;
		// The array is kept as given, so changes the caller makes later show through this column,
		// and the size never changes.
		this.values = values;
		this.editable = editable;
	}

	public boolean hasValue(int index) {
		return values[index] != null;
	}

	public Object getValue(int index) {
		return values[index];
	}

	public Object getName() {
		return name;
	}

	public Class getColumnClass() {
		return type;
	}

	public int getSize() {
		return values.length;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setValue(int index, Object value) {
		values[index] = value;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// Version marker; the reader only checks that it is positive.
		out.writeInt(10000);  // Version
		out.writeInt(getSize());
		out.writeObject(getName());
		out.writeObject(getColumnClass());
		out.writeBoolean(isEditable());
		// Presence flags come before the values so the reader knows which indices to skip; a null
		// entry writes nothing in the value section.
		for(int i = 0; i < getSize(); i++) {
			out.writeBoolean(hasValue(i));
		}
		Class c = getColumnClass();
		// Classes are compared by identity, so only exactly these wrapper classes get primitive
		// encoding, and every present value must be that class or the cast throws. For example, a
		// Double column with three entries, one of them null, writes two 8-byte doubles.
		if(c == Double.class) {
			for(int i = 0; i < getSize(); i++) {
				if(hasValue(i)) {
					out.writeDouble(((Double)values[i]).doubleValue());
				}
			}
		} else if(c == Float.class) {
			for(int i = 0; i < getSize(); i++) {
				if(hasValue(i)) {
					out.writeFloat(((Float)values[i]).floatValue());
				}
			}
		} else if(c == Long.class) {
			for(int i = 0; i < getSize(); i++) {
				if(hasValue(i)) {
					out.writeLong(((Long)values[i]).longValue());
				}
			}
		} else if(c == Integer.class) {
			for(int i = 0; i < getSize(); i++) {
				if(hasValue(i)) {
					out.writeInt(((Integer)values[i]).intValue());
				}
			}
		} else if(c == Short.class) {
			for(int i = 0; i < getSize(); i++) {
				if(hasValue(i)) {
					out.writeShort(((Short)values[i]).shortValue());
				}
			}
		} else if(c == Byte.class) {
			for(int i = 0; i < getSize(); i++) {
				if(hasValue(i)) {
					out.writeByte(((Byte)values[i]).byteValue());
				}
			}
		} else if(c == Boolean.class) {
			for(int i = 0; i < getSize(); i++) {
				if(hasValue(i)) {
					out.writeBoolean(((Boolean)values[i]).booleanValue());
				}
			}
		} else {
			// Any other class, such as Object or String, falls back to full object serialization
			// for each present value.
			for(int i = 0; i < getSize(); i++) {
				if(hasValue(i)) {
					out.writeObject(values[i]);
				}
			}
		}
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		int version = in.readInt();
		// A non-positive version leaves the existing name, class, flag and values untouched.
		if(version > 0) {
			int size = in.readInt();
			name = in.readObject();
			type = (Class)in.readObject();
			editable = in.readBoolean();
			// The array is rebuilt at the size read from the stream, replacing whatever the
			// constructor set.
			values = new Object[size];
			boolean[] hasValue = new boolean[size];
			for(int i = 0; i < getSize(); i++) {
				hasValue[i] = in.readBoolean();
			}
			// The class read from the stream picks the decoding branch, mirroring the writer so
			// each value consumes exactly the bytes it produced.
			Class c = getColumnClass();
			if(c == Double.class) {
				for(int i = 0; i < getSize(); i++) {
					if(hasValue[i]) {
						values[i] = new Double(in.readDouble());
					} else {
						values[i] = null;
					}
				}
			} else if(c == Float.class) {
				for(int i = 0; i < getSize(); i++) {
					if(hasValue[i]) {
						values[i] = new Float(in.readFloat());
					} else {
						values[i] = null;
					}
				}
			} else if(c == Long.class) {
				for(int i = 0; i < getSize(); i++) {
					if(hasValue[i]) {
						values[i] = new Long(in.readLong());
					} else {
						values[i] = null;
					}
				}
			} else if(c == Integer.class) {
				for(int i = 0; i < getSize(); i++) {
					if(hasValue[i]) {
						values[i] = new Integer(in.readInt());
					} else {
						values[i] = null;
					}
				}
			} else if(c == Short.class) {
				for(int i = 0; i < getSize(); i++) {
					if(hasValue[i]) {
						values[i] = new Short(in.readShort());
					} else {
						values[i] = null;
					}
				}
			} else if(c == Byte.class) {
				for(int i = 0; i < getSize(); i++) {
					if(hasValue[i]) {
						values[i] = new Byte(in.readByte());
					} else {
						values[i] = null;
					}
				}
			} else if(c == Boolean.class) {
				for(int i = 0; i < getSize(); i++) {
					if(hasValue[i]) {
						values[i] = new Boolean(in.readBoolean());
					} else {
						values[i] = null;
					}
				}
			} else {
				for(int i = 0; i < getSize(); i++) {
					if(hasValue[i]) {
						values[i] = in.readObject();
					} else {
						values[i] = null;
					}
				}
			}
		}
	}
}
