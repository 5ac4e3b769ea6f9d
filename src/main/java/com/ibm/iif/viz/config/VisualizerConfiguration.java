package com.ibm.iif.viz.config;

import com.ibm.iif.viz.services.rsm.dto.ResourceInfoDto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

/**
 * Settings of the visualizer services, read from visualizer.properties on the class path.
 */
public class VisualizerConfiguration
{
	private static Properties s_props = new Properties();

	public static void initialise() throws IOException
	{
		Properties props = new Properties();
		try (InputStream in = VisualizerConfiguration.class.getResourceAsStream("/visualizer.properties"))
		{
			if (in == null)
				throw new IOException("visualizer.properties not found on the class path");
			props.load(in);
		}
		s_props = props;
	}

	public static String getRsmWorkerClassName()
	{
		return s_props.getProperty("rsmWorkerClassName");
	}

	public static String getPandidWorkerClassName()
	{
		return s_props.getProperty("pandidWorkerClassName");
	}

	/**
	 * The icon shown in the tree for an element type; null when none is configured.
	 */
	public static String getTreeIcon(String type)
	{
		return s_props.getProperty("treeIcon." + type);
	}

	public static String getConnectionPointClassName()
	{
		return s_props.getProperty("connectionPointClassName");
	}

	public static String getWorkEquipmentClassName()
	{
		return s_props.getProperty("workEquipmentClassName");
	}

	/**
	 * True when the element's resource class is one of the configured significant classes, which
	 * are the ones shown on the canvas.
	 */
	public static boolean isSignificantConnectionElement(ResourceInfoDto element)
	{
		String classes = s_props.getProperty("significantConnectionClassNames", "");
		return Arrays.asList(classes.split(",")).contains(element.getResourceClass());
	}
}
