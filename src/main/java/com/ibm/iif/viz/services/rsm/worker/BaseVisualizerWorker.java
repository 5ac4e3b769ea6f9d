/*
 * Base for visualizer workers. It holds the RsmCache instance taken at construction and a logger
 * named after the runtime subclass. getPandidElements turns the pandid manager's documents into
 * leaf tree elements, sets each one's icon and drag flag from configuration and ElementManager,
 * and appends them to the caller's list.
 */
package com.ibm.iif.viz.services.rsm.worker;

import com.ibm.iif.util.persistence.dto.TextAttributesDto;
import com.ibm.iif.viz.config.VisualizerConfiguration;
import com.ibm.iif.viz.services.DocumentRestHandler;
import com.ibm.iif.viz.services.pandid.worker.IPandidManager;
import com.ibm.iif.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.iif.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.swservices.exception.TransientException;

import java.util.List;
import java.util.logging.Logger;

/**
 * Base class for visualizer workers.
 *
 *
 */


public  class BaseVisualizerWorker
{
	protected RsmCache rsmCache;

	public BaseVisualizerWorker(){
		rsmCache = RsmCache.getInstance();
	}

	/**
	 * getClass() yields the concrete subclass, so log records carry its name rather than this base
	 * class.
	 */
	protected Logger m_log = Logger.getLogger(this.getClass().getName());

    protected void getPandidElements(String owner, boolean owned, List elementList, String parentId) throws TransientException
    {
    	IPandidManager pandidWorker = DocumentRestHandler.getWorker();
    	TextAttributesDto[] pandidArray = pandidWorker.listPandid(owner, owned);
        m_log.fine ("pandid count = " + pandidArray.length);
        for(int i = 0; i < pandidArray.length; i++)
        {
        	m_log.fine ("p["+ i +"] " + pandidArray[i].getOwnerId() + " " + pandidArray[i].getUid() + " " + pandidArray[i].getTextType());


        	VisualizerElementDto element = new VisualizerElementDto();
        	ResourceInfoDto info = new ResourceInfoDto();

        	String type;
			// Text status 1 maps to publishedPandid, 2 to editedPandid and any other value to
			// Document; the chosen type also drives the icon and drag-to-canvas lookups.
			if(pandidArray[i].getTextStatus() == 1)
				type = "publishedPandid";
			else if(pandidArray[i].getTextStatus() == 2)
				type = "editedPandid";
			else
				type = "Document";

        	info.setType(type);
        	info.setLabel(pandidArray[i].getDescription());
        	info.setId(pandidArray[i].getUid());
        	element.setLeafNode(true);
        	element.setParentId(parentId);
        	element.setTreeIcon(VisualizerConfiguration.getTreeIcon(type));
        	element.setDragToCanvas(ElementManager.getDragToCanvas(type));
        	element.setInfo(info);

        	elementList.add(element);
        	// Each element is handed to ElementManager as well as added to the caller's list.
        	ElementManager.saveElementInfo(element);
        }
    }
}
