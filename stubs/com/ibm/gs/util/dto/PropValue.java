/*
 * Stand-in for the model-query service's PropValue: a property URI and its value.
 */
package com.ibm.gs.util.dto;

public class PropValue
{
	private final String m_propertyURI;
	private final String m_value;

	public PropValue(String propertyURI, String value)
	{
		m_propertyURI = propertyURI;
		m_value = value;
	}

	public String getPropertyURI()
	{
		return m_propertyURI;
	}

	public String getValue()
	{
		return m_value;
	}
}
