/*
 * Persists four long values in one file under the storage path from StorageUtils, each at its own
 * fixed offset. Every getter and setter passes its offset to a shared read or write helper, which
 * opens, seeks and closes the file on each call and swallows any I/O failure. Callers reach a
 * lazily created shared instance through getInstance.
 */
package com.baidu.location.store;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LocationStore {
	String fileName = "firll.dat";

	static LocationStore instance;

	int magic = 3164;

	/**
	 * Records start 20 bytes apart but each takes 16 bytes (4 + 8 + 4), so the second record fills
	 * bytes 20 to 35 and bytes 16 to 19 are never written.
	 */
	int firstOffset = 0;
	int secondOffset = 20;
	int thirdOffset = 40;
	int fourthOffset = 60;

	public LocationStore() {
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	public static LocationStore getInstance() {
		if (instance == null) {
			instance = new LocationStore();
		}
		return instance;
	}

	// Each record is: magic int, value long, magic int. The value counts only if both ints equal the magic.
	private long readLongAt(int offset) {
		// -1 comes back when storage is unavailable, the file is too short or the ints are not the magic, so
		// a stored -1 looks the same as no value.
		long ret = -1;
		RandomAccessFile w = null;
		String dataSDPath = StorageUtils.getStoragePath();
		if (dataSDPath != null) {
			String fname = dataSDPath + File.separator + this.fileName;
			try {
				// Mode "rw" creates the file if it is absent, so a first read makes an empty file,
				// readInt throws EOFException, and -1 is returned.
				w = new RandomAccessFile(fname, "rw");
				w.seek(offset);
				int m1 = w.readInt();
				long n = w.readLong();
				int m2 = w.readInt();
				if (m1 == this.magic && m2 == this.magic) {
					ret = n;
				}
			} catch (Exception e) {
			} finally {
				try {
					if (w != null) {
						w.close();
					}
				} catch (IOException e) {
				}
			}
		}
		return ret;
	}

	/**
	 * Writes the same marker, value, marker layout that readLongAt checks. Writing the fourth
	 * record to a new file extends it to 76 bytes.
	 */
	private void writeLongAt(int offset, long value) {
		RandomAccessFile w = null;
		String dataSDPath = StorageUtils.getStoragePath();
		if (dataSDPath != null) {
			String fname = dataSDPath + File.separator + this.fileName;
			try {
				w = new RandomAccessFile(fname, "rw");
				w.seek(offset);
				w.writeInt(this.magic);
				w.writeLong(value);
				w.writeInt(this.magic);
				w.close();
			} catch (Exception e) {
			} finally {
				try {
					if (w != null) {
						w.close();
					}
				} catch (IOException e) {
				}
			}
		}
	}

	public void setFirst(long value) {
		writeLongAt(firstOffset, value);
	}

	public long getFirst() {
		return readLongAt(firstOffset);
	}

	public void setSecond(long value) {
		writeLongAt(secondOffset, value);
	}

	public long getSecond() {
		return readLongAt(secondOffset);
	}

	public void setThird(long value) {
		writeLongAt(thirdOffset, value);
	}

	public long getThird() {
		return readLongAt(thirdOffset);
	}

	public void setFourth(long value) {
		writeLongAt(fourthOffset, value);
	}

	public long getFourth() {
		return readLongAt(fourthOffset);
	}
}
