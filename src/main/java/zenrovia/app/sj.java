package zenrovia.app;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import i.zenrovia.util.FilePaths;
import i.zenrovia.util.SqlQueries;
import i.zenrovia.util.ValueUtils;

import java.io.File;

/**
 * Data component base: hashes, instance checks, uris and the SQLite connection.
 */
public class sj
{
	GameInfo gameInfo = null;

	public sj(GameInfo info)
	{
		gameInfo = info;
	}

	/**
	 * A File is hashed by its contents, a byte[] as it is, anything else by its text.
	 */
	public String md5(Object p) {
		if (p instanceof File)
			return ValueUtils.fileMd5((File) p);
		if (p instanceof byte[])
			return ValueUtils.md5Hex((byte[]) p);
		// A null p throws NullPointerException here.
		return ValueUtils.stringMd5(p.toString());
	}

	/**
	 * True when a is an instance of b, where b is a Class or a class name; an unknown name is false.
	 */
	public boolean sl(Object a, Object b) {
		if (b instanceof Class)
			return ((Class<?>) b).isInstance(a);
		try {
			// Needs the full binary name, e.g. "java.lang.String". An unknown name is printed and
			// gives false.
			return Class.forName(b.toString()).isInstance(a);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * A Number is a resource id of this app (android.resource uri); anything else is a path,
	 * resolved with FilePaths.resolvePath (file uri).
	 */
	public String hquri(Object p) {
		if (p instanceof Number)
			return "android.resource://" + gameInfo.getPackageName() + "/" + ((Number) p).intValue();
		return Uri.fromFile(new File(FilePaths.resolvePath(gameInfo.context, p.toString()))).toString();
	}

	/**
	 * One SQLite database file. Table names, table structures and where clauses are SQL text;
	 * columns and values are arrays or comma-separated text, and values are bound as parameters.
	 * Each statement method prints a failure and returns false.
	 */
	public static class sjk
	{
		final sj owner;
		final String path;
		public SQLiteDatabase sjk;
		/**
		 * True when the database file did not exist before this connection.
		 */
		public boolean xj;

		/**
		 * path goes through FilePaths.resolvePath; missing folders are created.
		 */
		public sjk(sj owner, String path) {
			this.owner = owner;
			this.path = FilePaths.resolvePath(owner.gameInfo.context, path);
			// Checked before openOrCreateDatabase, which would create the file and make every path
			// look like it exists.
			xj = !new File(this.path).exists();
			// Folders are created first, because openOrCreateDatabase does not create missing
			// parent folders.
			FilePaths.createDirs(this.path, false);
			sjk = SQLiteDatabase.openOrCreateDatabase(this.path, null);
		}

		/**
		 * Arrays as they are; text split at commas, each part trimmed.
		 */
		private static Object[] parts(Object o) {
			// When toObjectArray gives null, o is taken as text.
			Object[] a = ValueUtils.toObjectArray(o);
			if (a != null)
				return a;
			// E.g. "a, b ,c" gives a, b and c, so a value cannot hold a comma.
			String[] s = ValueUtils.splitByChar(o.toString(), ',');
			for (int i = 0; i < s.length; i++)
				s[i] = s[i].trim();
			return s;
		}

		public boolean cjsj(Object table, Object columns, Object values) {
			try {
				// Values split from text are bound as strings, so "1" goes in as text and the
				// column affinity decides how it is stored.
				SqlQueries.insert(sjk, table.toString(), parts(columns), parts(values));
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * structure is the column definitions, e.g. "id integer primary key, name text".
		 */
		public boolean cjsjb(Object table, Object structure) {
			try {
				SqlQueries.createTable(sjk, table.toString(), structure.toString());
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * A null where deletes every row.
		 */
		public boolean scsj(Object table, Object where) {
			try {
				SqlQueries.delete(sjk, table.toString(), where == null ? null : where.toString());
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * Closes the connection and deletes the database file.
		 */
		public boolean scsjk() {
			try {
				sjk.close();
				// Closed first so the file is not in use. deleteDatabase also removes the journal
				// files kept beside it.
				return SQLiteDatabase.deleteDatabase(new File(path));
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		public boolean scsjb(Object table) {
			try {
				SqlQueries.dropTable(sjk, table.toString());
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		public boolean czsjb(Object table) {
			try {
				return SqlQueries.tableExists(sjk, table.toString());
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * values holds "column=value" pairs; a null where updates every row.
		 */
		public boolean gxsj(Object values, Object table, Object where) {
			try {
				Object[] pairs = parts(values);
				String[] columns = new String[pairs.length];
				Object[] args = new Object[pairs.length];
				for (int i = 0; i < pairs.length; i++) {
					String pair = pairs[i].toString();
					// A pair without "=" gives eq -1, so substring throws, the whole update is
					// skipped and false is returned.
					int eq = pair.indexOf('=');
					columns[i] = pair.substring(0, eq).trim();
					// Only the first "=" splits, so "note=a=b" sets note to "a=b".
					args[i] = pair.substring(eq + 1).trim();
				}
				SqlQueries.update(sjk, table.toString(), columns, args, where == null ? null : where.toString());
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		public boolean sfsjk() {
			try {
				// After this, every other statement method fails and returns false. The file
				// itself stays.
				sjk.close();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
	}
}
