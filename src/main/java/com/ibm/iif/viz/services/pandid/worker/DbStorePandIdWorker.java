package com.ibm.iif.viz.services.pandid.worker;

import com.ibm.iif.util.persistence.VersionedTextDataManager;
import com.ibm.iif.util.persistence.dto.TextAttributesDto;
import com.ibm.iif.util.persistence.dto.TextDataDto;
import com.ibm.iif.viz.services.VizWorkerFinder;
import com.ibm.iif.viz.services.pandid.dto.PandidDataDto;
import com.ibm.iif.viz.services.rsm.worker.IVisualizerWorker;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.NoRecordException;
import com.ibm.swservices.exception.TransientException;

import java.util.Date;
import java.util.logging.Logger;

/**
 * Worker that is responsible for performing the P&ID
 * operations A number of the manager operations require touching various
 * logic ( RSM for creation for example), so the top-level workers are organized
 * to manage the process end-to-end (and this allows for other workers to access logic
 * that could potentitaly be implemented by more than one worker version).
 * 
 */

public class DbStorePandIdWorker implements IPandidManager {

	private Logger m_log = Logger.getLogger(this.getClass().getName());

	public DbStorePandIdWorker() {
	}

	
	/**
	 * Create a new P&ID (text type 1) with version 1 and, if an RSM uid is
	 * given, a document reference from the RSM document to it.
	 * 
	 * If fails throws exception
	 * 
	 * @param owner
	 *            Owner of the new P&ID
	 * @param label
	 *            Label of the P&ID, must not be empty
	 * @param rsmUid
	 *            Optional RSM document uid
	 * @param pandid
	 *            P&ID content
	 * @return the uid of the created P&ID
	 */
	public String createPandid(String owner, String label, String rsmUid, String pandid) throws Exception {
		
		m_log.fine("create P & Id");

		// Checked before any storage call, so an empty label creates nothing.
		if (label == null || label.length()==0){
			throw new InvalidRequestException("Must specify a Pandid Label");
		}
		
		

		VersionedTextDataManager svc = new VersionedTextDataManager();
		TextAttributesDto att = new TextAttributesDto();

		// Set the Label, owner, label
		att.setDescription(label);
		Date creationDate = new Date();

		att.setLastUpdate(creationDate);
		att.setOwnerId(owner);
		att.setRsmDocumentReference(rsmUid);
		// New records always start at status 2, type 1 (P&ID) and version 1.
		att.setTextStatus(2);
		att.setTextType(1);
		att.setVersion(1);
		att.setUid(null);  // Ensure the model UID is always created
		
		// Perform the creation
		String uid = svc.createTextData(att, pandid);
		
		
		// Runs only after the text record exists because the reference needs its uid. If
		// createDocumentReference throws, the record stays stored and its uid is not returned.
		IVisualizerWorker rsmSvc = VizWorkerFinder.getRsmWorker();
		if (rsmUid != null) {
			// 		Now create the RsmDocRef
			m_log.fine("create P & Id ref " + rsmUid);
			rsmSvc.createDocumentReference(rsmUid, uid, label);
		}
		

		return uid;

	}
	

	/**
	 * Copy an existing Pandid and careate the Rsm document <--> document
	 * reference <--> Pandid.
	 * 
	 * 
	 * Initial Pandid is always set to private..
	 * 
	 */
	public String copyPandid(String owner, String label, String rsmUid, String pandid) throws Exception {
		
		m_log.fine("create P & Id");


		if (label == null || label.length()==0){
			throw new InvalidRequestException("Must specify a Pandid Label");
		}


		VersionedTextDataManager svc = new VersionedTextDataManager();

		Date creationDate = new Date();

		TextAttributesDto att = new TextAttributesDto();

		// Set the Label, owner, label
		att.setDescription(label);
		att.setLastUpdate(creationDate);
		att.setOwnerId(owner);
		att.setRsmDocumentReference(rsmUid);
		att.setTextStatus(2);
		att.setTextType(1);
		att.setVersion(1);
		att.setUid(null);  // Ensure the model UID is always created
		
		// Perform the creation
		String uid = svc.createTextData(att, pandid);

		
		
		IVisualizerWorker rsmSvc = VizWorkerFinder.getRsmWorker();
		if (rsmUid != null) {
			// 		Now create the RsmDocRef
			m_log.fine("create P & Id ref " + rsmUid);
			rsmSvc.createDocumentReference(rsmUid, uid, label);
		}

		return uid;

	}	

	

	public PandidDataDto getPandid(String owner, String uid, int version,
			boolean forEdit) throws Exception {

		VersionedTextDataManager bd = new VersionedTextDataManager();

		TextDataDto tdd = null;

		// Editing is only allowed for the released status (1)
		if (forEdit) {
			// Edit requests are only accepted for version 1, and the edit fetch always asks for
			// version 1.
			if (version != 1) {
				throw new InvalidRequestException(
						"Can only request EDIT for RELEASED items ");
			}
			tdd = bd.getTextDataForEdit(uid, 1,
					owner);

		} else {
			tdd = bd.getTextData(uid, 1,
					version);
		}

		// Other text types can exist under the same uid, so a non-P&ID record is reported as
		// missing.
		if (tdd.getTextType() != 1) {
			throw new NoRecordException("Record with key " + uid
					+ " not a P&ID, type is " + tdd.getTextType());
		}

		
		return new PandidDataDto(tdd);
	}

	public PandidDataDto getPandid(String owner, String uid) throws Exception {

		VersionedTextDataManager bd = new VersionedTextDataManager();
		// Always asks for version 1 of type 1 for this owner; viewPublishedPandid makes the same
		// call.
		TextDataDto tdd = bd.getTextDataForOwner(uid,
				1,
				1, owner);

		if (tdd.getTextType() != 1) {
			throw new NoRecordException("Not a P&ID, type is "
					+ tdd.getTextType());
		}

		return new PandidDataDto(tdd);

	}

	
	public void savePandid(String owner, String uid, int version,
			String newContent, Integer newStatus) throws Exception {

		m_log.info("Save " + uid + "/" + version);

		VersionedTextDataManager svc = new VersionedTextDataManager();

		TextDataDto td = new TextDataDto();
		td.setTextData(newContent);
		td.setUid(uid);
		td.setTextType(1);
		td.setVersion(version);
		td.setOwnerId(owner);
		// newStatus may be null; the interface describes setting the status as optional.
		svc.saveTextData(td, newStatus);
	}

	public TextAttributesDto[] listPandid(String owner, boolean isPublic)
			throws TransientException {

		VersionedTextDataManager svc = new VersionedTextDataManager();
		// Restricted to text type 1, so other text types never appear in the list.
		return svc.listTextData(owner, isPublic,
				1);
	}

	public void abandonEditPandid(String owner, String uid, int fromVersion)
			throws Exception {
		VersionedTextDataManager svc = new VersionedTextDataManager();
		svc.abandonEdit(uid, 1,
				fromVersion, owner);
	}

	public void archivePandind(String owner, String uid) throws Exception {

		VersionedTextDataManager svc = new VersionedTextDataManager();
		svc.archiveDocument(uid, 1,
				owner);
	}

	public void releasePandid(String owner, String uid, int fromVersion)
			throws Exception {

		VersionedTextDataManager svc = new VersionedTextDataManager();
		svc.publishDocument(uid, 1,
				fromVersion, owner);

	}

	// View the released (status 1) version of a pandid
	public PandidDataDto viewPublishedPandid(String owner, String uid)
			throws Exception {

		VersionedTextDataManager bd = new VersionedTextDataManager();
		TextDataDto tdd = bd.getTextDataForOwner(uid,
				1,
				1, owner);

		if (tdd.getTextType() != 1) {
			throw new NoRecordException("Not a P&ID, type is "
					+ tdd.getTextType());
		}

		return new PandidDataDto(tdd);

	}

}
