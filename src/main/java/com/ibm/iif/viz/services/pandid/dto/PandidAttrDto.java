/*
 * Presents a TextAttributesDto as a bean with P&ID property names, for reflection-based access.
 * Each property reads or writes the wrapped object directly, mapping label to description, owner
 * to ownerId, rsmuid to document reference and status to text status.
 */
package com.ibm.iif.viz.services.pandid.dto;

import com.ibm.iif.util.persistence.dto.TextAttributesDto;
import com.ibm.iif.util.persistence.dto.TextConverter;

import java.util.Date;

/**
 * Java bean - reflection.
 */
public class PandidAttrDto {

	/**
	 * The wrapped record is held by reference, so writes through this bean change the object given
	 * to the constructor; PandidDataDto passes its TextDataDto in here.
	 */
	private TextAttributesDto m_attr;

	public PandidAttrDto(TextAttributesDto attr) {
		m_attr = attr;
	}

	
	/**
	 * All fields are initialized to null except that a Pandid MUST be return as the text type.
	 */
	public PandidAttrDto() {
		m_attr = new TextAttributesDto();

		// Must always be a Pandid
		m_attr.setTextType(1);
	}

	public String getLabel() {
		return m_attr.getDescription();
	}

	public void setLabel(String label) {
		m_attr.setDescription(label);
	}

	public Date getLastupdated() {
		return m_attr.getLastUpdate();
	}

	public void setLastupdated(Date lastupdated) {
		m_attr.setLastUpdate(lastupdated);
	}

	public String getOwner() {
		return m_attr.getOwnerId();
	}

	public void setOwner(String owner) {
		m_attr.setOwnerId(owner);
	}

	public String getRsmuid() {
		return m_attr.getRsmDocumentReference();
	}

	public void setRsmuid(String rsmuid) {
		m_attr.setRsmDocumentReference(rsmuid);
	}

	public int getStatus() {
		return m_attr.getTextStatus();
	}
	
	/**
	 * Read-only derived property with no setter; TextConverter turns the numeric status into text.
	 */
	public String getStatusString() {
		return TextConverter.getStatusString(m_attr.getTextStatus());
	}	


	public void setStatus(int status) {
		m_attr.setTextStatus(status);
	}

	public String getUid() {
		return m_attr.getUid();
	}

	public void setUid(String uid) {
		m_attr.setUid(uid);
	}

	public int getVersion() {
		return m_attr.getVersion();
	}

	public void setVersion(int version) {
		m_attr.setVersion(version);
	}

}
