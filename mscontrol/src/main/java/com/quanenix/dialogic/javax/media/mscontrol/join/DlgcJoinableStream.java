/*
 * Stands for one media stream of a container and forwards every join call to the container's
 * proxy, so streams are joined and unjoined as a whole container. When the other side is itself a
 * stream, that stream's container proxy takes its place, turning stream-to-stream joins into
 * container-to-container joins. Only the container and the stream type are held.
 */
package com.quanenix.dialogic.javax.media.mscontrol.join;

import java.io.Serializable;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.join.JoinableContainer;
import javax.media.mscontrol.join.JoinableStream;

/**
 * One media stream of a joinable container. Streams are joined together with
 * their container: the join operations act on the container, through its proxy,
 * and a stream of another container stands for that container.
 */
public class DlgcJoinableStream implements JoinableStream, Serializable {

	private static final long serialVersionUID = 1L;

	private final DlgcJoinableContainer container;
	private final StreamType type;

	public DlgcJoinableStream(DlgcJoinableContainer container, StreamType type) {
		this.container = container;
		this.type = type;
	}

	public StreamType getType() {
		return type;
	}

	public JoinableContainer getContainer() {
		return container;
	}

	/**
	 * The proxy is fetched from the container on each call rather than kept, and the cast requires
	 * that proxy to be Joinable.
	 */
	private Joinable proxy() {
		return (Joinable) container.getProxy();
	}

	private static Joinable peer(Joinable other) {
		// For example, joining the audio stream of A to the video stream of B joins A's proxy to
		// B's proxy; neither stream type is passed on.
		return other instanceof DlgcJoinableStream ? ((DlgcJoinableStream) other).proxy() : other;
	}

	public Joinable[] getJoinees() throws MsControlException {
		return proxy().getJoinees();
	}

	public Joinable[] getJoinees(Direction direction) throws MsControlException {
		return proxy().getJoinees(direction);
	}

	public void join(Direction direction, Joinable other) throws MsControlException {
		proxy().join(direction, peer(other));
	}

	public void joinInitiate(Direction direction, Joinable other, Serializable context) throws MsControlException {
		proxy().joinInitiate(direction, peer(other), context);
	}

	public void unjoin(Joinable other) throws MsControlException {
		proxy().unjoin(peer(other));
	}

	public void unjoinInitiate(Joinable other, Serializable context) throws MsControlException {
		proxy().unjoinInitiate(peer(other), context);
	}
}
