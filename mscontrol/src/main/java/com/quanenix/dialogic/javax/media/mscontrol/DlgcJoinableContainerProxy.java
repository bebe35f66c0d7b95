/*
 * Gives the proxies of network connections and mixers the JSR 309 join, container and resource
 * methods by forwarding every call to a static method of DlgcProxyHelper, passing this proxy as
 * the first argument. The class adds no fields beyond those of DlgcProxy, so each result, side
 * effect and exception comes from the helper. Subclasses inherit these members and only need to
 * supply the three ids through the constructor.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import java.io.Serializable;
import java.net.URI;
import java.util.Iterator;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaObject;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.JoinEventListener;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.join.Joinable.Direction;
import javax.media.mscontrol.join.JoinableStream;
import javax.media.mscontrol.resource.Action;
import javax.media.mscontrol.resource.AllocationEventListener;

/**
 * The members that the proxies of the joinable resource containers (network connection,
 * mixer) hand to the object they stand for through DlgcProxyHelper.
 */
public abstract class DlgcJoinableContainerProxy extends DlgcProxy implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The session id, the proxy id and the media-server-side id are passed unchanged to DlgcProxy,
	 * which the helper methods receive through this.
	 */
	public DlgcJoinableContainerProxy(String sasId, String containerProxyId, String msId)
	{
		super(sasId, containerProxyId, msId);
	}

	public JoinableStream getJoinableStream(JoinableStream.StreamType strType) throws MsControlException
	{
		return DlgcProxyHelper.getJoinableStream(this, strType);
	}
	public JoinableStream[] getJoinableStreams() throws MsControlException
	{
		return DlgcProxyHelper.getJoinableStreams(this);
	}
	public Joinable[] getJoinees() throws MsControlException
	{
		return DlgcProxyHelper.getJoinees(this);
	}
	public Joinable[] getJoinees(Direction dir) throws MsControlException
	{
		return DlgcProxyHelper.getJoinees(this, dir);
	}
	public void join(Direction dir, Joinable component) throws MsControlException
	{
		DlgcProxyHelper.join(this, dir, component);
	}
	/**
	 * This is the JSR 309 initiate variant: completion is reported to JoinEventListeners, and
	 * serial is forwarded unchanged as the caller's context.
	 */
	public void joinInitiate(Direction dir, Joinable component, Serializable serial) throws MsControlException
	{
		DlgcProxyHelper.joinInitiate(this, dir, component, serial);
	}
	public void unjoin(Joinable component) throws MsControlException
	{
		DlgcProxyHelper.unjoin(this, component);
	}
	/**
	 * serial is forwarded unchanged, as in joinInitiate, so the caller can match the resulting
	 * unjoin event to this request.
	 */
	public void unjoinInitiate(Joinable component, Serializable serial) throws MsControlException
	{
		DlgcProxyHelper.unjoinInitiate(this, component, serial);
	}
	/**
	 * Two addListener overloads exist, chosen by the listener's static type. This one registers
	 * join events; the AllocationEventListener overload further down registers allocation events.
	 */
	public void addListener(JoinEventListener listener)
	{
		DlgcProxyHelper.addListener(this, listener);
	}
	public void removeListener(JoinEventListener listener)
	{
		DlgcProxyHelper.removeListener(this, listener);
	}
	public MediaSession getMediaSession()
	{
		return DlgcProxyHelper.getMediaSession(this);
	}
	public void confirm() throws MsControlException
	{
		DlgcProxyHelper.confirm(this);
	}
	public MediaConfig getConfig()
	{
		return DlgcProxyHelper.getConfig(this);
	}
	public <R> R getResource(Class<R> resourceType) throws MsControlException
	{
		return DlgcProxyHelper.getResource(this, resourceType);
	}
	public void triggerAction(Action action)
	{
		DlgcProxyHelper.triggerAction(this, action);
	}
	public Parameters createParameters()
	{
		return DlgcProxyHelper.createParameters(this);
	}
	public Iterator<MediaObject> getMediaObjects()
	{
		return DlgcProxyHelper.getMediaObjects(this);
	}
	/**
	 * The objType filter is applied by the helper, so this proxy applies no type check of its own.
	 */
	public <T extends MediaObject> Iterator<T> getMediaObjects(Class<T> objType)
	{
		return DlgcProxyHelper.getMediaObjects(this, objType);
	}
	public Parameters getParameters(Parameter[] params)
	{
		return DlgcProxyHelper.getParameters(this, params);
	}
	public URI getURI()
	{
		return DlgcProxyHelper.getURI(this);
	}
	/**
	 * Release is delegated to the helper like every other call; this proxy holds no extra state
	 * that would need clearing.
	 */
	public void release()
	{
		DlgcProxyHelper.release(this);
	}
	public void setParameters(Parameters params)
	{
		DlgcProxyHelper.setParameters(this, params);
	}
	public void addListener(AllocationEventListener listener)
	{
		DlgcProxyHelper.addListener(this, listener);
	}
	public void removeListener(AllocationEventListener listener)
	{
		DlgcProxyHelper.removeListener(this, listener);
	}
}
