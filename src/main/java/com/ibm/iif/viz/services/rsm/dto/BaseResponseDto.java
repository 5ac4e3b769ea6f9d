/*
 * Base bean of the response DTOs; both fields have plain accessors with no checks.
 */
package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Success flag and message that every response carries.
 */
public class BaseResponseDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * A new instance starts with success false and a null message until a setter is called.
	 */
	private boolean m_success;
	private String m_message;

	public boolean isSuccess()
	{
		return m_success;
	}

	public void setSuccess(boolean success)
	{
		m_success = success;
	}

	public String getMessage()
	{
		return m_message;
	}

	public void setMessage(String message)
	{
		m_message = message;
	}
}
