/*
 * Adds only the asset id to the success flag and message inherited from BaseResponseDto.
 */
package com.ibm.iif.viz.services.rsm.dto;

/**
 * The asset an event refers to.
 */
public class AssetInfoDto extends BaseResponseDto
{
	private static final long serialVersionUID = 1L;

	private String m_assetID;

	public String getAssetID()
	{
		return m_assetID;
	}

	public void setAssetID(String assetID)
	{
		m_assetID = assetID;
	}
}
