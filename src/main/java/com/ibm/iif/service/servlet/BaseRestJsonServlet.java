/*
 * Dispatches each request to a handler method by reflection. The path after the servlet names the
 * operation, and the mapper bundle loaded in init gives the handler class for it. The handler's
 * public method of that name, taking one Map, receives the first value of each request parameter.
 * Handlers are built once per class name through their no-argument constructor and cached for
 * later requests. The method's return value is written back as JSON. An operation with no mapping
 * or no matching method gets 404, and an exception thrown inside the method gets 500 with that
 * exception's message.
 */
package com.ibm.iif.service.servlet;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * REST JSON servlet: GET or POST <servlet path>/<operation>?params. The mapper bundle, named by the
 * init-param "mapper", maps each operation to its handler class; the handler's public method of the
 * operation's name is called with a Map of the request's parameters, and its result is sent back as
 * JSON.
 */
public abstract class BaseRestJsonServlet extends HttpServlet
{
	private static final long serialVersionUID = 1L;

	protected Logger m_log = Logger.getLogger(this.getClass().getName());

	private ResourceBundle m_mapper;
	// one handler of each class for the servlet's life, as handlers keep state
	private Map<String, Object> m_handlers = new ConcurrentHashMap<String, Object>();
	private ObjectMapper m_json = new ObjectMapper();

	protected abstract ResourceBundle getMapperConfig(String mapper);

	@Override
	public void init() throws ServletException
	{
		// Any RuntimeException from getMapperConfig is turned into a ServletException, so the
		// servlet fails to start rather than serving with no mapper.
		try
		{
			m_mapper = getMapperConfig(getInitParameter("mapper"));
		}
		catch (RuntimeException e)
		{
			throw new ServletException("Cannot read mapper " + getInitParameter("mapper") + ": " + e);
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		handleRequest(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		handleRequest(request, response);
	}

	protected void handleRequest(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		// substring(1) drops the leading slash, so "/listDocuments" becomes "listDocuments"; with
		// no path info the operation is the empty string and goes through the same lookup.
		String operation = request.getPathInfo() == null ? "" : request.getPathInfo().substring(1);
		Object handler;
		Method method;
		try
		{
			// getString throws MissingResourceException when the operation has no entry; an
			// IllegalStateException from getHandler is not caught here and leaves the method.
			handler = getHandler(m_mapper.getString(operation));
			// Only a public method, declared or inherited, with exactly one Map parameter matches
			// the operation name.
			method = handler.getClass().getMethod(operation, Map.class);
		}
		catch (MissingResourceException | NoSuchMethodException e)
		{
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown operation " + operation);
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		// A repeated parameter keeps only its first value: ?id=a&id=b gives id=a.
		for (Map.Entry<String, String[]> param : request.getParameterMap().entrySet())
			params.put(param.getKey(), param.getValue()[0]);

		Object result;
		try
		{
			result = method.invoke(handler, params);
		}
		catch (InvocationTargetException e)
		{
			m_log.severe(operation + " failed: " + e.getCause());
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getCause().getMessage());
			return;
		}
		catch (IllegalAccessException e)
		{
			throw new IOException(e);
		}
		// Content type and encoding are set before the output stream is taken, and a null result
		// is written as JSON null.
		response.setContentType("application/json");
		response.setCharacterEncoding("UTF-8");
		m_json.writeValue(response.getOutputStream(), result);
	}

	private Object getHandler(String className)
	{
		// computeIfAbsent on the ConcurrentHashMap makes concurrent first requests for one class
		// create a single handler; when creation throws, nothing is stored and the next request
		// tries again.
		return m_handlers.computeIfAbsent(className, name -> {
			try
			{
				// The checked reflection failure is wrapped because the lambda cannot throw it;
				// the class is initialised and loaded through the servlet's own class loader, and
				// it needs a public no-argument constructor.
				return Class.forName(name, true, getClass().getClassLoader()).getConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("Cannot create handler " + name + ": " + e);
			}
		});
	}
}
