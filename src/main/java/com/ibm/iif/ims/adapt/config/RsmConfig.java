package com.ibm.iif.ims.adapt.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the plant-model (RSM) side, read from rsm.properties on the class path.
 */
public class RsmConfig
{
	private static Properties s_props = new Properties();

	public static void initialise() throws IOException
	{
		Properties props = new Properties();
		try (InputStream in = RsmConfig.class.getResourceAsStream("/rsm.properties"))
		{
			if (in == null)
				throw new IOException("rsm.properties not found on the class path");
			props.load(in);
		}
		s_props = props;
	}

	/**
	 * How long a cached entry may stay unused, in hours.
	 */
	public static long getGdaCacheAccessTimeout()
	{
		return Long.parseLong(s_props.getProperty("gdaCacheAccessTimeout").trim());
	}

	/**
	 * The plant-model file that the model-query service answers from.
	 */
	public static String getPlantModelFile()
	{
		return s_props.getProperty("plantModelFile");
	}
}
