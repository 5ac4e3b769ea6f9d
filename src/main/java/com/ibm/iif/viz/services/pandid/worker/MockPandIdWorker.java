/*
 * Keeps P&ID content as text files under C:\temp, one file per uid, so P&IDs can be created, read
 * and saved without the versioned store. createPandid writes a new file named from the clock.
 * getPandid and savePandid both resolve and check the path through stashedPandidFile: getPandid
 * reads the file back and savePandid overwrites it. Only the content is persisted; getPandid fills
 * every other attribute with fixed or current values.
 */
package com.ibm.iif.viz.services.pandid.worker;

import com.ibm.iif.util.persistence.dto.TextAttributesDto;
import com.ibm.iif.util.persistence.dto.TextDataDto;
import com.ibm.iif.viz.services.pandid.dto.PandidDataDto;
import com.ibm.swservices.exception.TransientException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Date;
import java.util.logging.Logger;

public class MockPandIdWorker implements IPandidManager {

	Logger m_log = Logger.getLogger(getClass().getName());
	public String createPandid(String owner, String label, String rsmUid,
			String pandid) throws Exception {
		
		if (label==null || label.length() == 0){
			throw new Exception("Must specify a Pandid Label");
		}
		// The uid is the current time in milliseconds as a decimal string, so a reading of 1234
		// gives file C:\temp\Pandid1234.txt; two creations in the same millisecond map to the same
		// file, and the second one throws.
		String uid = new Date().getTime() + "";
		File stashedPandid = new File("C:\\temp\\Pandid" + uid + ".txt");
		if (stashedPandid.exists()) {
			throw new Exception("Pandid  unexpectedly exists - try again"); 
		}
		// Create a file
		PrintWriter pw = new PrintWriter(new FileOutputStream(stashedPandid));
		pw.print(pandid);
		pw.close();
		
		if (rsmUid != null) {
			m_log.warning("Mock implementation does not associate P&ID with nodes");
		}
		

		return uid;
	}


	/**
	 * Builds the file path for a uid and requires its canonical parent folder to equal that of
	 * C:\temp\Pandid. A plain uid such as 1234 resolves to C:\temp and passes, while a uid
	 * containing separators or .. that moves the file elsewhere throws the same not-found message.
	 */
	private static File stashedPandidFile(String uid) throws Exception {
		File stashedPandid = new File("C:\\temp\\Pandid" + uid + ".txt");
		File folder = new File("C:\\temp\\Pandid").getCanonicalFile().getParentFile();
		File parent = stashedPandid.getCanonicalFile().getParentFile();
		if (folder == null || !folder.equals(parent)) {
			throw new Exception("Pandid " + uid + " does not exists");
		}
		return stashedPandid;
	}


	public PandidDataDto getPandid(String owner, String uid, int version,
			boolean forEdit) throws Exception {

		File stashedPandid = stashedPandidFile(uid);
		if (!stashedPandid.exists()) {
			throw new Exception("Pandid " + uid + " does not exists"); 
		}
		
		// Read the whole file
		FileReader fr = new FileReader(stashedPandid);
		// Reads in 10-character chunks until read returns -1; the v > 0 test keeps that final -1
		// from reaching append.
		char[] cbuff = new char[10];
		StringBuffer sb = new StringBuffer();
		int v = 0;
		while (v!=-1) {
			v = fr.read(cbuff);
			if (v > 0) {
				sb.append(cbuff, 0, v);
			}
		}		
		fr.close();
		
		// A fresh TextDataDto backs the result so that setContent has a data object to write into.
		PandidDataDto pc = new PandidDataDto(new TextDataDto());
		pc.setContent(sb.toString());
		pc.setLabel("DummyLabel");
		pc.setOwner(owner);
		pc.setLastupdated(new Date());
		pc.setRsmuid(null);
		pc.setStatus(2);
		pc.setUid(uid);

		return pc;
	
	}


	public void savePandid(String owner, String uid, int version,
			String newContent, Integer newStatus) throws Exception {
		
		File stashedPandid = stashedPandidFile(uid);
		if (!stashedPandid.exists()) {
			throw new Exception("Pandid " + uid + " does not exists"); 
		}
		
		// The old file is removed and the whole content is rewritten, so nothing from the earlier
		// text remains.
		stashedPandid.delete();
		PrintWriter pw = new PrintWriter(new FileOutputStream(stashedPandid));
		pw.print(newContent);
		pw.close();
	}


	public void releasePandid(String owner, String uid, int version)
			throws Exception {
		throw new Exception("Not implmented");
	}


	public void abandonEditPandid(String owner, String uid, int fromVersion)
			throws Exception {
		throw new Exception("Not implmented");
	}


	public TextAttributesDto[] listPandid(String owner, boolean isPublic) throws TransientException {
		throw new TransientException("Not implmented");
	}


	public void archivePandind(String owner, String uid) throws Exception {
		 
		throw new Exception("Not implmented");
	}


	public PandidDataDto viewPublishedPandid(String owner, String uid)
			throws Exception {
		throw new Exception("Not implmented");
	}


	public String copyPandid(String owner, String label, String rsmUid,
			String pandid) throws Exception {
		throw new Exception("Not implmented");
	}


	public PandidDataDto getPandid(String owner, String uid) throws Exception {
		throw new Exception("Not implmented");
	}	

}
