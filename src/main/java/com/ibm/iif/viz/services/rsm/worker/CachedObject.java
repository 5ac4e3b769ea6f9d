/*
 * Wraps a cached value with a last-access time so that entries idle longer than the configured
 * timeout can be treated as expired. Reading the data refreshes that time, and hasExpired compares
 * it with a time supplied by the caller. Externalization writes only the data, and reading it back
 * resets the access time to load time.
 */
package com.ibm.iif.viz.services.rsm.worker;

import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class CachedObject implements Externalizable
{
	private static final long serialVersionUID = 1L;
	private Object cachedData;
	private transient long timeAccessedLast;
	// cache access timeout is in hours. timeAccessedLast is in milliseconds.
	private static transient long accessTimeout = RsmConfig.getGdaCacheAccessTimeout()*60*60*1000;

	// Default constructor must be used for deserialize of the object from disk.
	public CachedObject(){
		// do nothing
	}
	
	public CachedObject(Object cachedData){
		this.cachedData = cachedData;
		timeAccessedLast = System.currentTimeMillis();		
	}

	/**
	 * Each read counts as an access, so data that is used keeps its entry from expiring.
	 */
	public Object getCachedData(){
		timeAccessedLast = System.currentTimeMillis();
		return cachedData;
	}

	/**
	 * The timeout comes from the configured hours converted to milliseconds, so 2 hours gives
	 * 7,200,000 ms, and idle time equal to the limit already counts as expired. An instance made
	 * with the no-arg constructor and never read in has access time 0, so it measures idleness
	 * from the epoch.
	 */
	public boolean hasExpired(long now){
		long inActiveTime = now-timeAccessedLast;
		if(inActiveTime >= accessTimeout){
			return true;
		}
		return false;
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(cachedData);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		cachedData = in.readObject();
		// The access time is transient, so a reloaded entry starts a fresh idle period.
		timeAccessedLast = System.currentTimeMillis();	
	}


}
