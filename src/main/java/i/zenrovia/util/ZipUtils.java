/*
 * Packs files and directory trees into a caller-supplied zip stream, and extracts all entries, or
 * those whose names start with a prefix, from a zip file into a folder. Each entry's target path
 * is checked against the output folder and skipped when its canonical path falls outside it;
 * extractEntry then copies the current entry's bytes from the shared ZipInputStream, so entries
 * are handled strictly in stream order. The returned counts cover entries added or reported as
 * extracted.
 */
package i.zenrovia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 *這個類別提供壓縮與解壓縮zip檔案的方法。
 */
public final class ZipUtils {

	 /**
	 *把rootPath+filePath的檔案或目錄（含子目錄）加入zipOs。
	 *@param rootPath 根目錄，不寫入項目名稱。
	 *@param filePath 相對於rootPath的路徑，作為項目名稱。
	 *@return 加入的項目數，空目錄也算一個；zipOs為null時為0。
	 */
	public static int addToZip(String rootPath, String filePath, ZipOutputStream zipOs) throws IOException {
        int count = 0;

        if (zipOs == null) return count;

        // rootPath and filePath are joined with no separator, so one of them must supply it:
        // rootPath "/data/" with filePath "a" yields entries such as "a/x.txt". The caller owns
        // zipOs and must finish and close it.
        File file = new File(rootPath+filePath);

        if (file.isFile()) {
            ZipEntry entry = new ZipEntry(filePath);
            // The file is opened before putNextEntry, so an unreadable file throws before an entry
            // is started; try-with-resources closes the input.
            try (FileInputStream fis = new FileInputStream(file)) {
                zipOs.putNextEntry(entry);

                byte[] buffer = new byte[4096];
                int bytes_read;
                while ( (bytes_read = fis.read(buffer)) != -1) {
                    zipOs.write(buffer, 0, bytes_read);
                }
            }
            zipOs.closeEntry();

            count++;
        } else {
            // list() returns null when the path does not exist or is not readable.
            String[] filelist = file.list();
            if (filelist == null) throw new FileNotFoundException(file.getPath());
            int numfiles = filelist.length;
            if (numfiles <= 0) {
                // An empty directory is kept as a name ending in "/" (zip names always use "/");
                // a non-empty one gets no entry of its own.
                ZipEntry entry = new ZipEntry(filePath+"/");
                zipOs.putNextEntry(entry);
                zipOs.closeEntry();
                count++;
            }

            for (int i = 0; i < numfiles; i++) {
              count += addToZip(rootPath, filePath+"/" + filelist[i], zipOs);
            }
        }
        return count;
    }

	/**
	 *解壓縮zipFilePath裡的所有檔案到outputPath。
	 *@param outputPath 要解壓縮到哪裡。
     *@param overrideSameFile 是否要覆蓋同名檔案。
	 */
	public static int extractZip(String zipFilePath, String outputPath, boolean overrideSameFile) throws IOException {
		// A trailing separator is added so an entry name joined to outputPath lands inside it,
		// e.g. "out" plus "a.txt" becomes "out/a.txt".
		if (outputPath.endsWith("/") || outputPath.endsWith("\\")) {
		} else {
			outputPath = outputPath + "/";
		}

		File zipFile = new File(zipFilePath);
		int count = 0;
		ZipInputStream zis = null;

		try {
			zis = new ZipInputStream(new FileInputStream(zipFile));

			ZipEntry ze = null;
			while ((ze = zis.getNextEntry()) != null) {
				String target = outputPath + ze.getName();
				// Names such as "../x" that resolve outside outputPath are skipped and not
				// counted.
				if (!isInsideFolder(outputPath, target))
					continue;
				if (extractEntry(zis, ze, target, overrideSameFile))
					count++;
			}
		} finally {
			// The stream is closed even when reading throws; IOExceptions still reach the caller.
			if (zis != null)
				zis.close();
		}

		return count;
	}

	/**
	 *解壓縮zipFilePath裡名稱以specifyPath開頭的檔案到outputPath。
	 *@param outputPath 要解壓縮到哪裡。
     *@param specifyPath 項目名稱的開頭。
     *@param overrideSameFile 是否要覆蓋同名檔案。
	 */
	public static int extractZipEntries(String zipFilePath, String specifyPath, String outputPath, boolean overrideSameFile) throws IOException {
		if (outputPath.endsWith("/") || outputPath.endsWith("\\")) {
		} else {
			outputPath = outputPath + "/";
		}

		File zipFile = new File(zipFilePath);
		int count = 0;
		ZipInputStream zis = null;

		try {
			zis = new ZipInputStream(new FileInputStream(zipFile));

			ZipEntry ze = null;
			while ((ze = zis.getNextEntry()) != null) {
				// The prefix is a plain string match, so "img" also selects "img2/a.png", and an
				// empty prefix selects every entry.
				if (ze.getName().startsWith(specifyPath)) {
					String target = outputPath + ze.getName();
					if (!isInsideFolder(outputPath, target))
						continue;
					if (extractEntry(zis, ze, target, overrideSameFile))
						count++;
				}
			}
		} finally {
			if (zis != null)
				zis.close();
		}

		return count;
	}

	private static boolean isInsideFolder(String folder, String filePath) throws IOException {
		String base = new File(folder).getCanonicalPath();
		String target = new File(filePath).getCanonicalPath();
		// Canonical paths resolve ".." and links; the separator added to the base keeps a sibling
		// such as "/out2" from passing for "/out".
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}

	/**
	 *@return false when the entry could not be written; the caller does not count it.
	 */
	private static boolean extractEntry(ZipInputStream zis, ZipEntry ze, String filePathAndName, boolean overrideSameFile) {
		// A directory entry (an empty folder) is only its folder.
		if (ze.isDirectory()) { new File(filePathAndName).mkdirs(); return new File(filePathAndName).isDirectory(); }
		//--- 先檢查目錄是否存在，若不存在，會建立該目錄檔案。
		File dirs = new File(new File(filePathAndName).getParent());
		dirs.mkdirs();

		File file = new File(filePathAndName);
		// With overrideSameFile false an existing file is left untouched yet reported as true, so
		// the caller counts it.
		if (file.exists()) {
			//--- 若已存在,檢查是否要覆蓋，若要則將該檔案刪除並重新建立.
			if (!overrideSameFile) return true;

			file.delete();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FileOutputStream fos = null;
		try {
			if (!ze.isDirectory()) {
				fos = new FileOutputStream(file);
				int bytes = 0;
				byte[] buffer = new byte[4096];
				// ZipInputStream.read returns -1 at the end of the current entry, not of the
				// archive, so only this entry's bytes are copied.
				while ((bytes = zis.read(buffer)) != -1) {
					fos.write(buffer, 0, bytes);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A failed write returns false so the caller does not count it; any partly written
			// file stays on disk.
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

}
