package com.ibm.iif.viz.services.pandid.dto;

import com.ibm.iif.util.persistence.dto.TextDataDto;

/**
 * Data acess object wrapper that represents the
 * TEXT attributes AND data (content)
 */
public class PandidDataDto extends PandidAttrDto {

	TextDataDto m_data;

	/**
	 * This constructor leaves m_data null, so content accessors need an instance built with a
	 * TextDataDto.
	 */
	public PandidDataDto() {
		// No internal TextDataDto
	}
	
	public PandidDataDto(TextDataDto data) {
		// The superclass and m_data share one object, so attribute and content setters update the
		// same record.
		super(data);
		m_data = data;
	}

	public String getContent() {
		return m_data.getTextData();
	}

	public void setContent(String content) {
		m_data.setTextData(content);
	}

	
}
