package com.ibm.iif.viz.services.pandid.worker;

import com.ibm.iif.util.persistence.dto.TextAttributesDto;
import com.ibm.iif.viz.services.pandid.dto.PandidDataDto;
import com.ibm.swservices.exception.TransientException;

/**
 * PandID persistence layer
 * 
 *
 */
public interface IPandidManager {
	/**
	 * Create a new named PandID.
	 * Association with the RSM document (and hence the BOMN) is optional
	 * 
	 * @param owner
	 * @param label
	 * @param rsmUid
	 * @param pandid
	 * @return uid of the new PandID
	 * @throws Exception
	 */
	public String createPandid(String owner, String label, String rsmUid, String pandid) throws Exception;
	
	/**
	 * GET 'owned' pandID. Get this returns details about a pandID that
	 * belongs to the specified user
	 * 
	 * @param owner
	 * @param uid
	 * @param version
	 * @param forEdit
	 * @throws Exception
	 */
	public PandidDataDto getPandid(String owner, String uid, int version, boolean forEdit) throws Exception;

	/**
	 * GET a non-owned pandID that has been PUBLISHED and is shared with the owner - where the latter may NOT be a current
	 * owner. This provide 'read-only' access to a shared pandID aon be obtained by any self-identifying owner
	 * @param owner
	 * @param uid
	 * @throws Exception
	 */
	public PandidDataDto getPandid(String owner, String uid) throws Exception;
	
	/**
	 * Creates a COPY of the specific PandId (in pandId dto) and makes it owned by
	 * the supplied owner. 
	 */
	public String copyPandid(String owner, String label, String rsmUid, String pandid) throws Exception;
	
	/**
	 * Save the current PandID. Optionally, the status can also be set.
	 * If the write fails, it may be because the version is invalid - the
	 * version should be getVersion().
	 * @param owner
	 * @param uid
	 * @param version
	 * @param newContent
	 * @param newStatus
	 * @throws Exception
	 */
	public void savePandid(String owner, String uid, int version, String newContent, Integer newStatus) throws Exception;
	
	/**
	 * Release the current version of the PandID.
	 * 
	 * 
	 * @param owner
	 * @param uid
	 * @param version
	 * @throws Exception
	 */
	public void releasePandid(String owner, String uid, int version) throws Exception;	

	/**
	 * Abandon existing edit sessions (edit the same version forward). This
	 * results in the uid being available for edit to another user, but may cause
	 * data to be lost.
	 * @param owner
	 * @param uid
	 * @param fromVersion
	 * @throws Exception
	 */
	public void abandonEditPandid(String owner, String uid, int fromVersion) throws Exception;
	
	/**
	 * Get all (owned or shared) P&IDs and return a simple attribute detail. Owner is always passed - may
	 * result in no-records being returned if the caller has no P&ID of the requested type
	 * @param owner owner
	 * @param isPublic : true if the request is for associated items - ie. a P&ID belonging to various
	 * entities, some of which are shared. false means 'owned'
	 */
	public TextAttributesDto[] listPandid(String owner,  boolean isPublic) throws TransientException;

	/**
	 * Archive the named pANDid (either at RELEASED or PRIVATE level), but not under edit (at any level)
	 * Only the owner can archive 
	 * @param owner
	 * @param uid
	 * @throws Exception
	 */
	public void archivePandind(String owner, String uid) throws Exception;
	
	
	/**
	 * 
	 * DUPLICATE SIGNATURE
	 * Return the RELEASED version of a specific PandID by caller that does NOT belong to caller
	 * and NOT part of any group caller belongs to.
	 * 
	 * Only RELEASED information can be viewed in this mode.
	 * 
	 * @param owner
	 * @param uid
	 * @throws Exception
	 */
	public PandidDataDto viewPublishedPandid(String owner, String uid) throws Exception;	
	
}
