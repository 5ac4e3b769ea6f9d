package com.ibm.iif.services;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Base class of the REST handlers: each public operation takes the request's parameters as a Map.
 */
public class BaseRestHandler
{
	protected Logger m_log = Logger.getLogger(this.getClass().getName());

	/**
	 * The user the request is made for: its userName parameter.
	 */
	protected String getUserName(Map params)
	{
		return (String) params.get("userName");
	}
}
