package com.ibm.iif.util.persistence.dto;

public class TextConverter
{
	/**
	 * The name of a text status: 1 Released, 2 Private, 3 Archived.
	 */
	public static String getStatusString(int status)
	{
		switch (status)
		{
			case 1: return "Released";
			case 2: return "Private";
			case 3: return "Archived";
			default: return "Unknown";
		}
	}
}
