/*
 * Stand-in for the services framework's TransientException: a checked exception with a message.
 */
package com.ibm.swservices.exception;

public class TransientException extends Exception
{
	private static final long serialVersionUID = 1L;

	public TransientException(String message)
	{
		super(message);
	}
}
