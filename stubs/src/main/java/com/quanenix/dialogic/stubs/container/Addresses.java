/*
 * Part of the stand-in SIP servlet container (see SipContainer): the javax.servlet.sip Address and
 * SipURI members the connector calls, over the JAIN SIP address objects.
 */
package com.quanenix.dialogic.stubs.container;

import java.text.ParseException;

import javax.servlet.sip.Address;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.URI;
import javax.sip.header.Parameters;

final class Addresses {

	private Addresses() {
	}

	static SipURI uri(javax.sip.address.SipURI uri) {
		return Forwarder.wrap(new UriImpl(uri), SipURI.class);
	}

	static javax.sip.address.URI jain(URI uri) {
		return Forwarder.unwrap(uri, UriImpl.class).uri;
	}

	static Address address(javax.sip.address.Address address, Parameters header) {
		return Forwarder.wrap(new AddressImpl(address, header), Address.class);
	}

	static javax.sip.address.Address jain(Address address) {
		return Forwarder.unwrap(address, AddressImpl.class).address;
	}

	/**
	 * SipURI members not declared here throw UnsupportedOperationException, unlike a JSR 289
	 * container's SipURI, which implements them all.
	 */
	public static final class UriImpl {
		final javax.sip.address.SipURI uri;

		UriImpl(javax.sip.address.SipURI uri) {
			this.uri = uri;
		}

		public String getHost() {
			return uri.getHost();
		}

		public int getPort() {
			return uri.getPort();
		}

		public void setPort(int port) {
			uri.setPort(port);
		}

		public String getTransportParam() {
			return uri.getTransportParam();
		}

		@Override
		public String toString() {
			return uri.toString();
		}
	}

	public static final class AddressImpl {
		final javax.sip.address.Address address;
		/** The To or From header the address comes from, which holds its tag. */
		private final Parameters header;

		AddressImpl(javax.sip.address.Address address, Parameters header) {
			this.address = address;
			this.header = header;
		}

		public void setDisplayName(String name) throws ParseException {
			address.setDisplayName(name);
		}

		public String getParameter(String name) {
			return header == null ? null : header.getParameter(name);
		}

		@Override
		public String toString() {
			return address.toString();
		}
	}
}
