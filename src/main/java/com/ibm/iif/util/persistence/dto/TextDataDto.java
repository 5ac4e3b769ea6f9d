package com.ibm.iif.util.persistence.dto;

/**
 * A stored text document: its attributes and its text.
 */
public class TextDataDto extends TextAttributesDto
{
	private static final long serialVersionUID = 1L;

	private String m_textData;

	public String getTextData()
	{
		return m_textData;
	}

	public void setTextData(String textData)
	{
		m_textData = textData;
	}
}
