package com.ibm.iif.viz.services.rsm.worker;

import com.ibm.iif.viz.services.rsm.dto.VisualizerElementDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the elements handed to the visualizer, by id.
 */
public class ElementManager
{
	private static Map<String, VisualizerElementDto> s_elements = new ConcurrentHashMap<String, VisualizerElementDto>();

	/**
	 * Only P&ID documents can be dragged onto the canvas.
	 */
	public static boolean getDragToCanvas(String type)
	{
		return "publishedPandid".equals(type) || "editedPandid".equals(type);
	}

	public static void saveElementInfo(VisualizerElementDto element)
	{
		s_elements.put(element.getInfo().getId().getId(), element);
	}
}
