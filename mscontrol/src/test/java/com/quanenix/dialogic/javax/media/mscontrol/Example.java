package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.stubs.container.SipContainer;
import com.quanenix.dialogic.stubs.xms.XmsServer;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlFactory;
import javax.media.mscontrol.join.Joinable.Direction;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.PlayerEvent;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.resource.RTC;
import javax.media.mscontrol.spi.DriverManager;

/**
 * The README's example: the container stand-in deploys the connector, and an application
 * answers a call through the XMS stand-in and plays it a prompt file (Example prompt-file).
 */
public class Example {

	public static void main(String[] args) throws Exception {
		XmsServer xms = XmsServer.start("127.0.0.1", 5070);
		SipContainer container = SipContainer.start("127.0.0.1", 5060, "sip.xml");
		try {
			MsControlFactory factory = DriverManager.getDriver("com.dialogic.dlg309").getFactory(null);
			MediaSession session = factory.createMediaSession();
			// One queue shared by the SDP and player listeners, which are called on other threads.
			// LinkedBlockingQueue lets them add events while main polls.
			final BlockingQueue<MediaEvent<?>> events = new LinkedBlockingQueue<MediaEvent<?>>();

			NetworkConnection call = session.createNetworkConnection(NetworkConnection.BASIC);
			call.getSdpPortManager().addListener(new MediaEventListener<SdpPortManagerEvent>() {
				public void onEvent(SdpPortManagerEvent event) {
					events.add(event);
				}
			});
			call.getSdpPortManager().processSdpOffer(("v=0\r\no=caller 1 1 IN IP4 127.0.0.1\r\ns=-\r\nc=IN IP4 127.0.0.1\r\n"
					+ "t=0 0\r\nm=audio 40000 RTP/AVP 0\r\na=rtpmap:0 PCMU/8000\r\n").getBytes());
			print(events.poll(10, TimeUnit.SECONDS));

			MediaGroup ivr = session.createMediaGroup(MediaGroup.PLAYER_SIGNALDETECTOR);
			ivr.join(Direction.DUPLEX, call);
			ivr.getPlayer().addListener(new MediaEventListener<PlayerEvent>() {
				public void onEvent(PlayerEvent event) {
					events.add(event);
				}
			});
			// args[0] must name the prompt file and is passed as a file URI. With no argument the
			// array access throws before anything plays, and finally still stops both servers.
			ivr.getPlayer().play(new File(args[0]).toURI(), RTC.NO_RTC, null);
			MediaEvent<?> event;
			// Prints events until PLAY_COMPLETED arrives. The loop also ends when 60 seconds pass
			// with no event, in which case print shows "no event".
			do {
				event = events.poll(60, TimeUnit.SECONDS);
				print(event);
			} while (event != null && event.getEventType() != PlayerEvent.PLAY_COMPLETED);
			session.release();
			Thread.sleep(1000); // the release reaches the media server
		} finally {
			container.stop();
			xms.stop();
		}
		System.exit(0); // the JAIN SIP stacks leave threads behind
	}

	/**
	 * Prints the event type and error, followed by the qualifier when the event is a PlayerEvent.
	 */
	private static void print(MediaEvent<?> event) {
		System.out.println(event == null ? "no event" : event.getEventType() + " " + event.getError()
				+ (event instanceof PlayerEvent ? " " + ((PlayerEvent) event).getQualifier() : ""));
	}
}
