/*
 * Stand-in for the model-query service's GenericServiceFault: a checked exception with a message.
 */
package com.ibm.gs.util.dto;

public class GenericServiceFault extends Exception
{
	private static final long serialVersionUID = 1L;

	public GenericServiceFault(String message)
	{
		super(message);
	}
}
