/*
 * Stand-in for the model-query service's PreBuildQueryException: a checked exception with a
 * message.
 */
package com.ibm.gs.prebuildQuery.exception;

public class PreBuildQueryException extends Exception
{
	private static final long serialVersionUID = 1L;

	public PreBuildQueryException(String message)
	{
		super(message);
	}
}
