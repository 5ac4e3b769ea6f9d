/*
 * A serializable bean for the attributes of one stored text document, with a plain getter and
 * setter for each field and no checks. VersionedTextDataManager fills it from the first eight
 * columns of a row, and TextDataDto extends it with the text.
 */
package com.ibm.iif.util.persistence.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Attributes of one stored text document (without its text).
 */
public class TextAttributesDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String m_uid;
	/**
	 * Counts saves; saveTextData and publishDocument change a row only when this matches the
	 * stored version.
	 */
	private int m_version;
	private int m_textType;
	private int m_textStatus;
	private String m_description;
	/**
	 * Compared with the caller's owner in the update conditions of the manager.
	 */
	private String m_ownerId;
	private String m_rsmDocumentReference;
	/**
	 * Filled from a JDBC Timestamp, which is a Date subclass.
	 */
	private Date m_lastUpdate;

	public String getUid()
	{
		return m_uid;
	}

	public void setUid(String uid)
	{
		m_uid = uid;
	}

	public int getVersion()
	{
		return m_version;
	}

	public void setVersion(int version)
	{
		m_version = version;
	}

	public int getTextType()
	{
		return m_textType;
	}

	public void setTextType(int textType)
	{
		m_textType = textType;
	}

	/**
	 * 1 released, 2 private, 3 archived.
	 */
	public int getTextStatus()
	{
		return m_textStatus;
	}

	public void setTextStatus(int textStatus)
	{
		m_textStatus = textStatus;
	}

	public String getDescription()
	{
		return m_description;
	}

	public void setDescription(String description)
	{
		m_description = description;
	}

	public String getOwnerId()
	{
		return m_ownerId;
	}

	public void setOwnerId(String ownerId)
	{
		m_ownerId = ownerId;
	}

	public String getRsmDocumentReference()
	{
		return m_rsmDocumentReference;
	}

	public void setRsmDocumentReference(String rsmDocumentReference)
	{
		m_rsmDocumentReference = rsmDocumentReference;
	}

	public Date getLastUpdate()
	{
		return m_lastUpdate;
	}

	public void setLastUpdate(Date lastUpdate)
	{
		m_lastUpdate = lastUpdate;
	}
}
